// Stand-in for GSYVideoPlayer's PlayerFactory: makes the playback engine. No decoder here: the engine's position
// runs from a clock while playing and the duration is unknown (0).
package com.shuyu.gsyvideoplayer.player;

import android.os.SystemClock;

import java.util.Map;

public final class PlayerFactory {
    private PlayerFactory() {
    }

    public static IPlayerManager getPlayManager() {
        return new ClockPlayerManager();
    }

    private static final class ClockPlayerManager implements IPlayerManager {
        private String url;
        private float speed = 1f;
        private boolean playing;
        private long basePosition;
        private long startedAt;

        @Override
        public void initVideoPlayer(String url, Map<String, String> mapHeadData, boolean looping, float speed) {
            this.url = url;
            this.speed = speed > 0 ? speed : 1f;
            playing = false;
            basePosition = 0;
        }

        @Override
        public void start() {
            if (url == null || playing) return;
            startedAt = SystemClock.uptimeMillis();
            playing = true;
        }

        @Override
        public void pause() {
            basePosition = getCurrentPosition();
            playing = false;
        }

        @Override
        public void seekTo(long time) {
            basePosition = Math.max(0, time);
            startedAt = SystemClock.uptimeMillis();
        }

        @Override
        public long getCurrentPosition() {
            return playing ? basePosition + (long) ((SystemClock.uptimeMillis() - startedAt) * speed) : basePosition;
        }

        @Override public long getDuration() { return 0; }
        @Override public boolean isPlaying() { return playing; }

        @Override
        public void release() {
            url = null;
            playing = false;
            basePosition = 0;
        }
    }
}
