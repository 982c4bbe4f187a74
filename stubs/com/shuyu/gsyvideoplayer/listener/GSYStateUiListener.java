// Stand-in for GSYVideoPlayer's GSYStateUiListener: told each new CURRENT_STATE_* of a player.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Called once for each new player state.
 */
public interface GSYStateUiListener {
    void onStateChanged(int state);
}
