// Stand-in for GSYVideoPlayer's OrientationUtils: turns the activity to landscape (isLand 1) or back to portrait (0),
// by click or, while enabled, by the device's orientation sensor.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private final OrientationOption option;
    private final OrientationEventListener listener;
    private int isLand;
    private boolean pause;

    /**
     * The player argument is ignored in this stub, while the library's OrientationUtils keeps a
     * reference to it.
     */
    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player, OrientationOption option) {
        this.activity = activity;
        this.option = option != null ? option : new OrientationOption();
        listener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int angle) {
                if (pause || angle == ORIENTATION_UNKNOWN) return;
                int land = OrientationUtils.this.option.landscapeOf(angle);
                if (land == 0 && isLand != 0 && (angle < 30 || angle > 330)) backToProtVideo();
                else if (land != 0 && isLand != land) setLand(land);
            }
        };
    }

    private void setLand(int land) {
        isLand = land;
        activity.setRequestedOrientation(land == 2 ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                : land == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setEnable(boolean enable) {
        if (enable) listener.enable(); else listener.disable();
    }

    /** Toggles between landscape and portrait. */
    public void resolveByClick() {
        setLand(isLand == 0 ? 1 : 0);
    }

    /** Back to portrait; returns the time to wait for the rotation (0 when already portrait). */
    public int backToProtVideo() {
        if (isLand == 0) return 0;
        setLand(0);
        return 500;
    }

    public int getIsLand() {
        return isLand;
    }

    public void setIsPause(boolean pause) {
        this.pause = pause;
    }

    public void releaseListener() {
        listener.disable();
    }
}
