/*
 * Adds fullscreen handling and playback statistics to a list-item video player, passing the
 * fullscreen work to a FullPlayerFactory. initVideoBuilderMode should run first, because its
 * initFullscreen call creates the factory. Every factory call here is null-safe, so before that
 * point those calls do nothing. Lifecycle events arrive through bindLifecycle and forward pause
 * and destroy to the factory. The parameterless onPrepared, onAutoCompletion and onCompletion
 * report to StatisticsHelper with the item id, title and the player's duration. onProgressChanged
 * keeps the last playing position for the completion report.
 */
package com.welmenia.media.style.widget.gsyvideo.helper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.welmenia.media.style.statistics.StatisticsHelper
import com.welmenia.media.style.widget.gsyvideo.factory.BasePlayerFactory
import com.welmenia.media.style.widget.gsyvideo.factory.FullPlayerFactory
import com.welmenia.media.style.widget.gsyvideo.player.ListVideoPlayer
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class ItemFullVideoHelper(
    private val activity: FragmentActivity,
    private val id: String?,
    private val title: String?,
    private val videoPlayer: ListVideoPlayer,
    private val optionBuilder: GSYVideoOptionBuilder?,
) : BasePlayerFactory<ListVideoPlayer>, DefaultLifecycleObserver {

    private var mFullPlayerFactory: FullPlayerFactory<ListVideoPlayer>? = null
    private val gsyVideoPlayer: ListVideoPlayer get() = videoPlayer

    override fun getGSYVideoPlayer(): ListVideoPlayer {
        return videoPlayer
    }

    override fun initFullscreen() {
        // Each call builds a new factory and drops the previous one.
        mFullPlayerFactory = FullPlayerFactory()
        // The lambdas let the factory call back into this helper's orientation option and
        // showFull.
        mFullPlayerFactory?.initFullscreen(activity, gsyVideoPlayer, getOrientationOption = {
            getOrientationOption()
        })
        mFullPlayerFactory?.initFullscreenClick(gsyVideoPlayer, showFull = {
            showFull()
        })
    }

    override fun initVideoBuilderMode() {
        initFullscreen()
        // The builder lambda returns the constructor's optionBuilder, which may be null.
        mFullPlayerFactory?.initVideoBuilderMode(
            this,
            gsyVideoPlayer,
            getGSYVideoOptionBuilder = { this@ItemFullVideoHelper.optionBuilder })
    }

    override fun showFull() {
        mFullPlayerFactory?.showFull(
            activity,
            gsyVideoPlayer,
            hideActionBarWhenFull = { hideActionBarWhenFull() },
            hideStatusBarWhenFull = { hideStatusBarWhenFull() }
        )
    }


    fun bindLifecycle(lifecycleOwner: LifecycleOwner){
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }


    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
        // The item pauses only when the player's playTag equals this item's id. A different tag
        // leaves the player playing. A null id matches only a null tag.
        if (id == gsyVideoPlayer.playTag && gsyVideoPlayer.isInPlayingState) {
            mFullPlayerFactory?.onPause(gsyVideoPlayer)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
    }


    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        // Destroy is forwarded whatever the playTag is.
        mFullPlayerFactory?.onDestroy(gsyVideoPlayer)
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        // On prepare, the factory decides auto-rotation and auto-fullscreen from this helper's
        // option methods.
        mFullPlayerFactory?.onPrepared(
            getOrientationRotateAuto = { getOrientationRotateAuto() },
            isAutoFullWithSize = { isAutoFullWithSize() })
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        mFullPlayerFactory?.onQuitFullscreen()
    }


    /**
     * This stays 0 until the first progress callback, so a completion before any progress reports
     * position 0.
     */
    private var mCurrentPositionWhenPlaying = 0

    override fun onPrepared() {
        StatisticsHelper.startVideo(id, title, mediaDuration)
    }

    override fun onAutoCompletion() {
        StatisticsHelper.stopVideoAutoCompletion(id, title, mediaDuration)
    }

    override fun onCompletion() {
        StatisticsHelper.stopVideoCompletion(
            id,
            title,
            mediaDuration,
            mCurrentPositionWhenPlaying
        )
    }

    override fun onProgressChanged(fromUser: Boolean, progress: Int) {
        // The progress value and fromUser are ignored; the position is read straight from the
        // player.
        mCurrentPositionWhenPlaying = gsyVideoPlayer.currentPositionWhenPlaying
    }

    /**
     * The duration is read fresh on each access, so every report gets the player's duration at
     * that moment.
     */
    private val mediaDuration: Int
        get() = gsyVideoPlayer.duration
}
