// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer: fullscreen by a second player of the same class laid over the
// activity's content (the manager is handed to it and back), and rotation handling.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation = true;
    protected boolean mAutoFullWithSize;
    protected boolean mNeedAutoAdaptation;
    /** In a fullscreen player: the player it was opened from. */
    private GSYBaseVideoPlayer fullFrom;
    private boolean hidStatusBar;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotateViewAuto(boolean auto) { mRotateViewAuto = auto; }
    public void setLockLand(boolean lockLand) { mLockLand = lockLand; }
    /**
     * This stub only stores the flag and adds the fullscreen player with no transition, while the
     * library animates the change into fullscreen when it is true.
     */
    public void setShowFullAnimation(boolean show) { mShowFullAnimation = show; }
    public void setAutoFullWithSize(boolean auto) { mAutoFullWithSize = auto; }
    public void setNeedAutoAdaptation(boolean adapt) { mNeedAutoAdaptation = adapt; }

    /** The fullscreen player while one is open from this player, else this player. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        Activity activity = GSYVideoManager.findActivity(getContext());
        View full = activity == null ? null : activity.findViewById(getFullId());
        if (full instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) full).fullFrom == this) return (GSYBaseVideoPlayer) full;
        return this;
    }

    @SuppressWarnings("unchecked")
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = GSYVideoManager.findActivity(context);
        if (activity == null) return this;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewById(getFullId());
        if (old != null) content.removeView(old);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            try {
                full = getClass().getConstructor(Context.class).newInstance(activity);
                full.mIfCurrentIsFullscreen = true;
            } catch (ReflectiveOperationException e2) {
                throw new IllegalStateException(getClass().getName() + " has no (Context) constructor", e2);
            }
        }
        full.setId(getFullId());
        full.fullFrom = this;
        full.mOriginUrl = mOriginUrl;
        full.mUrl = mUrl;
        full.mTitle = mTitle;
        full.mCache = mCache;
        full.mLooping = mLooping;
        full.mSpeed = mSpeed;
        full.mPlayTag = mPlayTag;
        full.mPlayPosition = mPlayPosition;
        full.mMapHeadData = mMapHeadData;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.mGSYStateUiListener = mGSYStateUiListener;
        full.mGSYVideoProgressListener = mGSYVideoProgressListener;
        full.mIsTouchWiget = mIsTouchWiget;
        full.mIsTouchWigetFull = mIsTouchWigetFull;
        full.mNeedShowWifiTip = mNeedShowWifiTip;
        full.mCurrentPosition = mCurrentPosition;
        full.hidStatusBar = statusBar;
        if (mLockLand) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        if (statusBar) {
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GSYVideoViewBridge manager = getGSYVideoManager();
        manager.setLastListener(this);
        if (manager.listener() == this) manager.setListener(full);
        full.setStateAndUi(mCurrentState);
        setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        return full;
    }

    /** Leaves fullscreen if this activity shows one; true when it did. */
    public boolean backFromFull(Context context) {
        Activity activity = GSYVideoManager.findActivity(context);
        View full = activity == null ? null : activity.findViewById(getFullId());
        if (!(full instanceof GSYBaseVideoPlayer)) return false;
        ((GSYBaseVideoPlayer) full).leaveFullscreen();
        return true;
    }

    /** Called on a fullscreen player: closes it and gives playback back to the player it came from. */
    public void leaveFullscreen() {
        GSYBaseVideoPlayer origin = fullFrom;
        if (origin == null) {
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            return;
        }
        origin.mCurrentPosition = mCurrentPosition;
        origin.clearFullscreenLayout();
    }

    @Override
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    /** Removes this player's fullscreen player and takes the playback back. */
    protected void clearFullscreenLayout() {
        Activity activity = GSYVideoManager.findActivity(getContext());
        if (activity == null) return;
        View view = activity.findViewById(getFullId());
        if (!(view instanceof GSYBaseVideoPlayer)) return;
        GSYBaseVideoPlayer full = (GSYBaseVideoPlayer) view;
        ((ViewGroup) full.getParent()).removeView(full);
        if (mLockLand) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (full.hidStatusBar) {
            WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                    .show(WindowInsetsCompat.Type.systemBars());
        }
        GSYVideoViewBridge manager = getGSYVideoManager();
        if (manager.listener() == full) manager.setListener(this);
        if (manager.lastListener() == this) manager.setLastListener(null);
        setStateAndUi(full.mCurrentState);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
    }

    @Override
    protected void onFullscreenClick() {
        if (mIfCurrentIsFullscreen) backFromFull(getContext());
        else startWindowFullscreen(getContext(), true, true);
    }

    /** Follows a rotation: landscape opens fullscreen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen && getCurrentPlayer() == this) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (getCurrentPlayer() != this) {
            backFromFull(activity);
            if (orientationUtils != null) orientationUtils.setEnable(true);
        }
    }
}
