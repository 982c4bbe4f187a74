// Stand-in for GSYVideoPlayer's GSYVideoBaseManager: a video manager that decodes nothing. prepare() reports
// "prepared" on the next main-loop turn, and the position runs from a clock while playing (duration unknown: 0).
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {
    protected Context context;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WeakReference<GSYMediaPlayerListener> listener;
    private WeakReference<GSYMediaPlayerListener> lastListener;
    private String playTag = "";
    private int playPosition = -22;
    private boolean needMute;
    private String url;
    private float speed = 1f;
    private boolean playing;
    private long basePosition;
    private long startedAt;
    private int session;

    @Override public void initContext(Context context) { this.context = context.getApplicationContext(); }
    @Override public GSYMediaPlayerListener listener() { return listener == null ? null : listener.get(); }
    @Override public GSYMediaPlayerListener lastListener() { return lastListener == null ? null : lastListener.get(); }
    @Override public void setListener(GSYMediaPlayerListener l) { listener = l == null ? null : new WeakReference<>(l); }
    @Override public void setLastListener(GSYMediaPlayerListener l) { lastListener = l == null ? null : new WeakReference<>(l); }
    @Override public String getPlayTag() { return playTag; }
    @Override public void setPlayTag(String tag) { playTag = tag; }
    @Override public int getPlayPosition() { return playPosition; }
    @Override public void setPlayPosition(int position) { playPosition = position; }
    @Override public boolean isNeedMute() { return needMute; }
    @Override public void setNeedMute(boolean mute) { needMute = mute; }

    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed) {
        this.url = url;
        this.speed = speed > 0 ? speed : 1f;
        playing = false;
        basePosition = 0;
        final int current = ++session;
        mainHandler.post(() -> {
            GSYMediaPlayerListener l = listener();
            if (current == session && l != null) l.onPrepared();
        });
    }

    @Override
    public void start() {
        if (url == null || playing) return;
        startedAt = SystemClock.uptimeMillis();
        playing = true;
    }

    @Override
    public void pause() {
        basePosition = getCurrentPosition();
        playing = false;
    }

    @Override
    public void seekTo(long time) {
        basePosition = Math.max(0, time);
        startedAt = SystemClock.uptimeMillis();
        GSYMediaPlayerListener l = listener();
        if (l != null) l.onSeekComplete();
    }

    @Override
    public long getCurrentPosition() {
        return playing ? basePosition + (long) ((SystemClock.uptimeMillis() - startedAt) * speed) : basePosition;
    }

    @Override public long getDuration() { return 0; }
    @Override public boolean isPlaying() { return playing; }

    @Override
    public void releaseMediaPlayer() {
        session++;
        url = null;
        playing = false;
        basePosition = 0;
        playTag = "";
        playPosition = -22;
    }
}
