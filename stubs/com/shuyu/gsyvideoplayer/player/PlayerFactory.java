// Stand-in for GSYVideoPlayer's PlayerFactory: makes the playback engine. No decoder here: the engine's position
// runs from a clock while playing; the duration is read from a local file's metadata, else unknown (0).
package com.shuyu.gsyvideoplayer.player;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;

import java.io.File;

import java.util.Map;

/**
 * Each getPlayManager() returns a new engine that ignores looping and headers, unlike the library.
 * Its position is basePosition plus elapsed uptime times speed, capped at a known duration. For
 * example, base 2000 with 1500 ms elapsed at speed 2 gives 5000. seekTo restarts the clock even
 * while paused.
 */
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
        private long duration;

        @Override
        public void initVideoPlayer(String url, Map<String, String> mapHeadData, boolean looping, float speed) {
            this.url = url;
            this.speed = speed > 0 ? speed : 1f;
            playing = false;
            basePosition = 0;
            duration = durationOf(url);
        }

        private static long durationOf(String url) {
            String path = url == null ? null : url.startsWith("file:") ? Uri.parse(url).getPath() : url.startsWith("/") ? url : null;
            if (path == null || !new File(path).isFile()) return 0;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return value == null ? 0 : Long.parseLong(value);
            } catch (RuntimeException e) {
                return 0;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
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
            long position = playing ? basePosition + (long) ((SystemClock.uptimeMillis() - startedAt) * speed) : basePosition;
            return duration > 0 ? Math.min(position, duration) : position;
        }

        @Override public long getDuration() { return duration; }
        @Override public boolean isPlaying() { return playing; }

        @Override
        public void release() {
            url = null;
            playing = false;
            basePosition = 0;
            duration = 0;
        }
    }
}
