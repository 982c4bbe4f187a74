/*
 * Measures how long activities annotated with PageTypeWhitelist stay in the foreground and reports
 * it through three optional callbacks. Creation emits a start event, and every FragmentActivity
 * also gets a PageFragmentLifecycleCallback whose events are forwarded through onFragmentTrack.
 * Each resume stamps a start time. Each pause adds the span since that stamp to a running total
 * and reports the total in seconds. Destroy reports the final total and clears the entries. All
 * state is kept per activity in weak-keyed maps, so entries go away once an activity is garbage
 * collected.
 */
package com.welmenia.media.style.statistics.tfrm

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.utils.AnnotationUtils
import java.util.WeakHashMap

/**
 * 为单促 Activity 页面进行时长统计
 */
class PageActivityLifecycleCallback : Utils.ActivityLifecycleCallbacks() {
    /**
     * Keeps the fragment listener created for each FragmentActivity, keyed weakly so the entry
     * does not outlive the activity.
     */
    private val listenerMap: MutableMap<Context, PageFragmentLifecycleCallback> = WeakHashMap()
    private val resumeTimeMap: MutableMap<Context, Long> = WeakHashMap()
    /**
     * Accumulated foreground milliseconds across every resume–pause cycle of one activity.
     */
    private val durationMap: MutableMap<Context, Long> = WeakHashMap()

    /**
     * 页面访问跟踪
     * 0. 开始访问
     * 1. 结束访问
     */
    var onForegroundActivity: ((type: Int, activity: Activity, duration: Long) -> Unit)? = null

    /**
     * 进入后台页面
     */
    var onBackgroundActivity: ((activity: Activity, duration: Long) -> Unit)? = null


    /**
     * 页面访问跟踪
     * 0. 开始访问
     * 1. 结束访问
     */
    var onFragmentTrack: ((type: Int, fragment: Fragment, duration: Long) -> Unit)? = null

    /**
     * The rename is needed because the property setter already compiles to setOnForegroundActivity
     * with the same Function3 signature, which would otherwise be a JVM declaration clash.
     */
    @JvmName("onForegroundActivity")
    fun setOnForegroundActivity(block: (type: Int, activity: Activity, duration: Long) -> Unit) { onForegroundActivity = block }
    @JvmName("onBackgroundActivity")
    fun setOnBackgroundActivity(block: (activity: Activity, duration: Long) -> Unit) { onBackgroundActivity = block }
    @JvmName("onFragmentTrack")
    fun setOnFragmentTrack(block: (type: Int, fragment: Fragment, duration: Long) -> Unit) { onFragmentTrack = block }

    override fun onActivityCreated(activity: Activity) {
        super.onActivityCreated(activity)
        // Runs before the annotation check, so fragments are tracked inside any FragmentActivity,
        // whitelisted or not.
        registerFragmentLifecycleCallbacks(activity)

        // 进入页面
        val annotations = activity::class.java.annotations
        if (AnnotationUtils.isAnnotationPresent(annotations, PageTypeWhitelist::class.java)) {
            // Starts the total at zero so pauses accumulate from this visit only.
            durationMap[activity] = 0L
            onForegroundActivity?.invoke(0, activity, 0L)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        val annotations = activity::class.java.annotations
        if (AnnotationUtils.isAnnotationPresent(annotations, PageTypeWhitelist::class.java)) {
            // 获取允许访问时间 赋值
            resumeTimeMap[activity] = System.currentTimeMillis()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        val annotations = activity::class.java.annotations
        if (AnnotationUtils.isAnnotationPresent(annotations, PageTypeWhitelist::class.java)) {
            // 已经显示的时长
            val displayedDuration = durationMap[activity] ?: 0
            // 当前允许访问时间
            val resumeDuration = resumeTimeMap[activity] ?: 0
            // 当前本次允许访问时间
            val duration = System.currentTimeMillis() - resumeDuration
            // Example: a prior total of 5_000, a resume at 10_000 and a pause at 25_000 store
            // 20_000.
            durationMap[activity] = displayedDuration + duration
            // Reports the cumulative total, not just this span, truncated to whole seconds, so
            // 20_999 ms becomes 20.
            onBackgroundActivity?.invoke(activity, (displayedDuration + duration) / 1000)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        val annotations = activity::class.java.annotations
        if (AnnotationUtils.isAnnotationPresent(annotations, PageTypeWhitelist::class.java)) {
            // 离开页面
            val duration = durationMap[activity] ?: 0
            // Type 1 closes the visit with the summed seconds; the maps are cleared afterwards so
            // a recreated instance starts fresh.
            onForegroundActivity?.invoke(1, activity, duration / 1000)
            resumeTimeMap.remove(activity)
            durationMap.remove(activity)
        }
    }

    private fun registerFragmentLifecycleCallbacks(activity: Activity) {
        if (activity is FragmentActivity) {
            val supportFragmentManager = activity.supportFragmentManager
            val listener = PageFragmentLifecycleCallback()

            listener.onTrack = { type, fragment, duration ->
                onFragmentTrack?.invoke(type, fragment, duration)
            }
            listenerMap[activity] = listener
            // Passing true also delivers events for fragments in child fragment managers.
            supportFragmentManager
                .registerFragmentLifecycleCallbacks(listener, true)
        }
    }

}
