/*
 * Centered popup that asks for a group name. The save button gets a rounded background in the
 * current theme's primary color. It refuses an empty field with a toast; otherwise it passes the
 * text to `saveAction` and closes the popup.
 */
package com.welmenia.media.style.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogModifyGroupBinding
import com.welmenia.media.theme.SkinTheme

class ModifyGroupPopupView(
    activity: FragmentActivity,
    private val saveAction: (groupName: String) -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_modify_group

    override fun onCreate() {
        super.onCreate()
        val binding = DialogModifyGroupBinding.bind(popupImplView)

        // The background is built once in `onCreate`, so it uses the theme color active at that
        // moment and does not change if the skin changes later.
        binding.btnSaveGroup.background = DrawableCreator.Builder()
            .setCornersRadius(dp2px(90F))
            .setSolidColor(SkinTheme.colorPrimary())
            .build()

        binding.btnSaveGroup.throttleClick {
            // `isNullOrEmpty` does not trim, so a name of only spaces, such as "  ", passes this
            // check and is saved as is.
            if (binding.etGroup.text.isNullOrEmpty()) {
                toast(R.string.center_input_group_code)
                // Returning here keeps the popup open, so the user can type a name and try again.
                return@throttleClick
            }
            // The callback gets the text before `dismiss()`, and the popup closes only after a
            // non-empty save.
            saveAction.invoke(binding.etGroup.text.toString())
            dismiss()
        }
        binding.ivClose.throttleClick {
            dismiss()
        }
    }
}
