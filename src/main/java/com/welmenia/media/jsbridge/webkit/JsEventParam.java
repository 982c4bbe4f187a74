/*
 * Event request parsed from a page's #js_on# message; broadcastEvent sends its name and session id
 * back to the page as a JSON object in an event:broadcast message through a javascript: URL.
 */
package com.welmenia.media.jsbridge.webkit;

import org.json.JSONObject;

public class JsEventParam extends BaseParam {

    public String eventName;
    public String sessionId;

    public void broadcastEvent(DWebView webView) {
        try {
            JSONObject eventParam = new JSONObject();
            eventParam.put("eventName", this.eventName);
            eventParam.put("sessionId", this.sessionId);

            webView.loadUrl(String.format("javascript:handleMessageFromTcs('event:broadcast', %s)", eventParam));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
