/*
 * Plays a video inside a list row, hiding its share and back controls there. The fullscreen copy
 * shows them along with the title and cover, and its share taps run the callback set on the row's
 * player. Each start path resets the library's static show type first. The bottom bar stays hidden
 * while preparing, on completion and on pause, and on the first prepare together with the start
 * button. The cover image is hidden once a surface arrives.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView

import com.welmenia.media.style.R
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

class ListVideoPlayer : BaseVideoPlayer {

    private var mShareView: ImageView? = null
    /**
     * Read when tapped, so replacing it after init updates every attached listener, including the
     * fullscreen copy's.
     */
    private var onShare = {}

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    fun setShareCallback(block: () -> Unit) {
        onShare = block
    }

    override fun getLayoutId(): Int {
        return R.layout.player_video_list
    }

    override fun startPlayLogic() {
        // GSYVideoType's show type is static and shared by all players, so it is reset here before
        // starting.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        super.startPlayLogic()
    }

    override fun startButtonLogic() {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        super.startButtonLogic()
    }

    override fun init(context: Context) {
        super.init(context)

        mShareView = findViewById<View>(R.id.iv_share) as? ImageView
        // Deferred through the view's message queue so it runs after the constructor that called
        // init finishes.
        post {
            mShareView?.visibility = View.GONE
            mBackButton?.visibility = View.GONE
            mShareView?.setOnClickListener { onShare.invoke() }
        }
    }

    override fun startWindowFullscreen(
        context: Context,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        // Fields used inside apply are the fullscreen copy's. The cast fails if the superclass
        // returns another type.
        return (super.startWindowFullscreen(context, actionBar, statusBar) as ListVideoPlayer).apply {
            post {
                // The fullscreen copy forwards share clicks to the list player's callback
                mShareView?.setOnClickListener { this@ListVideoPlayer.onShare.invoke() }
                setViewShowState(mShareView, View.VISIBLE)
                setViewShowState(mTitleTextView, View.VISIBLE)
                setViewShowState(mBackButton, View.VISIBLE)
                setViewShowState(mThumbImageViewLayout, View.VISIBLE)
            }
        }
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)

        // Only a visible cover is switched, and INVISIBLE keeps its layout space.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        setViewShowState(mStartButton, if (isFirstPrepared) INVISIBLE else VISIBLE);
        setViewShowState(mBottomContainer, if (isFirstPrepared) INVISIBLE else VISIBLE);
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        setViewShowState(mBottomContainer, INVISIBLE)
    }
}
