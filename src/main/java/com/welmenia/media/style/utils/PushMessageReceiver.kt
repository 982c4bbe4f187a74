/*
 * Receives JPush callbacks and turns them into app actions. Custom messages and the registration
 * id are rebroadcast under the "sctv.jpush.message" action, arriving notifications are parsed and
 * reported to Tfrm statistics as pushes, and opened notifications launch NotifyFilterActivity with
 * the raw extras. parserMessage does the parsing for the arrival path in two stages: the extras
 * JSON is read as NotificationExtraKey, and its androidNotification_extras_key string is then read
 * again as NotificationMsgModel. The other callbacks only log, defer to the superclass, or do
 * nothing.
 */
package com.welmenia.media.style.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.blankj.utilcode.util.LogUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.welmenia.media.style.model.NotificationExtraKey
import com.welmenia.media.style.model.NotificationMsgModel
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import com.welmenia.media.style.ui.activity.NotifyFilterActivity

class PushMessageReceiver : JPushMessageReceiver() {

    companion object {
        private const val TAG = "PushMessageReceiver"

        /**
         * Returns null instead of throwing on any failure. A syntax error at either stage is
         * swallowed on the spot, and anything else is caught by the outer Throwable handler and
         * printed.
         */
        fun parserMessage(message: String?): NotificationMsgModel? {
            var result: NotificationMsgModel? = null

            try {
                // A syntax error here gives null, so extras that are not JSON end with result
                // still null.
                val jMsg = try {
                    GsonBuilder().serializeNulls().create()
                        .fromJson(message, NotificationExtraKey::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
                jMsg?.let {
                    // This key holds a second JSON document as a string and is parsed on its own;
                    // when it is absent, result stays null.
                    it.androidNotification_extras_key?.let {
                        try {
                            // result is assigned only when this inner parse succeeds.
                            result = GsonBuilder().serializeNulls().create()
                                .fromJson(it, NotificationMsgModel::class.java)
                        } catch (e: JsonSyntaxException) {
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            return result
        }
    }

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        // Custom message text goes out under the "message" extra; receivers of this action must
        // tell it apart from the "rid" broadcast that onRegister sends on the same action.
        val intent = Intent("sctv.jpush.message")
        intent.putExtra("message", customMessage.message)
        context.sendBroadcast(intent)
    }

    override fun onMultiActionClicked(context: Context, intent: Intent) {
    }

    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        LogUtils.eTag(TAG, "onNotifyMessageArrived $message")
        // Only notifications whose extras parse are reported; a null jumpId is sent as an empty
        // string and the other fields pass through unchanged.
        val model = parserMessage(message.notificationExtras)
        model?.let {
            TfrmStatisticsManager.getInstance().trackPush(
                it.jumpId.orEmpty(),
                it.jumpTitle,
                it.jumpType,
                it.jumpContentType,
                1,
            )
        }
    }

    override fun onNotifyMessageDismiss(context: Context, message: NotificationMessage) {
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        LogUtils.eTag(TAG, "onNotifyMessageOpened $message")
        // Any failure while building or starting the intent is printed and swallowed, so the
        // callback never throws.
        try {
            val msgIntent = Intent(context, NotifyFilterActivity::class.java)
            val bundle = Bundle()
            // The extras are passed unparsed under JPushInterface.EXTRA_EXTRA, so
            // NotifyFilterActivity reads them itself.
            bundle.putString(JPushInterface.EXTRA_EXTRA, message.notificationExtras)
            msgIntent.putExtras(bundle)

            // NEW_TASK is required because a receiver's context is not an Activity; CLEAR_TOP
            // closes any activities stacked above an existing NotifyFilterActivity in the task.
            msgIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP

            context.startActivity(msgIntent)

        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun onRegister(context: Context, registrationId: String) {
        // 获得注册后的 RegistrationId
        val intent = Intent("sctv.jpush.message")
        intent.putExtra("rid", registrationId)
        context.sendBroadcast(intent)
    }

    override fun onConnected(context: Context, isConnected: Boolean) {
        LogUtils.eTag(TAG, "onConnected $isConnected")
    }

    override fun onCommandResult(context: Context, cmdMessage: CmdMessage?) {
        // Only cmd 10000 is handled; a null cmdMessage or any other cmd does nothing.
        when (cmdMessage?.cmd) {
            // 厂商通道 token 回调
            10000 -> {
                val token = cmdMessage.extra.getString("token")
                // The platform code is mapped to a name only for the log line; an unknown code
                // maps to 其他.
                val platform = when (cmdMessage.extra.getInt("platform")) {
                    1 -> "小米"
                    2 -> "华为"
                    3 -> "魅族"
                    4 -> "OPPO"
                    5 -> "VIVO"
                    6 -> "ASUS"
                    7 -> "荣耀"
                    else -> "其他"
                }
                LogUtils.eTag(TAG, "获取到${platform}的token:$token")
            }
        }
    }

    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onTagOperatorResult(context, jPushMessage)
        LogUtils.eTag(TAG, "onTagOperatorResult $jPushMessage")
    }

    override fun onCheckTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage)
        LogUtils.eTag(TAG, "onCheckTagOperatorResult $jPushMessage")
    }

    override fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onMobileNumberOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }

    override fun onNotificationSettingsCheck(context: Context, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
    }
}
