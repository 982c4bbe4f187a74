/*
 * Times fragments annotated with PageTypeWhitelist within one FragmentManager and reports start
 * and end events through onTrack. On attach, whitelisted BaseFragment instances receive this
 * object as their visibility listener, so their own visibility changes can open and close spans
 * too. Resume resets the maps, opens a span and emits type 0. Pause closes the open span and emits
 * type 1 with the accumulated seconds. Detach drops the fragment's entries.
 */
package com.welmenia.media.style.statistics.tfrm

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.callback.OnFragmentVisibleListener
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.utils.AnnotationUtils
import java.util.WeakHashMap

/**
 * tfrm 监听 fragment 部分
 */
class PageFragmentLifecycleCallback : FragmentManager.FragmentLifecycleCallbacks(), OnFragmentVisibleListener {
    private val resumeTimeMap: MutableMap<Fragment, Long> = WeakHashMap()
    private val durationMap: MutableMap<Fragment, Long> = WeakHashMap()

    /**
     * 页面访问跟踪
     * 0. 开始访问
     * 1. 结束访问
     */
    var onTrack: ((type: Int, fragment: Fragment, duration: Long) -> Unit)? = null

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        // The base receives the host activity rather than the given context; requireActivity
        // throws if the fragment has no activity.
        super.onFragmentAttached(fm, f, f.requireActivity())
        // 注册 OnVisibleChangedListener
        val annotations = f::class.java.annotations
        // Whitelisted fragments that are not BaseFragment are timed only through resume and pause.
        if (AnnotationUtils.isAnnotationPresent(annotations, PageTypeWhitelist::class.java) && f is BaseFragment) {
            f.mOnVisibleChangedListener = this
        }
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)
        val annotations = f::class.java.annotations
        if (AnnotationUtils.isAnnotationPresent(annotations, PageTypeWhitelist::class.java)) {
            resumeTimeMap[f] = 0L
            // Both maps are reset on every resume, so the type 1 value covers only the latest
            // resume–pause interval plus any visibility spans inside it.
            durationMap[f] = 0L
            onVisibleChanged(f, true)

            onTrack?.invoke(0, f, 0L)
        }
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        super.onFragmentPaused(fm, f)
        val annotations = f::class.java.annotations
        if (AnnotationUtils.isAnnotationPresent(annotations, PageTypeWhitelist::class.java)) {
            onVisibleChanged(f, false)
            // The span is closed before reporting, so the current span is included; 6_500 ms
            // visible is reported as 6.
            onTrack?.invoke(1, f, (durationMap[f] ?: 0) / 1000)
        }
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        super.onFragmentDetached(fm, f)
        val annotations = f::class.java.annotations
        if (AnnotationUtils.isAnnotationPresent(annotations, PageTypeWhitelist::class.java)) {
            resumeTimeMap.remove(f)
            durationMap.remove(f)
        }
    }

    /**
     * A hide closes the current visible span; a hide without an open span adds nothing.
     */
    override fun onVisibleChanged(f: Fragment, visible: Boolean) {
        if (visible) {
            resumeTimeMap[f] = System.currentTimeMillis()
        } else {
            val start = resumeTimeMap.remove(f) ?: return
            // Example: a prior total of 2_000, start 10_000 and now 14_000 give 6_000.
            durationMap[f] = (durationMap[f] ?: 0) + System.currentTimeMillis() - start
        }
    }

}
