// Stand-in for JPush's message models (custom, notification, command and operation results).
package cn.jpush.android.api

import android.os.Bundle

class CustomMessage(
    @JvmField var messageId: String? = null,
    @JvmField var message: String? = null,
    @JvmField var contentType: String? = null,
    @JvmField var title: String? = null,
    @JvmField var extra: String? = null
) {
    override fun toString() = "CustomMessage{messageId=$messageId, title=$title, message=$message, extra=$extra}"
}

/**
 * Only five fields here, while JPush's NotificationMessage carries more, such as the notification
 * style.
 */
class NotificationMessage(
    @JvmField var msgId: String? = null,
    @JvmField var notificationId: Int = 0,
    @JvmField var notificationTitle: String? = null,
    @JvmField var notificationContent: String? = null,
    @JvmField var notificationExtras: String? = null
) {
    override fun toString() =
        "NotificationMessage{msgId=$msgId, notificationId=$notificationId, title=$notificationTitle, content=$notificationContent, extras=$notificationExtras}"
}

class CmdMessage(@JvmField var cmd: Int = 0, @JvmField var errorCode: Int = 0, @JvmField var msg: String? = null, @JvmField var extra: Bundle = Bundle())

class JPushMessage(
    var sequence: Int = 0,
    var errorCode: Int = 0,
    var alias: String? = null,
    var tags: Set<String>? = null,
    var mobileNumber: String? = null
) {
    override fun toString() = "JPushMessage{sequence=$sequence, errorCode=$errorCode, alias=$alias, tags=$tags}"
}
