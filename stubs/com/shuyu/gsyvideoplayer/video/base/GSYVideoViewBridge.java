// Stand-in for GSYVideoPlayer's GSYVideoViewBridge: the video manager a player drives.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.util.Map;

/**
 * Declares only part of the library's interface, which also covers surfaces, playback speed and
 * buffering.
 */
public interface GSYVideoViewBridge {
    void initContext(Context context);
    GSYMediaPlayerListener listener();
    GSYMediaPlayerListener lastListener();
    void setListener(GSYMediaPlayerListener listener);
    void setLastListener(GSYMediaPlayerListener lastListener);
    String getPlayTag();
    void setPlayTag(String playTag);
    int getPlayPosition();
    void setPlayPosition(int playPosition);
    void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed);
    void start();
    void pause();
    void seekTo(long time);
    long getCurrentPosition();
    long getDuration();
    boolean isPlaying();
    boolean isNeedMute();
    void setNeedMute(boolean needMute);
    void releaseMediaPlayer();
}
