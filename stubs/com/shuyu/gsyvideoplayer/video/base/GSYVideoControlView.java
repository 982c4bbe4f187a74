// Stand-in for GSYVideoPlayer's GSYVideoControlView: the player's controls (start button, seek bar, times, top and
// bottom bars, thumb, loading view, found by the library's id names), the progress clock and touch gestures.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public abstract class GSYVideoControlView extends GSYVideoView implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    protected View mStartButton;
    protected View mThumbImageView;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected View mLoadingProgressBar;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected boolean mIsTouchWiget = true;
    protected boolean mIsTouchWigetFull = true;
    protected boolean mNeedShowWifiTip = true;
    protected boolean mNeedLockFull;
    protected boolean mChangeVolume;
    protected boolean mChangePosition;
    protected boolean mBrightness;
    protected int mDismissControlTime = 2500;
    protected GSYStateUiListener mGSYStateUiListener;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean touchingSeekBar;
    private float downX;
    private float downY;
    private long seekTimePosition;
    private int downVolume;
    private GestureDetector gestureDetector;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                updateProgress();
                if (mCurrentState == CURRENT_STATE_PLAYING) handler.postDelayed(this, 300);
            }
        }
    };
    private final Runnable dismissTask = () -> {
        if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) hideAllWidget();
    };

    public GSYVideoControlView(Context context) {
        super(context);
    }

    public GSYVideoControlView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mStartButton = findViewById(idOf("start"));
        mThumbImageViewLayout = viewAs(ViewGroup.class, "thumb");
        mTopContainer = viewAs(ViewGroup.class, "layout_top");
        mBottomContainer = viewAs(ViewGroup.class, "layout_bottom");
        mLoadingProgressBar = findViewById(idOf("loading"));
        mProgressBar = viewAs(SeekBar.class, "progress");
        mBottomProgressBar = viewAs(ProgressBar.class, "bottom_progressbar");
        mFullscreenButton = viewAs(ImageView.class, "fullscreen");
        mBackButton = viewAs(ImageView.class, "back");
        mTitleTextView = viewAs(TextView.class, "title");
        mCurrentTimeTextView = viewAs(TextView.class, "current");
        mTotalTimeTextView = viewAs(TextView.class, "total");
        for (View v : new View[]{mStartButton, mThumbImageViewLayout, mFullscreenButton, mBackButton}) {
            if (v != null) v.setOnClickListener(this);
        }
        if (mProgressBar != null) mProgressBar.setOnSeekBarChangeListener(this);
        if (mFullscreenButton != null && getEnlargeImageRes() != 0) {
            mFullscreenButton.setImageResource(mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes());
        }
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mVideoAllCallBack != null) {
                    if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickBlankFullscreen(mOriginUrl, mTitle, GSYVideoControlView.this);
                    else mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, GSYVideoControlView.this);
                }
                onClickUiToggle();
                return true;
            }
        });
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnClickListener(this);
            mTextureViewContainer.setOnTouchListener((v, event) -> onSurfaceTouch(event));
        }
    }

    private <T extends View> T viewAs(Class<T> type, String name) {
        View view = findViewById(idOf(name));
        return type.isInstance(view) ? type.cast(view) : null;
    }

    protected int getEnlargeImageRes() {
        return 0;
    }

    protected int getShrinkImageRes() {
        return 0;
    }

    public ViewGroup getThumbImageViewLayout() {
        return mThumbImageViewLayout;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        mGSYStateUiListener = listener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout == null || view == null) return;
        mThumbImageView = view;
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean set = super.setUp(url, cacheWithPlay, title);
        if (mTitleTextView != null) mTitleTextView.setText(mTitle);
        return set;
    }

    public void setIsTouchWiget(boolean touch) { mIsTouchWiget = touch; }
    public void setIsTouchWigetFull(boolean touch) { mIsTouchWigetFull = touch; }
    public void setNeedShowWifiTip(boolean show) { mNeedShowWifiTip = show; }
    public void setNeedLockFull(boolean lock) { mNeedLockFull = lock; }
    /** How long the controls stay after being shown while playing, in ms. */
    public void setDismissControlTime(int millis) { mDismissControlTime = millis; }

    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        handler.removeCallbacks(progressTask);
        switch (state) {
            case CURRENT_STATE_NORMAL: changeUiToNormal(); break;
            case CURRENT_STATE_PREPAREING: changeUiToPreparingShow(); startDismissTimer(); break;
            case CURRENT_STATE_PLAYING: changeUiToPlayingShow(); handler.post(progressTask); startDismissTimer(); break;
            case CURRENT_STATE_PAUSE: changeUiToPauseShow(); updateProgress(); handler.removeCallbacks(dismissTask); break;
            case CURRENT_STATE_PLAYING_BUFFERING_START: changeUiToPlayingBufferingShow(); break;
            case CURRENT_STATE_AUTO_COMPLETE: changeUiToCompleteShow(); handler.removeCallbacks(dismissTask); break;
            case CURRENT_STATE_ERROR: changeUiToError(); break;
            default: break;
        }
        if (mGSYStateUiListener != null) mGSYStateUiListener.onStateChanged(state);
    }

    private void startDismissTimer() {
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, mDismissControlTime);
    }

    private void updateProgress() {
        if (!isCurrentMediaListener()) return;
        long position = getGSYVideoManager().getCurrentPosition();
        long duration = getGSYVideoManager().getDuration();
        int progress = duration > 0 ? (int) Math.min(100, position * 100 / duration) : 0;
        if (!touchingSeekBar && mProgressBar != null) mProgressBar.setProgress(progress);
        if (mBottomProgressBar != null) mBottomProgressBar.setProgress(progress);
        if (!touchingSeekBar && mCurrentTimeTextView != null) mCurrentTimeTextView.setText(CommonUtil.stringForTime(position));
        if (mTotalTimeTextView != null) mTotalTimeTextView.setText(CommonUtil.stringForTime(duration));
        // This stub always passes 0 as the secondary (buffered) progress, whereas the library
        // reports the buffered percent there.
        if (mGSYVideoProgressListener != null) mGSYVideoProgressListener.onProgress(progress, 0, position, duration);
        // This stub finds the end of playback by polling the position on the progress clock,
        // whereas in the library the media player's completion callback drives onAutoCompletion.
        if (duration > 0 && position >= duration) {
            if (mLooping) getGSYVideoManager().seekTo(0); else onAutoCompletion();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mThumbImageViewLayout) {
            if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, this);
                startPlayOrAskWifi();
            } else {
                onClickUiToggle();
            }
        } else if (v == mTextureViewContainer) {
            onClickUiToggle();
        } else if (v == mFullscreenButton) {
            onFullscreenClick();
        } else if (v == mBackButton && id != NO_ID) {
            Activity activity = GSYVideoManager.findActivity(getContext());
            if (mIfCurrentIsFullscreen) onFullscreenClick(); else if (activity != null) activity.onBackPressed();
        }
    }

    /** Enters or leaves fullscreen; done by GSYBaseVideoPlayer. */
    protected abstract void onFullscreenClick();

    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
            case CURRENT_STATE_AUTO_COMPLETE:
                if (mOriginUrl.isEmpty()) {
                    if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
                    return;
                }
                startPlayOrAskWifi();
                break;
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                if (mVideoAllCallBack != null) {
                    if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                    else mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (mVideoAllCallBack != null) {
                    if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                    else mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
                onVideoResume(false);
                break;
            default:
                break;
        }
    }

    private void startPlayOrAskWifi() {
        if (mNeedShowWifiTip && !mOriginUrl.startsWith("file") && !mOriginUrl.startsWith("/")
                && !CommonUtil.isWifiConnected(getContext())) {
            showWifiDialog();
        } else {
            startButtonLogic();
        }
    }

    /** Asks before playing over mobile data; this plain player just plays. */
    protected void showWifiDialog() {
        // This stub starts playback at once, whereas the library's StandardGSYVideoPlayer first
        // shows a dialog asking whether to play over mobile data.
        startPlayLogic();
    }

    protected void startButtonLogic() {
        if (mVideoAllCallBack != null && mCurrentState == CURRENT_STATE_NORMAL) {
            mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
        }
        prepareVideo();
    }

    protected void touchDoubleUp() {
        clickStartIcon();
    }

    protected void onClickUiToggle() {
        boolean shown = mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE;
        if (shown) {
            hideAllWidget();
            return;
        }
        switch (mCurrentState) {
            case CURRENT_STATE_PREPAREING: changeUiToPreparingShow(); break;
            case CURRENT_STATE_PLAYING: changeUiToPlayingShow(); startDismissTimer(); break;
            case CURRENT_STATE_PAUSE: changeUiToPauseShow(); break;
            case CURRENT_STATE_PLAYING_BUFFERING_START: changeUiToPlayingBufferingShow(); break;
            case CURRENT_STATE_AUTO_COMPLETE: changeUiToCompleteShow(); break;
            default: break;
        }
    }

    protected void hideAllWidget() {
        switch (mCurrentState) {
            case CURRENT_STATE_PREPAREING: changeUiToPrepareingClear(); break;
            case CURRENT_STATE_PLAYING_BUFFERING_START: changeUiToPlayingBufferingClear(); break;
            case CURRENT_STATE_AUTO_COMPLETE: changeUiToCompleteClear(); break;
            default: changeUiToClear(); break;
        }
    }

    protected void updateStartImage() {
        if (mStartButton != null) mStartButton.setActivated(mCurrentState == CURRENT_STATE_PLAYING);
    }

    protected abstract void changeUiToNormal();
    protected abstract void changeUiToPreparingShow();
    protected abstract void changeUiToPlayingShow();
    protected abstract void changeUiToPauseShow();
    protected abstract void changeUiToPlayingBufferingShow();
    protected abstract void changeUiToCompleteShow();
    protected abstract void changeUiToError();
    protected abstract void changeUiToPrepareingClear();
    protected abstract void changeUiToPlayingBufferingClear();
    protected abstract void changeUiToClear();
    protected abstract void changeUiToCompleteClear();

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        showDragProgressTextOnSeekBar(fromUser, progress);
    }

    protected void showDragProgressTextOnSeekBar(boolean fromUser, int progress) {
        if (fromUser && mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime((long) getDuration() * progress / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        touchingSeekBar = true;
        handler.removeCallbacks(dismissTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        touchingSeekBar = false;
        if (mVideoAllCallBack != null) {
            if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            else mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
        }
        long duration = getDuration();
        if (isCurrentMediaListener() && duration > 0) getGSYVideoManager().seekTo(duration * seekBar.getProgress() / 100);
        startDismissTimer();
    }

    /** Decides what a drag on the video does: horizontal seeks, vertical changes brightness (left half) or volume (right half). */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        int threshold = 80;
        if (absDeltaX >= threshold) {
            mChangePosition = mCurrentState != CURRENT_STATE_ERROR && getDuration() > 0;
        } else if (absDeltaY >= threshold) {
            mBrightness = downX < getWidth() * 0.5f;
            mChangeVolume = !mBrightness;
            downVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    private boolean onSurfaceTouch(MotionEvent event) {
        if (!(mIfCurrentIsFullscreen ? mIsTouchWigetFull : mIsTouchWiget)) {
            gestureDetector.onTouchEvent(event);
            return true;
        }
        gestureDetector.onTouchEvent(event);
        float dx = event.getX() - downX, dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                mChangePosition = mChangeVolume = mBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mChangePosition && !mChangeVolume && !mBrightness) touchSurfaceMoveFullLogic(Math.abs(dx), Math.abs(dy));
                if (mChangePosition) {
                    long duration = getDuration();
                    seekTimePosition = Math.max(0, Math.min(duration, getCurrentPositionWhenPlaying() + (long) (dx * duration / Math.max(1, getWidth()))));
                    if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(CommonUtil.stringForTime(seekTimePosition));
                } else if (mChangeVolume) {
                    int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int volume = Math.max(0, Math.min(max, downVolume - (int) (dy * 3 * max / Math.max(1, getHeight()))));
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                } else if (mBrightness) {
                    Activity activity = GSYVideoManager.findActivity(getContext());
                    if (activity != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        float start = lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
                        lp.screenBrightness = Math.max(0.01f, Math.min(1f, start - dy / Math.max(1, getHeight())));
                        activity.getWindow().setAttributes(lp);
                        downY = event.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mChangePosition && isCurrentMediaListener()) {
                    getGSYVideoManager().seekTo(seekTimePosition);
                    if (mVideoAllCallBack != null) mVideoAllCallBack.onTouchScreenSeekPosition(mOriginUrl, mTitle, this);
                } else if (mChangeVolume && mVideoAllCallBack != null) {
                    mVideoAllCallBack.onTouchScreenSeekVolume(mOriginUrl, mTitle, this);
                } else if (mBrightness && mVideoAllCallBack != null) {
                    mVideoAllCallBack.onTouchScreenSeekLight(mOriginUrl, mTitle, this);
                }
                mChangePosition = mChangeVolume = mBrightness = false;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
