// Stand-in for GSYVideoPlayer's GSYVideoProgressListener: progress (percent) and position/duration in ms while playing.
package com.shuyu.gsyvideoplayer.listener;

/**
 * secProgress is the buffered percentage.
 */
public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, long currentPosition, long duration);
}
