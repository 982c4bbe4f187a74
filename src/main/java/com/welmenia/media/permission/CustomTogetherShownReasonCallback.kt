/*
 * Shows a popup near the top of the screen explaining why a permission is being requested while
 * the permission prompt is up, and hides it again afterward. The `key` string picks which title
 * and body texts to show. Both callbacks share the single `dialog` field. `onShownReason` builds
 * the popup once and later only re-shows it, while `onDismissReason` closes it and clears the
 * field.
 */
package com.welmenia.media.permission

import android.content.Context
import androidx.fragment.app.Fragment
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.kotlin.DialogEngine
import com.lxj.xpopup.kotlin.PopupAnimationType
import com.lxj.xpopup.kotlin.PopupType
import com.permissionx.guolindev.callback.TogetherShownReasonCallback
import com.welmenia.media.basiclib.R
import com.welmenia.media.basiclib.databinding.DialogPermissionTopTipBinding
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.toText

/**
 * `context` is used to build the popup, and `key` must be one of the five strings matched below to
 * get permission-specific text.
 */
class CustomTogetherShownReasonCallback(
    private  val context: Context,
    private val key: String,
) : TogetherShownReasonCallback {


    /**
     * Holds the popup between the two callbacks. A null value means the next `onShownReason`
     * builds a fresh popup.
     */
    private var dialog: BasePopupView? = null


    override fun onShownReason(fragment: Fragment, deniedList: MutableList<String>) {

        // A popup that already exists is re-shown instead of rebuilt, so repeated calls never
        // stack several popups.
        if (dialog != null) {
            if (!dialog!!.isShow) {

                dialog?.show()
            }
            return
        }

        // The popup is positioned, has no animation, and can be closed by touching outside it or
        // pressing back.
        dialog = DialogEngine<DialogPermissionTopTipBinding>(context)
            .setPopupType(PopupType.POSITION)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .setPopupAnimationType(PopupAnimationType.NoAnimation)
            .setViewBinding(DialogPermissionTopTipBinding::inflate)
            .setOnCreateListener { binding, _ ->

                binding.root.setSystemPadding()

                // If `key` matches none of these branches, this code sets no text on `tvTitle` or
                // `tvContent`.
                when (key) {
                    "storage" -> {

                        binding.tvTitle.text = R.string.txt_permission_top_storage.toText()
                        binding.tvContent.text =
                            R.string.txt_permission_top_storage_content.toText()
                    }

                    "camera" -> {

                        binding.tvTitle.text = R.string.txt_permission_top_camera.toText()
                        binding.tvContent.text =
                            R.string.txt_permission_top_camera_content.toText()
                    }

                    "audio" -> {

                        binding.tvTitle.text = R.string.txt_permission_top_audio.toText()
                        binding.tvContent.text =
                            R.string.txt_permission_top_audio_content.toText()
                    }


                    "location" -> {

                        binding.tvTitle.text = R.string.txt_permission_top_location.toText()
                        binding.tvContent.text =
                            R.string.txt_permission_top_location_content.toText()
                    }

                    "record_video" -> {

                        binding.tvTitle.text = R.string.txt_permission_top_video_capture.toText()
                        binding.tvContent.text =
                            R.string.txt_permission_top_video_capture_content.toText()
                    }

                }

            }.show()
    }

    /**
     * The field is cleared only while the popup is showing. If the user already closed it, the
     * instance is kept and `onShownReason` re-shows it later.
     */
    override fun onDismissReason(fragment: Fragment) {
        dialog?.let {

            if (it.isShow) {

                it.dismiss()
                dialog = null

            }
        }
    }


}
