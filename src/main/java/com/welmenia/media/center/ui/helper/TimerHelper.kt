/*
 * Wraps one CountDownTimer ticking once a second; onStart cancels any running timer first, so
 * repeated starts never overlap, and onDestroy cancels and drops it.
 */
package com.welmenia.media.center.ui.helper

import android.os.CountDownTimer

/**
 * 验证码倒计时：每秒回调剩余秒数，结束后回调finishAction
 */
class TimerHelper(
    private val tickAction: (seconds: Long) -> Unit,
    private val finishAction: () -> Unit,
    private val totalMillis: Long = 60_000L
) {
    private var timer: CountDownTimer? = null

    fun onStart() {
        timer?.cancel()
        timer = object : CountDownTimer(totalMillis, 1000L) {
            // Whole seconds left, floored: 59 400 ms left gives 59.
            override fun onTick(millisUntilFinished: Long) = tickAction(millisUntilFinished / 1000)
            override fun onFinish() = finishAction()
        }.start()
    }

    fun onDestroy() {
        timer?.cancel()
        timer = null
    }
}
