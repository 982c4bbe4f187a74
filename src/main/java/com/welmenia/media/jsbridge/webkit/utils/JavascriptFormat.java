package com.welmenia.media.jsbridge.webkit.utils;

public final class JavascriptFormat {

    private JavascriptFormat() {}

    /* The script that dispatches a native event to the page's bridge */
    public static String eventFormat(String eventName, String paramStr) {
        String param = paramStr == null || paramStr.isEmpty() ? "{}" : paramStr;
        return String.format("handleMessageFromTcs('event:%s', %s)", eventName, param);
    }
}
