/*
 * Reports live-viewing duration for one source at a time: start cancels any running interval and
 * opens a repeating 60-second Interval tied to the stored LifecycleOwner. Each tick sends a
 * duration to SobeyStatisticsManager by source type and always to TfrmStatisticsManager, and stop
 * cancels the interval and sends one closing 60-second report.
 */
package com.welmenia.media.style.statistics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.TimeUtils
import com.drake.net.time.Interval
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import java.util.concurrent.TimeUnit

/**
 * 直播统计，需要间隔多久上报一次，这里是1分钟
 */
class StatisticsLiveHelper: DefaultLifecycleObserver {
    private lateinit var lifecycleOwner: LifecycleOwner

    /**
     * Must run before start, since lifecycleOwner is lateinit and start reads it to build the
     * interval.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        lifecycleOwner = owner
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    /**
     * Holds the running interval; it is null when none is running or after cancel.
     */
    private var mInterval: Interval? = null

    fun cancel(){
        mInterval?.cancel()
        mInterval = null
    }

    fun start(sourceId: String, sourceName: String?, sourceType: Int?){
        cancel()

        // 无限次数，每 60 秒触发一次
        mInterval = Interval(
            -1,
            60,
            TimeUnit.SECONDS,
        ).life(lifecycleOwner).onlyResumed(lifecycleOwner).subscribe {
            // 首次触发上报 0，之后每次上报 60
            val duration = if (it == 0L) 0 else 60
            // Source types 28 and 29 go to trackTvRadio and 3 to trackLive; any other type,
            // including null, reaches the Tfrm manager only.
            if (sourceType == 28 || sourceType == 29) {
                SobeyStatisticsManager.getInstance().trackTvRadio(sourceId, sourceName, sourceType, duration)
            } else if (sourceType == 3) {
                SobeyStatisticsManager.getInstance().trackLive(sourceId, sourceName, sourceType, duration)
            }
            TfrmStatisticsManager.getInstance().trackLive(sourceId, sourceName, sourceType, duration)
        }.start()
    }

    fun stop(sourceId: String, sourceName: String?, sourceType: Int?){
        cancel()
        if (sourceType == 28 || sourceType == 29) {
            SobeyStatisticsManager.getInstance().trackTvRadio(sourceId, sourceName, sourceType, 60)
        } else if (sourceType == 3) {
            SobeyStatisticsManager.getInstance().trackLive(sourceId, sourceName, sourceType, 60)
        }
        // Unlike the tick reports, the closing Tfrm call also passes the current time in
        // milliseconds as a string.
        TfrmStatisticsManager.getInstance().trackLive(sourceId, sourceName, sourceType, 60, TimeUtils.getNowMills().toString())
    }
}
