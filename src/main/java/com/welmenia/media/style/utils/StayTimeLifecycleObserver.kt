/*
 * Tracks how long the current user keeps the app in the foreground and tells integralAddListener
 * to award points at the 10, 20 and 30 minute marks. On every onStart and every login event, the
 * running job is cancelled and startPeriodicTask prunes stale data with doPreWork before launching
 * a new periodicTask job. Per-user totals live in a list stored through MMKVTenantOwner, which
 * doWork reads, updates and writes back. onStop only clears isForeground and leaves the job
 * running.
 */
package com.welmenia.media.style.utils

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.core.Observable
import com.welmenia.media.extensions.loginSucEventBus
import com.welmenia.media.global.GlobalLifecycleObserver
import com.welmenia.media.model.AppForegroundTimeBean
import com.welmenia.media.model.AppForegroundUser
import com.welmenia.media.model.UserInfo
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.utils.UserSaved
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object StayTimeLifecycleObserver : GlobalLifecycleObserver() {
    /**
     * SupervisorJob keeps a failed job from cancelling the scope, so later startPeriodicTask calls
     * can still launch new jobs.
     */
    private val timeScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    var integralAddListener: IntegralAddListener? = null
    private var timeJob: Job? = null
    private val loginSucEventBus: Observable<UserInfo> by loginSucEventBus()
    /**
     * This is set true in onStart and false in onStop.
     */
    internal var isForeground = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The observer is bound to the owner's lifecycle, so login events only restart the task
        // while the owner is active.
        loginSucEventBus.observe(owner) {
            //登陆用户变更，取消之前的定时任务开始新任务
            jobCancel()
            startPeriodicTask()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        isForeground = true
        jobCancel()
        startPeriodicTask()
        LogUtils.dTag("EGG_MAN", "进入前台")
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isForeground = false
        LogUtils.dTag("EGG_MAN", "进入后台")
    }

    /**
     * The Job is kept in timeJob so jobCancel can stop it; interval defaults to 10 and is handed
     * to periodicTask.
     */
    private fun startPeriodicTask(interval: Int = 10) {
        doPreWork()
        timeJob = timeScope.launch {
            periodicTask(interval)
        }
    }


    //每次启动做一下预处理
    //如果当前用户距离最后一次数据时间已经超过一天，删除这个数据
    internal fun doPreWork() {
        // With no stored bean or no entry for the current userId, the return exits doPreWork
        // early.
        MMKVTenantOwner.getAppForegroundTimeBean()?.let {
            val oldData = it.list.find { user ->
                user.userId == UserSaved.userId
            } ?: return
            val lastTimeStamp = oldData.lastTimeStamp
            val now = getTodayMidnight()
            // now is today at 23:59:59.999, so any entry stamped before today is at least a day
            // old and gets removed, while one stamped today is kept. For example, a stamp from
            // yesterday at 10:00 gives about 38 hours, so it is removed.
            if (now - lastTimeStamp >= 24 * 60 * 60 * 1000) {
                //超过一天，删除数据
                MMKVTenantOwner.updateAppForegroundUser {
                    this.list.remove(oldData)
                }
            }
        }
    }

    //10秒做一次定时任务
    internal fun doWork(interval: Int) {
        //获取相关数据
        if (MMKVTenantOwner.getAppForegroundTimeBean() == null) {
            // The first call creates an empty bean so the read below finds a list to update.
            MMKVTenantOwner.setAppForegroundTimeBean(
                AppForegroundTimeBean(
                    arrayListOf()
                )
            )
        }
        val appForegroundTimeBean = MMKVTenantOwner.getAppForegroundTimeBean()
        appForegroundTimeBean?.let {
            val oldData = it.list.find { user ->
                user.userId == UserSaved.userId
            }
            if (oldData == null) {
                //新增一条用户数据
                val appForegroundUser = AppForegroundUser(
                    System.currentTimeMillis(),
                    UserSaved.userId,
                    interval
                )
                it.list.add(appForegroundUser)
            } else {
                //计时规则处理， 更新数据
                //当前的时间戳
                oldData.lastTimeStamp = System.currentTimeMillis()
                //更新记录的时间
                oldData.time = oldData.time + interval
            }
            //查看是否满足增加积分的条件
            when (oldData?.time) {
                // Awards need an exact match. With interval 10 the time runs 10, 20, … 600, so
                // 600, 1200 and 1800 are each hit once; the marks are reached only when interval
                // divides 600.
                10 * 60 -> {
                    //十分钟
                    integralAddListener?.onAddIntegral(1)
                }
                20 * 60 -> {
                    //二十分钟
                    integralAddListener?.onAddIntegral(2)
                }
                30 * 60 -> {
                    //三十分钟
                    integralAddListener?.onAddIntegral(3)
                }
                else -> {
                    //不需要处理
                }
            }

            // The updated bean is written back on every call, including the first.
            MMKVTenantOwner.setAppForegroundTimeBean(it)
        }
    }

    //获取今天的最晚时间戳
    private fun getTodayMidnight(): Long {
        // 获取今天的最晚时间
        val calendar = Calendar.getInstance()
        // Only the time-of-day fields are set, so the date stays today in the default time zone.
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
        return calendar.timeInMillis
    }

    private fun jobCancel() {
        // The reference is cleared, so a second cancel does nothing until a new job starts.
        timeJob?.cancel()
        timeJob = null
    }

    /**
     * The listener gets step 1, 2 or 3 at the 10, 20 and 30 minute marks; when it is unset, no
     * award is made.
     */
    interface IntegralAddListener {
        fun onAddIntegral(step: Int)
    }
}
