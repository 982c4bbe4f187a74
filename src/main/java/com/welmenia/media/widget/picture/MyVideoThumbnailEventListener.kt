/*
 * Supplies video cover images to the picker. It decodes a frame with Glide, writes it as a JPEG
 * into the thumbnail directory, and reports the file path to the callback, keyed by the video
 * path.
 */
package com.welmenia.media.widget.picture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnVideoThumbnailEventListener
import com.luck.picture.lib.utils.PictureFileUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * @description 自定义视频截取帧封面
 */
class MyVideoThumbnailEventListener : OnVideoThumbnailEventListener {
    override fun onVideoThumbnail(context: Context, videoPath: String, call: OnKeyValueResultCallbackListener?) {
        // sizeMultiplier 0.6 scales the loaded bitmap size to 60 percent.
        Glide.with(context).asBitmap().sizeMultiplier(0.6f)
            .load(videoPath)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // The image is compressed as JPEG at quality 60 of 100 into memory before any
                    // file is opened.
                    resource.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream)
                    var fos: FileOutputStream? = null
                    var absolutePath: String? = null
                    try {
                        // The name is thumbnails_ plus the current time in milliseconds, for
                        // example thumbnails_1000.jpg.
                        val file = File(
                            PictureUtils.getVideoThumbnailDir(context),
                            "thumbnails_" + System.currentTimeMillis() + ".jpg"
                        )
                        fos = FileOutputStream(file)
                        fos.write(byteArrayOutputStream.toByteArray())
                        fos.flush()
                        absolutePath = file.absolutePath
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        PictureFileUtils.close(fos)
                        PictureFileUtils.close(byteArrayOutputStream)
                    }
                    // absolutePath stays null when writing failed, so the callback then receives
                    // null for this video.
                    if (call != null) call.onCallback(videoPath, absolutePath)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // A cleared load reports an empty string instead of a path.
                    call?.onCallback(videoPath, "")
                }
            })
    }
}
