// Stand-in for GSYVideoPlayer's GSYVideoShotListener: receives a frame grab (null when no frame was rendered).
package com.shuyu.gsyvideoplayer.listener;

import android.graphics.Bitmap;

/**
 * Check the bitmap for null before use.
 */
public interface GSYVideoShotListener {
    void getBitmap(Bitmap bitmap);
}
