/*
 * Older entry point for the Tfrm tracker that forwards every call to TfrmStatisticsManager.
 */
package com.welmenia.media.style.utils

import com.blankj.utilcode.util.Utils
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager

/** The second statistics tracker under its older name; [TfrmStatisticsManager] does the work. */
class Tracker2Manager private constructor() {
    private val tfrm get() = TfrmStatisticsManager.instance

    fun initTracker() = tfrm.init(Utils.getApp())
    fun trackerInit() = tfrm.trackBasic()

    /** The app-start event comes from the start/exit observer, which is told the current state when registered. */
    fun trackerForeground() {}
    fun registerAppLifeCycle() = tfrm.registerAppStartExitLifecycle()

    /** Queued events go out with the SDK's own batches. */
    fun flush() {}

    /**
     * Unregisters the start/exit observer before releasing the manager.
     */
    fun release() {
        tfrm.unregisterAppStartExitLifeCycle()
        tfrm.release()
    }

    companion object {
        /**
         * Lazily created singleton.
         */
        val instance by lazy { Tracker2Manager() }
    }
}
