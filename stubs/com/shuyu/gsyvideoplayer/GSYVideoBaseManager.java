// Stand-in for GSYVideoPlayer's GSYVideoBaseManager: drives the engine getPlayManager() makes; prepare() reports
// "prepared" on the next main-loop turn.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * prepare() releases any engine, makes a new one and posts onPrepared to the main thread. The
 * session counter, bumped by each prepare and release, drops a posted call that has gone stale.
 * Unlike the library, the listener hears only onPrepared and onSeekComplete from this class, never
 * events from the engine.
 */
public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {
    protected Context context;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WeakReference<GSYMediaPlayerListener> listener;
    private WeakReference<GSYMediaPlayerListener> lastListener;
    private String playTag = "";
    private int playPosition = -22;
    private boolean mute;
    private IPlayerManager playerManager;
    private int session;

    /** Readies the manager: no engine yet, no tag and no position. */
    protected void init() {
        playerManager = null;
        playTag = "";
        playPosition = -22;
    }

    /** A new playback engine, made for each prepare(). */
    protected abstract IPlayerManager getPlayManager();

    @Override public void initContext(Context context) { this.context = context.getApplicationContext(); }
    @Override public GSYMediaPlayerListener listener() { return listener == null ? null : listener.get(); }
    @Override public GSYMediaPlayerListener lastListener() { return lastListener == null ? null : lastListener.get(); }
    @Override public void setListener(GSYMediaPlayerListener l) { listener = l == null ? null : new WeakReference<>(l); }
    @Override public void setLastListener(GSYMediaPlayerListener l) { lastListener = l == null ? null : new WeakReference<>(l); }
    @Override public String getPlayTag() { return playTag; }
    @Override public void setPlayTag(String tag) { playTag = tag; }
    @Override public int getPlayPosition() { return playPosition; }
    @Override public void setPlayPosition(int position) { playPosition = position; }
    @Override public boolean isNeedMute() { return mute; }
    public boolean getNeedMute() { return mute; }
    @Override public void setNeedMute(boolean mute) { this.mute = mute; }

    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed) {
        if (playerManager != null) playerManager.release();
        playerManager = getPlayManager();
        playerManager.initVideoPlayer(url, mapHeadData, loop, speed);
        final int current = ++session;
        mainHandler.post(() -> {
            GSYMediaPlayerListener l = listener();
            if (current == session && l != null) l.onPrepared();
        });
    }

    @Override public void start() { if (playerManager != null) playerManager.start(); }
    @Override public void pause() { if (playerManager != null) playerManager.pause(); }

    @Override
    public void seekTo(long time) {
        if (playerManager == null) return;
        playerManager.seekTo(time);
        GSYMediaPlayerListener l = listener();
        // Reported at once, whereas the library waits for the engine to finish seeking.
        if (l != null) l.onSeekComplete();
    }

    @Override public long getCurrentPosition() { return playerManager == null ? 0 : playerManager.getCurrentPosition(); }
    @Override public long getDuration() { return playerManager == null ? 0 : playerManager.getDuration(); }
    @Override public boolean isPlaying() { return playerManager != null && playerManager.isPlaying(); }

    @Override
    public void releaseMediaPlayer() {
        session++;
        if (playerManager != null) playerManager.release();
        playerManager = null;
        playTag = "";
        playPosition = -22;
    }
}
