/*
 * A pass-through screen opened from a push notification. It reads the push payload and opens the
 * main screen when no other activity is alive. It then reports the push to Tfrm and opens the
 * target content, and it always closes itself.
 */
package com.welmenia.media.style.ui.activity

import android.os.Bundle
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.welmenia.media.provider.main.startMain
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.NotificationMsgModel
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import com.welmenia.media.style.utils.PushMessageReceiver

/**
 * 点击推送通知的中转页：解析推送附带的跳转信息，应用未在运行时先打开主页，再打开内容。
 */
class NotifyFilterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 厂商通道把附加信息放在 intent.data，极光通道放在 EXTRA_EXTRA
        val extras = intent.extras?.getString(JPushInterface.EXTRA_EXTRA) ?: intent.data?.toString()
        // The receiver's parser is tried first and Gson second. When both fail, model is null and
        // only the main screen is opened.
        val model = PushMessageReceiver.parserMessage(extras)
            ?: runCatching { Gson().fromJson(extras, NotificationMsgModel::class.java) }.getOrNull()
        // Any activity other than this one means the app was already running.
        val isMainRunning = ActivityUtils.getActivityList().any { it !== this }
        if (!isMainRunning) startMain()
        model?.let {
            TfrmStatisticsManager.getInstance().trackPush(
                it.jumpId.orEmpty(), it.jumpTitle, it.jumpType, it.jumpContentType, 2
            )
            startDetails(this, it.jumpType, it.jumpContentType, it.jumpId, it.jumpUrl, it.jumpTitle)
        }
        // Runs even without a model, so this screen never stays on the stack.
        finish()
    }
}
