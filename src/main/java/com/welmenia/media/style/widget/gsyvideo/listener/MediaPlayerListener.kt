/*
 * Every callback has an empty default body, so a player listener overrides only the events it
 * cares about.
 */
package com.welmenia.media.style.widget.gsyvideo.listener

/**
 * 播放器状态回调（准备好、播放完成、出错、进度、暂停/恢复）。
 */
interface MediaPlayerListener {
    fun onPrepared() {}
    fun onAutoCompletion() {}
    fun onCompletion() {}
    fun onError(what: Int, extra: Int) {}
    fun onProgressChanged(fromUser: Boolean, progress: Int) {}
    fun onVideoPause() {}
    fun onVideoResume() {}
    fun onVideoResume(seek: Boolean) {}
    fun onStateChanged(state: Int) {}
}
