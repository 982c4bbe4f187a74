/*
 * Base fragments that inject router arguments in onCreate and call init once their view exists.
 * BaseFragment also reports show and hide to a listener. BaseLazyFragment adds a lazyInit that
 * runs once per view, fired by whichever of onResume or onHiddenChanged first finds the page
 * resumed and visible. BaseListControllerFragment builds on that to register itself as the host
 * activity's list controller each time it becomes visible.
 */
package com.welmenia.media.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FragmentUtils
import com.therouter.TheRouter
import com.welmenia.media.callback.IListContainer
import com.welmenia.media.callback.IListController
import com.welmenia.media.callback.OnFragmentVisibleListener
import com.welmenia.media.extensions.applyTitleBar

/** A page of a screen; [init] sets it up once its view exists. */
abstract class BaseFragment : Fragment, FragmentUtils.OnBackClickListener {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /** Route arguments reach the page's @Autowired fields before it reads them. */
    override fun onCreate(savedInstanceState: Bundle?) {
        TheRouter.inject(this)
        super.onCreate(savedInstanceState)
    }

    abstract fun init()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs after the base onViewCreated for every new view, so a page whose view is
        // destroyed and rebuilt runs it again.
        init()
    }

    /** Told when this page is shown or hidden in place (statistics time its visible spans). */
    var mOnVisibleChangedListener: OnFragmentVisibleListener? = null

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only show and hide reach the listener, as visible = !hidden; resume and pause are not
        // reported here.
        mOnVisibleChangedListener?.onVisibleChanged(this, !hidden)
    }

    override fun onBackClick(): Boolean = true

    fun showTitleBarLightCompat(titleBar: View? = null) = applyTitleBar(Style.Light, titleBar)

    fun showTitleBarTransparentCompat(titleBar: View? = null, isDarkFont: Boolean = false) =
        applyTitleBar(Style.Transparent, titleBar, isDarkFont)
}

/**
 * A page that sets itself up the first time it is shown ([lazyInit]); [init] runs when its view
 * exists. It may take the back press first ([onBackClick]).
 */
abstract class BaseLazyFragment : Fragment, FragmentUtils.OnBackClickListener {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /** Route arguments reach the page's @Autowired fields before it reads them. */
    override fun onCreate(savedInstanceState: Bundle?) {
        TheRouter.inject(this)
        super.onCreate(savedInstanceState)
    }

    private var isLoaded = false

    open fun init() {}

    open fun lazyInit() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is cleared for each new view, so after the view is destroyed and rebuilt,
        // lazyInit runs again for the new one.
        isLoaded = false
        init()
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded && !isHidden) {
            // The flag is set before lazyInit so that onResume and onHiddenChanged never both run
            // it for the same view.
            isLoaded = true
            lazyInit()
        }
    }

    /** A page added hidden (tab pages shown with show/hide) sets itself up when first shown. */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // If the page is shown before it has resumed, isResumed is false here and onResume does
        // the work instead. For example, a tab added hidden skips lazyInit on resume, then runs it
        // once when first shown.
        if (!hidden && !isLoaded && isResumed) {
            isLoaded = true
            lazyInit()
        }
    }

    override fun onBackClick(): Boolean = true

    fun showTitleBarLightCompat(titleBar: View? = null) = applyTitleBar(Style.Light, titleBar)

    fun showTitleBarTransparentCompat(titleBar: View? = null, isDarkFont: Boolean = false) =
        applyTitleBar(Style.Transparent, titleBar, isDarkFont)
}

/** A list page that, while shown, is the list the main screen scrolls to the top. */
abstract class BaseListControllerFragment : BaseLazyFragment, IListController {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    override fun onResume() {
        super.onResume()
        // The page registers on every resume while visible and on every show, so the last page
        // shown holds the host's controller slot; hiding never clears it.
        if (!isHidden) attachController()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) attachController()
    }

    /**
     * A host activity that is not an IListContainer gets nothing registered.
     */
    private fun attachController() {
        (activity as? IListContainer)?.controller = this
    }
}

open class BaseDialogFragment : DialogFragment()
