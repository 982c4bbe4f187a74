/*
 * Measures how long fragments whose class carries ColumnWhitelist stay visible and passes each
 * resume and pause timestamp pair to onTrack. Every FragmentActivity gets its own
 * FragmentLifecycleListener, registered recursively so nested fragments are seen, and unregistered
 * when the activity is destroyed; the listener stores a start time at resume, which a BaseFragment
 * can refresh, and reports at pause.
 */
package com.welmenia.media.style.statistics.kjsc

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.Utils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.callback.OnFragmentVisibleListener
import com.welmenia.media.style.statistics.kjsc.annotations.ColumnWhitelist
import com.welmenia.media.utils.AnnotationUtils.isAnnotationPresent
import java.util.WeakHashMap

class ColumnLifecycleCallback : Utils.ActivityLifecycleCallbacks() {
    /**
     * Keyed weakly by activity so the listener can be unregistered from the same fragment manager
     * on destroy without holding the activity.
     */
    private val listenerMap: MutableMap<Context, FragmentLifecycleListener> = WeakHashMap()
    /**
     * Read at each fragment pause, so it may be set after activities are registered; while null
     * nothing is reported.
     */
    var onTrack: ((fragment: Fragment, resume: Long, pause: Long) -> Unit)? = null

    override fun onActivityCreated(activity: Activity) {
        super.onActivityCreated(activity)
        if (activity is FragmentActivity) {
            val fm = activity.supportFragmentManager
            val listener = FragmentLifecycleListener()
            listenerMap[activity] = listener
            fm.registerFragmentLifecycleCallbacks(listener, true)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        if (activity is FragmentActivity) {
            val fm = activity.supportFragmentManager
            val listener = listenerMap.remove(activity)
            if (listener != null) {
                fm.unregisterFragmentLifecycleCallbacks(listener)
            }
        }
    }

    private inner class FragmentLifecycleListener : FragmentManager.FragmentLifecycleCallbacks(),
        OnFragmentVisibleListener {
        /**
         * Resume timestamp per fragment, set at resume, overwritten by later visible=true
         * notifications and dropped at detach.
         */
        private val resumeTimeMap: MutableMap<Fragment, Long> = WeakHashMap()

        override fun onFragmentAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
            super.onFragmentAttached(fm, fragment, fragment.requireActivity())
            if (fragment.javaClass.annotations.isAnnotationPresent(ColumnWhitelist::class.java)) {
                if (fragment is BaseFragment) {
                    fragment.mOnVisibleChangedListener = this
                }
            }
        }

        override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
            super.onFragmentResumed(fm, fragment)
            if (fragment.javaClass.annotations.isAnnotationPresent(ColumnWhitelist::class.java)) {
                // The placeholder 0 is replaced at once by the current time through
                // onVisibleChanged, the same path a BaseFragment uses when it becomes visible
                // while resumed.
                resumeTimeMap[fragment] = 0L
                onVisibleChanged(fragment, true)
            }
        }

        override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
            super.onFragmentPaused(fm, fragment)
            if (fragment.javaClass.annotations.isAnnotationPresent(ColumnWhitelist::class.java)) {
                onVisibleChanged(fragment, false)
                // Falls back to 0 when no resume time was stored for this fragment.
                val resume = resumeTimeMap[fragment] ?: 0L
                val pause = System.currentTimeMillis()
                onTrack?.invoke(fragment, resume, pause)
            }
        }

        override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) {
            super.onFragmentDetached(fm, fragment)
            if (fragment.javaClass.annotations.isAnnotationPresent(ColumnWhitelist::class.java)) {
                resumeTimeMap.remove(fragment)
            }
        }

        /**
         * Only visible=true changes state, restarting the measured interval; a hide notification
         * records nothing, so the interval still ends at the next pause.
         */
        override fun onVisibleChanged(f: Fragment, visible: Boolean) {
            if (visible) {
                resumeTimeMap[f] = System.currentTimeMillis()
            }
        }
    }
}
