// Stand-in for GSYVideoPlayer's IPlayerManager: the playback engine a video manager drives.
package com.shuyu.gsyvideoplayer.player;

import java.util.Map;

/**
 * Far fewer calls than the library's engine interface.
 */
public interface IPlayerManager {
    void initVideoPlayer(String url, Map<String, String> mapHeadData, boolean looping, float speed);
    void start();
    void pause();
    void seekTo(long time);
    long getCurrentPosition();
    long getDuration();
    boolean isPlaying();
    void release();
}
