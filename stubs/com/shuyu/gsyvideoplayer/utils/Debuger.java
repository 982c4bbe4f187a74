// Stand-in for GSYVideoPlayer's Debuger: switchable debug logging under the tag GSYVideoPlayer.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/**
 * Nothing is logged until enable(), and null messages are dropped.
 */
public final class Debuger {
    private static boolean debug;

    private Debuger() {
    }

    public static void enable() {
        debug = true;
    }

    public static void disable() {
        debug = false;
    }

    public static void printfLog(String message) {
        if (debug && message != null) Log.i("GSYVideoPlayer", message);
    }
}
