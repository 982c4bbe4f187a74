/*
 * Measures the lifetime of activities annotated with DetailsWhitelist and reports it through
 * onTrack. Creation emits type 0 and zeroes the total. Each resume stamps a start time, and each
 * pause adds the elapsed span to the total without reporting. Destroy emits type 1 with the total
 * in whole seconds and then clears the activity's entries from the weak-keyed maps.
 */
package com.welmenia.media.style.statistics.tfrm

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.utils.AnnotationUtils
import java.util.WeakHashMap

/**
 * 监听 onCreate, onResumed, finish 统计页面时长
 */
class SourceActivityLifecycleCallback : Utils.ActivityLifecycleCallbacks() {
    /**
     * Start time of the current foreground span per activity, replaced on every resume.
     */
    private val resumeTimeMap: MutableMap<Context, Long> = WeakHashMap()
    /**
     * Summed foreground milliseconds per activity since creation.
     */
    private val durationMap: MutableMap<Context, Long> = WeakHashMap()

    /**
     * 0. 开始访问
     * 1. 结束访问
     */
    var onTrack: ((type: Int, source: Activity, duration: Long) -> Unit)? = null

    /**
     * Renamed to avoid a JVM signature clash with the onTrack property setter.
     */
    @JvmName("onTrack")
    fun setOnTrack(block: (type: Int, source: Activity, duration: Long) -> Unit) { onTrack = block }

    override fun onActivityCreated(activity: Activity) {
        super.onActivityCreated(activity)
        val annotations = activity::class.java.annotations
        if (AnnotationUtils.isAnnotationPresent(annotations, DetailsWhitelist::class.java)) {
            // Only type 0 is emitted here; the duration argument is always zero at start.
            durationMap[activity] = 0L
            onTrack?.invoke(0, activity, 0L)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        val annotations = activity::class.java.annotations
        if (AnnotationUtils.isAnnotationPresent(annotations, DetailsWhitelist::class.java)) {
            // 获取允许访问时间 赋值
            resumeTimeMap[activity] = System.currentTimeMillis()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        val annotations = activity::class.java.annotations
        if (AnnotationUtils.isAnnotationPresent(annotations, DetailsWhitelist::class.java)) {
            // 已经显示的时长
            val displayedDuration = durationMap[activity] ?: 0
            // 当前允许访问时间
            val resumeDuration = resumeTimeMap[activity] ?: 0
            // 当前本次允许访问时间
            val duration = System.currentTimeMillis() - resumeDuration
            // Pauses only accumulate; nothing is emitted until destroy.
            durationMap[activity] = displayedDuration + duration
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        val annotations = activity::class.java.annotations
        if (AnnotationUtils.isAnnotationPresent(annotations, DetailsWhitelist::class.java)) {
            val duration = durationMap[activity] ?: 0
            // Example: visits of 4_000 and 7_500 ms sum to 11_500, reported as 11.
            onTrack?.invoke(1, activity, duration / 1000)

            resumeTimeMap.remove(activity)
            durationMap.remove(activity)
        }
    }

}
