package com.welmenia.media.jsbridge.webkit;

public final class JsBridgeConfig {
    public static final String TAG = "JsBridge";

    private JsBridgeConfig() {}
}
