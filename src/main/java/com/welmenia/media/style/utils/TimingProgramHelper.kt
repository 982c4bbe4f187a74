/*
 * Schedules a one-shot exact alarm that runs a caller-supplied callback after a delay in
 * milliseconds, and lets callers cancel it or ask whether one was started. State lives in the
 * object's fields, so only one alarm is tracked at a time, and starting again replaces the earlier
 * listener.
 */
package com.welmenia.media.style.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.SystemClock
import com.blankj.utilcode.util.LogUtils

/**
 * 定时关闭节目直播
 */
object TimingProgramHelper {
    private var alarmManager: AlarmManager? = null
    private var pendingIntent: PendingIntent? = null
    private var listener: AlarmManager.OnAlarmListener? = null

    fun start(context: Context, time: Long?, onAlarm: () -> Unit) {
        if (time == null) return
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // A zero or negative delay still stores the alarm manager, so isRunning then reports true,
        // but no alarm is scheduled.
        if (time > 0) {
            listener?.let { alarmManager?.cancel(it) }
            listener = AlarmManager.OnAlarmListener {
                onAlarm()
            }
            alarmManager?.setExact(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                (SystemClock.elapsedRealtime() + time + 3000),
                "timer",
                listener!!,
                null
            )
        }
    }

    fun isRunning(): Boolean {
        // Returns true after any start call with a non-null time, until cancel runs, whether or
        // not the alarm has already fired.
        return alarmManager != null
    }

    fun cancel() {
        LogUtils.dTag("EGG_MAN", "cancel")
        listener?.let { alarmManager?.cancel(it) }
        alarmManager = null
        pendingIntent = null
        listener = null
    }
}
