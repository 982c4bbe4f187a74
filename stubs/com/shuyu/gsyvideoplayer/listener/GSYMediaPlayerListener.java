// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener: what a video manager reports to the player it serves.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Events a video manager sends to its current player.
 */
public interface GSYMediaPlayerListener {
    void onPrepared();
    void onAutoCompletion();
    void onCompletion();
    void onSeekComplete();
    void onError(int what, int extra);
    void onVideoPause();
    void onVideoResume();
    void onVideoResume(boolean seek);
    /** Fullscreen was left by the back key: the player that opened it takes the playback back. */
    void onBackFullscreen();
}
