/*
 * Builds live-room WebSocket URLs and opens a WebSocket connection for a room. The chat and anchor
 * base URLs are appended to the global WebSocket base, and the key helpers put the room id in
 * front of those URLs. createWebSocket joins the URL, room id and user id into a connect address.
 * It then sets timeouts and reconnection behaviour and registers the connection under a
 * room-specific key.
 */
package com.welmenia.media.news.utils

import android.content.Context
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.utils.UserSaved
import com.welmenia.websocket.WebSocketHandler
import com.welmenia.websocket.WebSocketManager
import com.welmenia.websocket.WebSocketSetting

fun getChatRoomBaseWsUrl(): String {
    return "${GlobalConfig.getBaseWsUrl()}api/websocket/live/chat/"
}

fun String.chatKey(): String {
    // For liveId "12" this returns "12" followed by the full chat base URL.
    return "${this}${getChatRoomBaseWsUrl()}"
}

val String.chatKey: String get() = chatKey()

@get:JvmName("chatRoomBaseWsUrlOf") val chatRoomBaseWsUrl: String get() = getChatRoomBaseWsUrl()

@JvmName("chatKeyOf") fun chatKey(liveId: String): String = liveId.chatKey()

fun getAnchorRoomBaseWsUrl(): String {
    return "${GlobalConfig.getBaseWsUrl()}api/websocket/live/anchor/"
}

fun String.anchorKey(): String {
    return "${this}${getAnchorRoomBaseWsUrl()}"
}

@get:JvmName("anchorRoomBaseWsUrlOf") val anchorRoomBaseWsUrl: String get() = getAnchorRoomBaseWsUrl()

@JvmName("anchorKeyOf") fun anchorKey(liveId: String): String = liveId.anchorKey()

/**
 *
 * 创建WebSocket
 * @param liveId String
 * @param url String
 * @return WebSocketManager
 */
fun Context.createWebSocket(liveId: String, url: String): WebSocketManager {
    val setting = WebSocketSetting()
    // The address is url, liveId, "/" and the user id; for a logged-out user nothing follows the
    // slash.
    setting.setConnectUrl(
        SpanUtils()
            .append(url)
            .append(liveId)
            .append("/")
            .append(if (UserSaved.isLogin) UserSaved.userId else "")
            .create().toString()
    )
    //连接超时时间
    setting.connectTimeout = 15 * 1000
    //设置连接丢失的判断时间
    setting.connectionLostTimeout = 30
    //设置断开后的重连次数
    setting.reconnectFrequency = 60
    //设置消息分发器
    setting.responseProcessDispatcher = AppResponseDispatcher()
    //是否在后台处理数据
    setting.isProcessDataOnBackground = true
    //网络变化的时候是否重新连接
    setting.isReconnectWithNetworkChanged = true
    WebSocketHandler.registerNetworkChangedReceiver(this)
    // The registry key is liveId followed by url.
    return WebSocketHandler.initGeneralWebSocket(
        "$liveId$url",
        setting
    )
}
