/*
 * Asks the repository to record points for user actions such as reading, signing in, commenting,
 * sharing, liking and stay time. When the manager is built with a positive time, it waits that
 * many seconds before recording. A CountDownTimer does the waiting, tied to an optional Lifecycle:
 * stopping cancels it, resuming restarts it from the full duration, and destroying drops it. When
 * the repository callback fires, the manager shows a points toast and then runs the caller's
 * optional action.
 */
package com.welmenia.media.style.utils

import android.os.CountDownTimer
import android.view.Gravity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.style.CustomToastStyle
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultRepository

/**
 * time is in seconds; zero or negative records the points at once. Without a lifecycle the timer
 * is never paused or cancelled by the manager.
 */
class IntegralManager(lifecycle: Lifecycle? = null,private val time:Int=0) : DefaultLifecycleObserver {



    /**
     * Holds only the most recent countdown started by showTop.
     */
    private var timer: CountDownTimer? = null
    init {
        lifecycle?.addObserver(this)
    }
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    /**
     * 阅读文章加积分
     */
    fun addIntegralReadNews(contentId: String?){
            showTop(7,contentId)
    }

    /**
     * 签到加积分
     */
    fun addIntegralSign(action: () -> Unit){
        showTop(1,null,action)
    }


    /**
     * 发表评论加积分
     */
    fun addIntegralComment(contentId: String?){
        showTop(2,contentId)
    }
    /**
     * 立即转发加积分
     */
    fun addIntegralShare(contentId: String?){
        showTop(3,contentId)

    }
    /**
     * 点赞加积分
     */
    fun addIntegralLike(contentId: String?){
        showTop(6,contentId)

    }
    /**
     * 浏览时间加积分
     * @param stage 等级
     */
   fun addAppStayTime(stage: Int){
        // Stay-time points skip the delay entirely and send the stage with no content id.
        addIntegral(17,stage,null)
    }
    private fun showTop(integralRule:Int,contentId: String?,action:(() -> Unit)?=null){
     if (time <= 0){
         addIntegral(integralRule,null,contentId,action)
         return
     }

        // For example, time 10 gives a 10000 ms countdown. Ticks every 1000 ms are ignored, and
        // the points are recorded only in onFinish.
        timer = object : CountDownTimer(time*1000L,1000){
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                addIntegral(integralRule,null,contentId,action)
                // Clearing the reference stops a later onResume from restarting a countdown that
                // already awarded points.
                timer = null
            }

        }
        timer?.start()
  }
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Cancelling first avoids overlap, and start begins again from the full duration. Time
        // spent before the pause is therefore not counted.
        timer?.cancel()
        timer?.start()
    }
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        timer?.cancel()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        timer?.cancel()
        timer = null
    }

     private fun addIntegral(integralRule:Int,stage: Int?,contentId: String?, action: (() -> Unit)?=null){
        // The callback value is converted with toInt and shown as "+N" followed by the score
        // suffix. The caller's action runs after the toast, only inside this callback.
        DefaultRepository.addIntegralRecord(integralRule,contentId,stage) {
            val score = it.toInt()
            val params = ToastParams()
            params.text = "+$score${toText(R.string.txt_score)}"
            // 设置土司样式
            params.style = CustomToastStyle(R.layout.toaster_integral,Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM ,0,dp2px(80f).toInt())
            // 设置土司时长
            params.duration = 1
            Toaster.show(params)
            action?.invoke()
        }
    }




}
