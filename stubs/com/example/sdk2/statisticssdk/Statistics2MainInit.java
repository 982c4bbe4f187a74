// Stand-in for statistics SDK 2's entry point: each event becomes an operation log posted through Net2Utils (the SDK's log host is not a reachable one).
package com.example.sdk2.statisticssdk;

import android.content.Context;
import android.util.Log;

import com.example.sdk2.bean.LogBean;
import com.example.sdk2.http.utils.INetCallback;
import com.example.sdk2.http.utils.Net2Utils;
import com.example.sdk2.utils.DataUtils;
import com.example.sdk2.utils.GeneraLifeObser;

import java.util.LinkedHashMap;
import java.util.Map;

public class Statistics2MainInit {
    private static final String OWNER = "Statistics2MainInit";
    private static final String TAG = "Statistics2";
    private static String code;
    private static String version;
    private static String netType;
    private static String channel;
    private static String deviceUuid;

    public static void setNetType(String type) {
        netType = type;
    }

    public static void SDKInit(Context context, String appCode, String appVersion, String net, String appChannel) {
        code = appCode;
        version = appVersion;
        netType = net;
        channel = appChannel;
        deviceUuid = DeviceUuid.getDeviceUuid(context.getApplicationContext());
        GeneraLifeObser.changeLifeState(OWNER, GeneraLifeObser.STATE_CREATED);
    }

    public static void appStart(String appChannel) {
        send("app_start", "channel", appChannel);
    }

    public static void appStop(int startTime, int duration) {
        send("app_stop", "startTime", startTime, "duration", duration);
    }

    public static void appLogin(String phone, int type) {
        send("app_login", "phone", phone, "type", type);
    }

    public static void newsInfoVisit(String userId, String sourceId, String sourceName, String sourceClass, String visitType,
                                     String columnId, int second, String sourceType) {
        send("news_visit", "userId", userId, "sourceId", sourceId, "sourceName", sourceName, "sourceClass", sourceClass,
                "visitType", visitType, "columnId", columnId, "second", second, "sourceType", sourceType);
    }

    public static void newsInfoCollect(String phone, String sourceId, String sourceName, String sourceType, boolean isCollect) {
        send("news_collect", "phone", phone, "sourceId", sourceId, "sourceName", sourceName, "sourceType", sourceType,
                "collect", isCollect);
    }

    public static void commentaryLog(String phone, String sourceId, String sourceName, String content, String sourceType) {
        send("commentary", "phone", phone, "sourceId", sourceId, "sourceName", sourceName, "content", content,
                "sourceType", sourceType);
    }

    public static void shareLog(String phone, String sourceId, String sourceName, int shareType, String sourceType) {
        send("share", "phone", phone, "sourceId", sourceId, "sourceName", sourceName, "shareType", shareType,
                "sourceType", sourceType);
    }

    public static void thumbsUpLog(String phone, String sourceId, String sourceName, int state, String sourceType) {
        send("thumbs_up", "phone", phone, "sourceId", sourceId, "sourceName", sourceName, "state", state,
                "sourceType", sourceType);
    }

    public static void reportLog(String phone, String sourceId, String sourceContent, String title) {
        send("report", "phone", phone, "sourceId", sourceId, "sourceContent", sourceContent, "title", title);
    }

    public static void searchLog(String phone, String searchKey) {
        send("search", "phone", phone, "searchKey", searchKey);
    }

    public static void newsVideoPlay(String phone, String sourceId, String sourceName, int duration, boolean isComplete) {
        send("video_play", "phone", phone, "sourceId", sourceId, "sourceName", sourceName, "duration", duration,
                "complete", isComplete);
    }

    public static void tvPlay(String phone, String channelId, String channelName, int hbLen, int liveType) {
        send("tv_play", "phone", phone, "channelId", channelId, "channelName", channelName, "hbLen", hbLen,
                "liveType", liveType);
    }

    public static void livePlay(String phone, String sourceId, String sourceName, int hbLen, int liveType) {
        send("live_play", "phone", phone, "sourceId", sourceId, "sourceName", sourceName, "hbLen", hbLen,
                "liveType", liveType);
    }

    public static void pageInfoVisit(String phone, String sourceId, String sourceName, int timeLength, int type, int home,
                                     String visitType) {
        send("page_visit", "phone", phone, "sourceId", sourceId, "sourceName", sourceName, "timeLength", timeLength,
                "type", type, "home", home, "visitType", visitType);
    }

    /** Posts one operation log with the app's context; nothing is sent before SDKInit. */
    private static void send(String event, Object... keyValues) {
        if (code == null) return;
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("event", event);
        for (int i = 0; i + 1 < keyValues.length; i += 2) log.put((String) keyValues[i], keyValues[i + 1]);
        log.put("code", code);
        log.put("version", version);
        log.put("netType", netType);
        log.put("channel", channel);
        log.put("deviceUuid", deviceUuid);
        log.put("time", System.currentTimeMillis() / 1000);
        Net2Utils.getNetAdapter().addUserOperateLog(OWNER, DataUtils.toRequestBody(log), new INetCallback<LogBean>() {
            @Override
            public void onSuc(LogBean data) {
            }

            @Override
            public void onError(Throwable throwable, String msg, int code) {
                Log.w(TAG, event + " log not sent (" + code + "): " + msg);
            }
        });
    }
}
