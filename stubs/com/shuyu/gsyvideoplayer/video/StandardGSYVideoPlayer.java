// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: which controls each state shows (start button, loading view,
// thumb, top and bottom bars).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The player layout; 0 = none (subclasses give theirs). */
    @Override
    public int getLayoutId() {
        // Unlike this stub, the library's StandardGSYVideoPlayer returns its own standard layout
        // resource here.
        return 0;
    }

    @Override
    public void startPlayLogic() {
        if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, this);
        prepareVideo();
    }

    /** Would show the frame paused on over the surface; no frame is ever decoded, so there is none to show. */
    protected void updatePauseCover() {
    }

    private void show(int top, int bottom, int start, int loading, int thumb) {
        setViewShowState(mTopContainer, top);
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mBottomProgressBar, bottom == VISIBLE ? INVISIBLE : VISIBLE);
        updateStartImage();
    }

    @Override protected void changeUiToNormal() { show(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE); }
    @Override protected void changeUiToPreparingShow() { show(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE); }
    @Override protected void changeUiToPlayingShow() { show(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE); }
    @Override protected void changeUiToPauseShow() { show(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE); }
    @Override protected void changeUiToPlayingBufferingShow() { show(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE); }
    @Override protected void changeUiToCompleteShow() { show(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE); }
    @Override protected void changeUiToError() { show(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE); }
    @Override protected void changeUiToPrepareingClear() { show(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE); }
    @Override protected void changeUiToPlayingBufferingClear() { show(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE); }
    @Override protected void changeUiToClear() { show(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE); }
    @Override protected void changeUiToCompleteClear() { show(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE); }
}
