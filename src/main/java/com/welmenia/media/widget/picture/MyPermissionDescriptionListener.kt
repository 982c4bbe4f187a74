/*
 * Shows a permission explanation banner while the picker or the SimpleCameraX camera asks for a
 * permission, and removes it afterwards. Both listener interfaces route into
 * addPermissionDescription, which builds a tagged text view and adds it to the given ViewGroup,
 * and into removePermissionDescription, which finds that view by its tag. Each
 * onPermissionDescription should be followed by an onDismiss, because every add creates another
 * banner while each removal takes away only one.
 */
package com.welmenia.media.widget.picture

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.luck.lib.camerax.listener.OnSimpleXPermissionDescriptionListener
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener
import com.luck.picture.lib.permissions.PermissionConfig
import com.luck.picture.lib.widget.MediumBoldTextView
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText

/**
 * @description 自定义权限申请说明提示
 */
class MyPermissionDescriptionListener : OnPermissionDescriptionListener,
    OnSimpleXPermissionDescriptionListener {
    /**
     * Picker path: works only when the fragment's root view is a ViewGroup, and does nothing for a
     * null or empty permission list.
     */
    override fun onPermissionDescription(fragment: Fragment?, permissionArray: Array<String?>?) {
        val viewGroup = fragment?.requireView()
        if (viewGroup is ViewGroup) {
            if ((permissionArray != null) && permissionArray.isNotEmpty()) addPermissionDescription(
                viewGroup,
                permissionArray.toList()
            )
        }
    }

    override fun onDismiss(fragment: Fragment?) {
        val viewGroup = fragment?.requireView()
        if (viewGroup is ViewGroup) {
            removePermissionDescription(viewGroup)
        }
    }

    /**
     * Camera path: it receives one permission at a time, which is wrapped in a one-item list.
     */
    override fun onPermissionDescription(context: Context?, viewGroup: ViewGroup?, permission: String?) {
        if ((viewGroup == null) || (permission == null)) return
        addPermissionDescription(viewGroup, listOf(permission))
    }

    override fun onDismiss(viewGroup: ViewGroup?) {
        if (viewGroup == null) return
        removePermissionDescription(viewGroup)
    }

    /**
     * Callers pass a non-empty list, and only its first entry picks the text. Camera comes first,
     * then audio recording, and storage covers anything else. For example, [RECORD_AUDIO, CAMERA]
     * gets the video-capture text.
     */
    private fun addPermissionDescription(viewGroup: ViewGroup, permissions: List<String?>) {
        val textView = MediumBoldTextView(viewGroup.context).apply {
            tag = TAG_EXPLAIN_VIEW
            textSize = 14f
            setTextColor(toColorInt(R.color.app_main_text_color_90))
            setPadding(SizeUtils.dp2px(10f), SizeUtils.dp2px(15f), SizeUtils.dp2px(10f), SizeUtils.dp2px(15f))
            val title: String
            val desc: String
            if (TextUtils.equals(permissions[0], PermissionConfig.CAMERA[0])) {
                title = R.string.txt_permission_top_camera.toText()
                desc = R.string.txt_permission_top_camera_content.toText()
            } else if (TextUtils.equals(permissions[0], Manifest.permission.RECORD_AUDIO)) {
                title = R.string.txt_permission_top_video_capture.toText()
                desc = R.string.txt_permission_top_video_capture_content.toText()
            } else {
                title = R.string.txt_permission_top_storage.toText()
                desc = R.string.txt_permission_top_storage_content.toText()
            }
            // Title and body form one spanned string split by a line break, with the title at 16
            // and the body at 14 (dp flag set), each in its own colour.
            text = SpanUtils().append(title).setForegroundColor(toColorInt(R.color.app_main_text_color_90)).
            setFontSize(16, true).
            appendLine().append(desc).setForegroundColor(toColorInt(R.color.app_main_text_color_80)).
            setFontSize(14, true).
            create()
            setBackgroundResource(R.drawable.rect_center_dialog_bkg_gray_6)
        }
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // These constraints only take effect in a ConstraintLayout parent that holds a view with
        // id title_bar; the banner sits below it with 10dp side margins.
        layoutParams.topToBottom = R.id.title_bar
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.leftMargin = SizeUtils.dp2px(10f)
        layoutParams.rightMargin = SizeUtils.dp2px(10f)
        viewGroup.addView(textView, layoutParams)
    }

    private fun removePermissionDescription(viewGroup: ViewGroup) {
        // Removes the first view that carries the banner tag.
        viewGroup.removeView(viewGroup.findViewWithTag<View>(TAG_EXPLAIN_VIEW))
    }

    companion object {
        /**
         * Shared tag that lets removal find the banner that was added.
         */
        private const val TAG_EXPLAIN_VIEW = "TAG_EXPLAIN_VIEW"
    }
}
