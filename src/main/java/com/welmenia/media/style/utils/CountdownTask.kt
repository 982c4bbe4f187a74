/*
 * Counts down a fixed duration on the main thread, reporting the time left as days, hours, minutes
 * and seconds. start fixes an end time on the elapsedRealtime clock and posts one message. Each
 * handled message recomputes the time left, calls onTick, and then either calls onFinish or
 * reposts itself after countdownInterval. cancel, start and the handler share mCancelled and the
 * message queue under the task's monitor.
 */
package com.welmenia.media.style.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock

abstract class CountdownTask(
    private val millisInFuture: Long,
    private val countdownInterval: Long
) {

    private var mCancelled = false

    private var mStopTimeInFuture: Long = 0
    /**
     * Millisecond lengths of a day, hour, minute and second, applied largest first by
     * getMillis2Date.
     */
    private val unitLen = intArrayOf(86400000, 3600000, 60000, 1000)

    /**
     * Cancel the countdown.
     */
    @Synchronized
    fun cancel() {
        mCancelled = true
        // Removing the queued message stops the next tick even before the flag is checked.
        mHandler.removeMessages(MSG)
    }

    /**
     * Start the countdown.
     */
    @Synchronized
    fun start() = apply {
        mCancelled = false
        // A zero or negative duration calls onFinish at once, with no onTick.
        if (millisInFuture <= 0) {
            onFinish()
            return@apply
        }
        // elapsedRealtime is monotonic, so changes to the wall clock do not move the end time.
        mStopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture
        // The first tick is handled right away rather than after one interval.
        mHandler.sendMessage(mHandler.obtainMessage(MSG))
    }

    /**
     * Callback fired on regular interval.
     * @param day The day remaining until done.
     * @param hour The hour remaining until done.
     * @param minute The minute remaining until done.
     * @param second The second remaining until done.
     */
    abstract fun onTick(day: Int, hour: Int, minute: Int, second: Int)

    /**
     * Callback fired when the time is up.
     */
    abstract fun onFinish()


    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            // Locks the same monitor as cancel, so a cancel cannot run partway through a tick.
            synchronized(this@CountdownTask) {
                if (mCancelled) {
                    return
                }

                val date = getMillis2Date(mStopTimeInFuture - SystemClock.elapsedRealtime())

                onTick(date.day, date.hour, date.minute, date.second)
                // For example, 999 ms left gives all four fields as 0, so that last onTick reports
                // zero and onFinish follows in the same message.
                if (date.second <= 0 && date.minute <= 0 && date.hour <= 0 && date.day <= 0) {
                    onFinish()
                } else {
                    val delay = countdownInterval
                    sendMessageDelayed(obtainMessage(MSG), delay)
                }
            }
        }
    }


    /**
     * Example: 90061000 ms leaves 3661000 after one day, 61000 after one hour and 1000 after one
     * minute, giving 1, 1, 1, 1; any remainder below 1000 ms is dropped.
     */
    private fun getMillis2Date(millisLeft: Long): Date {
        var millis: Long = millisLeft
        val day: Long = millis / unitLen[0]
        millis -= day * unitLen[0]
        val hour: Long = millis / unitLen[1]
        millis -= hour * unitLen[1]
        val min: Long = millis / unitLen[2]
        millis -= min * unitLen[2]
        val second: Long = millis / unitLen[3]
        return Date(day.toInt(), hour.toInt(), min.toInt(), second.toInt())
    }

    private data class Date(val day: Int, val hour: Int, val minute: Int, val second: Int)

    companion object {

        private const val MSG = 1
    }
}
