/*
 * Embeds a video with its share, title and back controls hidden, and shows them in the fullscreen
 * copy, where share taps run the callback set on the embedded player. Both start paths reset the
 * library's static show type before delegating. A surface update hides the cover image. The start
 * button and bottom bar stay hidden on the first prepare and while preparing.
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

class HeadVideoPlayer : BaseVideoPlayer {

    private var mShareView: ImageView? = null
    /**
     * A no-op until setShareCallback replaces it; listeners read it at tap time, so a callback set
     * after init still applies.
     */
    private var onShare = {}

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    fun setShareCallback(block: () -> Unit) {
        onShare = block
    }

    override fun getLayoutId() = R.layout.player_video_inline

    override fun startPlayLogic() {
        // The show type is held on GSYVideoType rather than on this view, so another player may
        // have changed it; it is reset before each start.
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

        // Posted so the hiding runs on a later turn of the view's message queue, after init and
        // the constructor return.
        post {
            mShareView?.visibility = View.GONE
            mTitleTextView?.visibility = View.GONE
            mBackButton?.visibility = View.GONE

            mShareView?.setOnClickListener { onShare.invoke() }
        }
    }

    override fun startWindowFullscreen(
        context: Context,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        // The cast assumes the superclass builds the fullscreen player as this class. Inside apply
        // the fields belong to that copy, which is why the click reaches back through
        // this@HeadVideoPlayer.
        return (super.startWindowFullscreen(context, actionBar, statusBar) as HeadVideoPlayer).apply {
            post {
                // The fullscreen copy forwards share clicks to the inline player's callback
                mShareView?.setOnClickListener { this@HeadVideoPlayer.onShare.invoke() }
                setViewShowState(mShareView, View.VISIBLE)
                setViewShowState(mTitleTextView, View.VISIBLE)
                setViewShowState(mBackButton, View.VISIBLE)
                setViewShowState(mThumbImageViewLayout, View.VISIBLE)
            }
        }
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)

        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        // On the first prepare both stay invisible; any later prepare shows them.
        setViewShowState(mStartButton, if (isFirstPrepared) INVISIBLE else VISIBLE);
        setViewShowState(mBottomContainer, if (isFirstPrepared) INVISIBLE else VISIBLE);
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setViewShowState(mBottomContainer, INVISIBLE);
    }
}
