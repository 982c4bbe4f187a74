// Stand-in for GSYVideoPlayer's CommonUtil: time formatting and the wifi check.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.Locale;

public final class CommonUtil {
    private CommonUtil() {
    }

    /** "mm:ss", or "h:mm:ss" from an hour on; negative times read as 00:00. */
    public static String stringForTime(long timeMs) {
        long total = Math.max(0, timeMs) / 1000;
        long h = total / 3600, m = total / 60 % 60, s = total % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
