/*
 * Older entry point for the Sobey trackers that forwards to SobeyStatisticsManager.
 */
package com.welmenia.media.style.utils

import android.app.Application
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager

/** The Sobey trackers (auto tracker and operation logs) under their older name; [SobeyStatisticsManager] does the work. */
@Suppress("DEPRECATION")
class TrackerManager private constructor() {
    private val sobey get() = SobeyStatisticsManager.instance

    fun initTracker(application: Application) = sobey.init(application)
    fun trackerInit(application: Application) = sobey.trackInit(application)
    fun trackerForeground() = sobey.onAppForeground()
    fun registerAppLifeCycle() = sobey.registerAppStartExitLifecycle()

    /** Each log is posted when it happens, so nothing is left to send. */
    fun flush() {}

    /**
     * Does nothing; the Sobey manager is not released here.
     */
    fun release() {}

    companion object {
        val instance by lazy { TrackerManager() }
    }
}
