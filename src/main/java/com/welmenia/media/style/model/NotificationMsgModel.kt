package com.welmenia.media.style.model

/** 推送附带的跳转信息 */
data class NotificationMsgModel(
    val jumpId: String?,
    val jumpTitle: String?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpUrl: String?
)
