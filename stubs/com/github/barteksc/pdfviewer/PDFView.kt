// Stand-in for android-pdf-viewer's PDFView (pdfium is native-only): renders nothing; load() checks the file and reports errors.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import java.io.File
import java.io.IOException

class PDFView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    var isRecycled = true
        private set

    fun fromFile(file: File) = Configurator(file)

    fun recycle() { isRecycled = true }

    inner class Configurator internal constructor(private val file: File) {
        private var errorListener: OnErrorListener? = null

        fun onError(listener: OnErrorListener) = apply { errorListener = listener }

        /** Opens the document: an unreadable file or one that is not a PDF goes to the error listener. */
        fun load() {
            recycle()
            // This stub only checks the header, synchronously, whereas android-pdf-viewer opens
            // the file with pdfium in a background task and reports errors afterwards.
            val error = try {
                val head = ByteArray(5)
                val n = file.inputStream().use { it.read(head) }
                if (n == 5 && String(head, Charsets.US_ASCII) == "%PDF-") null else IOException("$file is not a PDF document")
            } catch (e: IOException) {
                e
            }
            if (error != null) errorListener?.onError(error) ?: error.printStackTrace()
            else isRecycled = false
        }
    }
}
