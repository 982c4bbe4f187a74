/*
 * Compresses picked images with Luban and reports each result to PictureSelector through the
 * callback, keyed by source path. A file path in the result means success. A null value means that
 * source failed.
 */
package com.welmenia.media.widget.picture

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class ImageFileCompressEngine : CompressFileEngine {
    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener
    ) {
        // ignoreBy sets Luban's size threshold in KB, below which files are left as they are.
        Luban.with(context).load(source).ignoreBy(100)
            .setRenameListener { filePath ->
                val indexOf = filePath.lastIndexOf(".")
                // Keeps the extension after the last dot, or uses .jpg when there is none. For
                // example, photo.png gives a CMP_ name ending in .png.
                val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + postfix
            }
            .filter { path ->
                if (PictureMimeType.isUrlHasImage(path)
                    && !PictureMimeType.isHasHttp(path)
                ) {
                    true
                } else {
                    !PictureMimeType.isUrlHasGif(path)
                }
            }
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(source: String, compressFile: File) {
                    call.onCallback(
                        source,
                        compressFile.absolutePath
                    )
                }

                override fun onError(source: String, e: Throwable) {
                    call.onCallback(source, null)
                }
            }).launch()
    }
}
