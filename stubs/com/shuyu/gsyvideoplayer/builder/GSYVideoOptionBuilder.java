// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder: collects player settings and applies them in build().
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Map;

/**
 * Setters only record values, and build() pushes them into the player, ending with setUp. Unset
 * tag, position, callback and dismiss time leave the player's own values, and the cache path
 * passed to setUp is always null.
 */
public class GSYVideoOptionBuilder {
    private View thumbImageView;
    private boolean isTouchWiget = true;
    private boolean isTouchWigetFull = true;
    private boolean rotateViewAuto = true;
    private boolean lockLand;
    private boolean autoFullWithSize;
    private boolean showFullAnimation = true;
    private boolean needShowWifiTip = true;
    private boolean needLockFull;
    private boolean cacheWithPlay;
    private boolean looping;
    private Map<String, String> mapHeadData;
    private VideoAllCallBack videoAllCallBack;
    private String url;
    private String videoTitle;
    private String playTag;
    private Integer playPosition;
    private Integer dismissControlTime;

    public GSYVideoOptionBuilder setThumbImageView(View view) { thumbImageView = view; return this; }
    public GSYVideoOptionBuilder setIsTouchWiget(boolean touch) { isTouchWiget = touch; return this; }
    public GSYVideoOptionBuilder setIsTouchWigetFull(boolean touch) { isTouchWigetFull = touch; return this; }
    public GSYVideoOptionBuilder setRotateViewAuto(boolean auto) { rotateViewAuto = auto; return this; }
    public GSYVideoOptionBuilder setLockLand(boolean lock) { lockLand = lock; return this; }
    public GSYVideoOptionBuilder setAutoFullWithSize(boolean auto) { autoFullWithSize = auto; return this; }
    public GSYVideoOptionBuilder setShowFullAnimation(boolean show) { showFullAnimation = show; return this; }
    public GSYVideoOptionBuilder setNeedShowWifiTip(boolean show) { needShowWifiTip = show; return this; }
    public GSYVideoOptionBuilder setNeedLockFull(boolean lock) { needLockFull = lock; return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean cache) { cacheWithPlay = cache; return this; }
    public GSYVideoOptionBuilder setLooping(boolean loop) { looping = loop; return this; }
    public GSYVideoOptionBuilder setMapHeadData(Map<String, String> headers) { mapHeadData = headers; return this; }
    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) { videoAllCallBack = callBack; return this; }
    public GSYVideoOptionBuilder setUrl(String url) { this.url = url; return this; }
    public GSYVideoOptionBuilder setVideoTitle(String title) { videoTitle = title; return this; }
    public GSYVideoOptionBuilder setPlayTag(String tag) { playTag = tag; return this; }
    public GSYVideoOptionBuilder setPlayPosition(int position) { playPosition = position; return this; }

    public GSYVideoOptionBuilder setDismissControlTime(int millis) { dismissControlTime = millis; return this; }

    public void build(GSYBaseVideoPlayer player) {
        if (thumbImageView != null) player.setThumbImageView(thumbImageView);
        player.setIsTouchWiget(isTouchWiget);
        player.setIsTouchWigetFull(isTouchWigetFull);
        player.setRotateViewAuto(rotateViewAuto);
        player.setLockLand(lockLand);
        player.setAutoFullWithSize(autoFullWithSize);
        player.setShowFullAnimation(showFullAnimation);
        player.setNeedShowWifiTip(needShowWifiTip);
        player.setNeedLockFull(needLockFull);
        player.setLooping(looping);
        if (playTag != null) player.setPlayTag(playTag);
        if (playPosition != null) player.setPlayPosition(playPosition);
        if (videoAllCallBack != null) player.setVideoAllCallBack(videoAllCallBack);
        if (dismissControlTime != null) player.setDismissControlTime(dismissControlTime);
        player.setUp(url, cacheWithPlay, null, mapHeadData, videoTitle);
    }
}
