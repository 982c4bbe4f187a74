/*
 * Replaces the picker's camera launch with a SimpleCameraX capture screen, set up anew on each
 * call and started for the requesting fragment.
 */
package com.welmenia.media.widget.picture

import android.content.Context
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.luck.lib.camerax.SimpleCameraX
import com.luck.picture.lib.interfaces.OnCameraInterceptListener

/**
 * @description 自定义拍照类型
 */
class MyCameraInterceptListener : OnCameraInterceptListener {
    override fun openCamera(fragment: Fragment, cameraMode: Int, requestCode: Int) {
        val builder = SimpleCameraX.of()
        builder.isAutoRotation(true)
        builder.setCameraMode(cameraMode)
        builder.setVideoFrameRate(25)
        // 3 * 1024 * 1024 gives 3145728 as the video bit rate.
        builder.setVideoBitRate(3 * 1024 * 1024)
        builder.isDisplayRecordChangeTime(true)
        builder.isManualFocusCameraPreview(true)
        builder.isZoomCameraPreview(true)
        // Captured files go to the directory that PictureUtils.getSandboxPath returns for this
        // fragment's context.
        builder.setOutputPathDir(PictureUtils.getSandboxPath(fragment.requireContext()))
        builder.setPermissionDeniedListener(null)
        builder.setPermissionDescriptionListener(null)
        // Previews load through Glide; the !! assertions throw if the camera passes a null context
        // or a null view.
        builder.setImageEngine { context: Context?, url: String?, imageView: ImageView? -> Glide.with(context!!).load(url).into(imageView!!) }
        builder.start(fragment.requireActivity(), fragment, requestCode)
    }
}
