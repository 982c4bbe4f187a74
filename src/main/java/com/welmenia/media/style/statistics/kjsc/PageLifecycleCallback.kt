/*
 * Measures how long activities whose class carries PageWhitelist stay in the foreground: the
 * resume time is stored per activity and, at pause, passed with the pause time to onTrack and then
 * cleared.
 */
package com.welmenia.media.style.statistics.kjsc

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.utils.AnnotationUtils.isAnnotationPresent
import java.util.WeakHashMap

class PageLifecycleCallback : Utils.ActivityLifecycleCallbacks() {
    private val resumeTimeMap: MutableMap<Context, Long> = WeakHashMap()
    /**
     * Receives the activity with resume and pause times in milliseconds from
     * System.currentTimeMillis; while null nothing is reported.
     */
    var onTrack: ((activity: Activity, resume: Long, pause: Long) -> Unit)? = null

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        if (activity.javaClass.annotations.isAnnotationPresent(PageWhitelist::class.java)) {
            resumeTimeMap[activity] = System.currentTimeMillis()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        if (activity.javaClass.annotations.isAnnotationPresent(PageWhitelist::class.java)) {
            // With no stored resume time the reported resume is 0; the entry is removed after
            // reporting, so each resume yields at most one report.
            val resume = resumeTimeMap[activity] ?: 0L
            val pause = System.currentTimeMillis()
            onTrack?.invoke(activity, resume, pause)
            resumeTimeMap.remove(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        if (activity.javaClass.annotations.isAnnotationPresent(PageWhitelist::class.java)) {
            resumeTimeMap.remove(activity)
        }
    }
}
