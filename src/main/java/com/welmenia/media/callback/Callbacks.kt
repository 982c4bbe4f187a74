/*
 * Small callback contracts and no-op adapters: list pages that a host can scroll to the top, the
 * host slot that tracks the page on show, and fragment visibility. It also supplies empty tab,
 * page-change and activity-lifecycle listeners, so callers override only the methods they need.
 */
package com.welmenia.media.callback

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.welmenia.media.widget.tablayout.listener.OnTabSelectListener
import com.youth.banner.listener.OnPageChangeListener

/** A list page that the host can scroll back to its top. */
interface IListController {
    fun onReturnTop()

    /**
     * scrollToTop only forwards to onReturnTop, so implementers write just onReturnTop.
     */
    fun scrollToTop() = onReturnTop()
}

/** A host (the main screen) that knows the list page on show. */
interface IListContainer {
    /**
     * BaseListControllerFragment writes itself here each time it resumes visible or is shown; null
     * means no list page has registered yet.
     */
    var controller: IListController?
}

/** Told when a fragment becomes visible or hidden to the user. */
interface OnFragmentVisibleListener {
    fun onVisibleChanged(f: Fragment, visible: Boolean)
}

abstract class SampleOnTabSelectListener : OnTabSelectListener {
    override fun onTabSelect(position: Int) {}

    override fun onTabReselect(position: Int) {}
}

/** Page listener for both ViewPager and the banner, with empty defaults. */
abstract class SimpleOnPageChangeListener : ViewPager.OnPageChangeListener, OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}

/**
 * Every callback is empty; subclasses override only the events they use.
 */
open class SampleActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
