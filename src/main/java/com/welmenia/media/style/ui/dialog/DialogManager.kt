/*
 * Builds and shows the app's standard popups: bottom menus of text items, a centered message
 * dialog with two buttons, and hand-offs to the loading and download-complete popups. All bottom
 * menus come from one builder that returns a popup without showing it, and the public methods
 * supply the items and per-position actions before calling show. The picture menus turn a tapped
 * row into a permission request or explanation. Once that step passes, they report a type code of
 * 1 for photo, 2 for video or 3 for album.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.permission.permissionExplainDialog
import com.welmenia.media.permission.requestPermission
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogBottomMenuBinding
import com.welmenia.media.style.databinding.DialogPopupMessageBinding
import com.welmenia.media.style.ui.adapter.BottomMenuAdapter
import com.welmenia.media.style.ui.popup.LoadingPopup
import com.welmenia.media.theme.SkinTheme

object DialogManager {


    /**
     * Returns the popup without showing it, so each caller must call show. Cancel closes the menu
     * without calling block, while tapping an item calls block with its text and position and then
     * closes.
     */
    private fun createBottomDialogNullTitle(
        activity: FragmentActivity,
        menuTexts: List<String>,
        @ColorInt menuTextColor: Int,
        block: (text: String, position: Int) -> Unit
    ): BasePopupView {
        return XPopup.Builder(activity)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(object : BottomPopupView(activity) {
                override fun getImplLayoutId(): Int = R.layout.dialog_bottom_menu
                override fun onCreate() {
                    val binding = DialogBottomMenuBinding.bind(popupImplView)
                    binding.btnCancel.throttleClick {
                        dismiss()
                    }
                    val adapter = BottomMenuAdapter(menuTextColor)
                    binding.recyclerView.adapter = adapter
                    adapter.setList(menuTexts)
                    adapter.setOnItemClickListener { ad, view, position ->
                        block.invoke(adapter.getItemOrNull(position) ?: "", position)
                        dismiss()
                    }
                }
            })
    }

    /**
     * Two-row menu in which the album row is position 1 but still reports type 3, so the type
     * codes match those of showPictureVideoAlbumDialog rather than the row index.
     */
    fun showPictureAlbumDialog(activity: FragmentActivity, callback: (type: Int) -> Unit) {
        val menuTexts: List<String> = listOf(
            activity.getString(R.string.txt_photograph),
            activity.getString(R.string.txt_select_from_phone_album)
        )
        createBottomDialogNullTitle(activity, menuTexts, R.color.app_main_text_color_90.toColorInt()) { text, position ->
            when (position) {
                0 -> {
                    // The callback runs only from onGranted, so a denied camera permission ends
                    // without any callback.
                    activity.requestPermission("camera") {
                        onGranted {
                            callback.invoke(1)
                        }
                    }
                }

                1 -> {
                    // The album choice goes through a storage explanation step instead of a direct
                    // request, and type 3 is reported from its block.
                    activity.permissionExplainDialog("storage") {
                        callback.invoke(3)
                    }
                }
            }
        }.show()
    }

    /**
     * Three-row menu where the row position plus one equals the reported type: row 0 gives 1, row
     * 1 gives 2 and row 2 gives 3.
     */
    fun showPictureVideoAlbumDialog(activity: FragmentActivity, callback: (type: Int) -> Unit) {
        val menuTexts: List<String> = listOf(
            activity.getString(R.string.txt_take_photo),
            activity.getString(R.string.txt_take_video),
            activity.getString(R.string.txt_select_from_phone_album)
        )
        createBottomDialogNullTitle(activity, menuTexts, R.color.app_main_text_color_90.toColorInt()) { text, position ->
            when (position) {
                0 -> {
                    activity.requestPermission("camera") {
                        onGranted {
                            callback.invoke(1)
                        }
                    }
                }
                1 -> {
                    activity.requestPermission("record_video") {
                        onGranted {
                            callback.invoke(2)
                        }
                    }
                }
                2 -> {
                    activity.permissionExplainDialog("storage") {
                        callback.invoke(3)
                    }
                }
            }
        }.show()
    }

    fun showBottomDialog(
        activity: FragmentActivity,
        items: Array<String>,
        @ColorInt itemTextColor: Int = R.color.app_main_text_color_90.toColorInt(),
        callback: (text: String, position: Int) -> Unit
    ) {
        createBottomDialogNullTitle(activity, items.toList(), itemTextColor) { text: String, position: Int ->
            callback.invoke(text, position)
        }.show()
    }


    /**
     * onConfirm defaults to positiveAction, so the positive button runs positiveAction only when
     * onConfirm is not passed; if both are passed, positiveAction is never invoked.
     */
    fun showMessageDialog(
        context: Context,
        message: String?,
        positiveText: String? = null,
        negativeText: String? = null,
        positiveAction: (() -> Unit)? = null,
        negativeAction: (() -> Unit)? = null,
        onConfirm: (() -> Unit)? = positiveAction
    ): BasePopupView {
        return XPopup.Builder(context)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(object : CenterPopupView(context) {
                override fun getImplLayoutId(): Int = R.layout.dialog_popup_message
                override fun onCreate() {
                    val binding = DialogPopupMessageBinding.bind(popupImplView)
                    binding.btnSelectNegative.setTextColor(R.color.app_main_text_color_90.toColorInt())
                    binding.btnSelectPositive.setTextColor(SkinTheme.colorPrimary())
                    binding.txtDialogTip.text = message
                    // Null button texts fall back to the confirm and cancel strings.
                    binding.btnSelectPositive.text = positiveText ?: R.string.confirm.toText()
                    binding.btnSelectNegative.text = negativeText ?: R.string.cancel.toText()
                    binding.btnSelectPositive.throttleClick {
                        // Each button runs its action before dismissing, and a null action simply
                        // closes the dialog.
                        onConfirm?.invoke()
                        dismiss()
                    }
                    binding.btnSelectNegative.throttleClick {
                        negativeAction?.invoke()
                        dismiss()
                    }
                }
            })
            .show()
    }

    /**
     * Opens the loading popup; each call should be paired with waitDismiss, which closes it
     * through LoadingPopup.
     */
    fun wait(
        context: Context,
        message: String? = null
    ) {
        LoadingPopup.show(context, message)
    }

    fun waitDismiss() {
        LoadingPopup.dismiss()
    }

    fun showDownloadCompleteDialog(
        context: Context,
        fileName: String,
        folderName: String,
        confirmClick: (() -> Unit)? = null
    ) {
        DownloadCompleteDialog.show(context, fileName, folderName, confirmClick)
    }
}
