package com.welmenia.media.style.model

/**
 * @property androidNotification_extras_key String?
 * @constructor
 */
data class NotificationExtraKey(
    val androidNotification_extras_key: String?
)
