// Stand-in for Net's ProgressListener: upload/download progress callbacks (called on the IO thread).
package com.drake.net.interfaces

import com.drake.net.component.Progress

abstract class ProgressListener {
    open fun onStart(downloadUrl: String, saveName: String, saveDir: String) {}
    open fun onProgress(p: Progress) {}
    open fun onProgress(progress: Int) {}
}
