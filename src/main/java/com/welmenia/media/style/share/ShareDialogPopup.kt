/*
 * Shows a bottom popup with up to two item grids and a cancel button, and reports clicks as a
 * section and an index. onCreate binds the layout named by getImplLayoutId and fills the common
 * grid. It fills the shield grid only when shieldShareItems is non-empty and hides it otherwise. A
 * click on either grid calls action first and then dismisses the popup.
 */
package com.welmenia.media.style.share

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogSharePopupCommonBinding

/**
 * action receives 0 for the common grid or 1 for the shield grid, plus the clicked position within
 * that list.
 */
class ShareDialogPopup(
    context: Context,
    private val commonShareItems: List<ThirdPartyBuilder.Item>,
    private val shieldShareItems: List<ThirdPartyBuilder.Item>,
    private val action: (Int, Int) -> Unit
) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share_popup_common
    }
    @SuppressLint("ResourceAsColor")
    override fun onCreate() {
        super.onCreate()
        val binding = DialogSharePopupCommonBinding.bind(popupImplView)
        binding.commonRecyclerView.let {
            ThirdPartyBuilder.Builder()
                .add(commonShareItems)
                .textColor(R.color.black.toColorInt())
                .build()
                .buildDialogRecyclerView(it) { index ->
                    action(0, index)
                    dismiss()
                }
        }
        // An empty shield list leaves no second row, so action is never called with section 1.
        if (shieldShareItems.isNotEmpty()) {
            binding.shieldRecyclerView.visibility = View.VISIBLE
            binding.shieldRecyclerView.let {
                ThirdPartyBuilder.Builder()
                    .add(shieldShareItems)
                    .textColor(R.color.black.toColorInt())
                    .build()
                    .buildDialogRecyclerView(it) { index ->
                        action(1, index)
                        dismiss()
                    }
            }
        } else {
            binding.shieldRecyclerView.visibility = View.GONE
        }
        binding.btnCancel.throttleClick {
            dismiss()
        }
    }
}
