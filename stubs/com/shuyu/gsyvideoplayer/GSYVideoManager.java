// Stand-in for GSYVideoPlayer's GSYVideoManager: the shared video manager and the fullscreen helpers.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * instance() lazily makes one shared manager whose engines come from PlayerFactory. The fullscreen
 * helpers look up FULLSCREEN_ID in the activity found by unwrapping ContextWrappers.
 */
public class GSYVideoManager extends GSYVideoBaseManager {
    public static final int SMALL_ID = 0x7f0a0f01;
    public static final int FULLSCREEN_ID = 0x7f0a0f02;
    private static GSYVideoManager instance;

    private GSYVideoManager() {
        init();
    }

    @Override
    protected IPlayerManager getPlayManager() {
        return PlayerFactory.getPlayManager();
    }

    public static synchronized GSYVideoManager instance() {
        if (instance == null) instance = new GSYVideoManager();
        return instance;
    }

    /** Stops whatever the shared manager plays and tells its players. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYMediaPlayerListener listener = manager.listener();
        if (listener != null) listener.onCompletion();
        manager.releaseMediaPlayer();
        manager.setListener(null);
        manager.setLastListener(null);
    }

    /** Leaves the fullscreen player shown in the context's activity; false when there is none. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = findActivity(context);
        View full = activity == null ? null : activity.findViewById(FULLSCREEN_ID);
        if (!(full instanceof GSYBaseVideoPlayer)) return false;
        ((GSYBaseVideoPlayer) full).leaveFullscreen();
        return true;
    }

    public static boolean isFullState(Activity activity) {
        return activity != null && activity.findViewById(FULLSCREEN_ID) != null;
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

}
