/*
 * Keeps one player manager per string key, so players in different lists or live rooms play and
 * release independently. instance creates a manager on a key's first use, and the release helpers
 * find it by the same key under the companion's lock.
 */
package com.welmenia.media.style.widget.gsyvideo.manager

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.shuyu.gsyvideoplayer.player.IPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager
import com.welmenia.media.style.R

/**
 * 按 key 区分的多个播放管理器，使列表里、直播里的播放器各自播放，互不释放。
 */
class CustomVideoManager : GSYVideoBaseManager() {

    init {
        init()
    }

    override fun getPlayManager(): IPlayerManager = PlayerFactory.getPlayManager()

    companion object {
        @JvmField
        val SMALL_ID = R.id.custom_small_id

        @JvmField
        val FULLSCREEN_ID = R.id.custom_full_id

        private const val KEY_DYNAMIC_LIVE = "key_dynamic_live"

        private val managers = LinkedHashMap<String, CustomVideoManager>()

        // A null key and an empty key map to the same manager.
        @Synchronized
        fun instance(key: String?): CustomVideoManager =
            managers.getOrPut(key.orEmpty()) { CustomVideoManager() }

        // Null when the context has no activity, or when no view with the fullscreen id sits in
        // its content view.
        private fun fullView(context: Context?): View? {
            val activity = CommonUtil.scanForActivity(context) ?: return null
            return (activity.findViewById<View>(android.R.id.content) as? ViewGroup)?.findViewById(FULLSCREEN_ID)
        }

        /** 全屏时退出全屏，返回是否处理了返回键 */
        fun backFromWindowFull(context: Context?, key: String?): Boolean {
            if (fullView(context) == null) return false
            CommonUtil.hideNavKey(context)
            instance(key).lastListener()?.onBackFullscreen()
            return true
        }

        fun isFullState(activity: Activity?): Boolean = fullView(activity) != null

        @Synchronized
        fun releaseAllVideos(key: String?) {
            // Unknown keys are ignored; the manager stays in the map after release, so a later
            // call with the same key reuses it.
            val manager = managers[key.orEmpty()] ?: return
            manager.listener()?.onCompletion()
            manager.releaseMediaPlayer()
        }

        /** 释放其它动态直播的播放，只保留 key 对应的一个 */
        @Synchronized
        fun releaseAllOtherDynamicLive(key: String?) {
            // Example: for key "key_dynamic_live1", a "key_dynamic_live2" manager is released but
            // "key_dynamic_live1" is kept.
            managers.keys.filter { it.startsWith(KEY_DYNAMIC_LIVE) && it != key }.forEach { releaseAllVideos(it) }
        }

        @Synchronized
        fun clearManager() {
            managers.keys.toList().forEach { releaseAllVideos(it) }
            managers.clear()
        }
    }
}
