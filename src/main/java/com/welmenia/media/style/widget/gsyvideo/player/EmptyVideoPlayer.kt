/*
 * Plays muted video in a bare layout. Show type 4 is applied on both start paths, and the
 * thumbnail is hidden by setting its visibility directly once a surface arrives. The start button
 * shows an icon only in the normal and error states.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView

import com.welmenia.media.style.R
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

class EmptyVideoPlayer : BaseVideoPlayer {

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.player_video_empty
    }

    override fun startPlayLogic() {
        // The show type is set again on each start path because GSYVideoType holds it as a global
        // setting.
        GSYVideoType.setShowType(4)
        super.startPlayLogic()
    }

    override fun startButtonLogic() {
        GSYVideoType.setShowType(4)
        super.startButtonLogic()
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)

        // Setting visibility directly bypasses the base setViewShowState guard, which drops every
        // request to hide this layout.
        if (mThumbImageViewLayout?.visibility == VISIBLE) {
            mThumbImageViewLayout?.visibility = View.INVISIBLE
        }
    }

    override fun updateStartImage() {
        val imageView = if (mStartButton is ImageView) {
            mStartButton as ImageView
        } else {
            null
        }
        // The error state shows the error icon and the normal state shows the play icon. All other
        // states clear the image with resource 0.
        when (mCurrentState) {
            CURRENT_STATE_ERROR -> {
                if (imageView != null) {
                    imageView.setImageResource(R.mipmap.icon_video_error_white)
                }
            }
            CURRENT_STATE_NORMAL -> {
                if (imageView != null) {
                    imageView.setImageResource(R.mipmap.icon_video_play_white_40)
                }
            }
            else -> {
                if (imageView != null) {
                    imageView.setImageResource(0)
                }
            }
        }
    }

    override fun startAfterPrepared() {
        // Because this runs after super, it overrides the helper's mute flag that super has just
        // applied.
        super.startAfterPrepared()

        // this player always plays muted
        GSYVideoManager.instance().setNeedMute(true)
    }
}
