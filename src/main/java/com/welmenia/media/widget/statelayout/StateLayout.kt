/*
 * Switches a frame between its XML children and loading, empty and error pages that are built
 * lazily. StateConfig supplies app-wide defaults: the layout ids are read once, when each
 * StateLayout is constructed, while the retry id, colour and background flag are read each time a
 * page view is first built. A page view is created on its first show, cached by state and added to
 * the frame. show hides everything except the target, then passes that view and the caller's tag
 * to the matching callback.
 */
package com.welmenia.media.widget.statelayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes

/** The page states a StateLayout switches between. */
enum class Status { LOADING, EMPTY, ERROR, CONTENT }

/** App-wide defaults of every StateLayout. */
object StateConfig {
    @LayoutRes
    var loadingLayout: Int = View.NO_ID

    @LayoutRes
    var emptyLayout: Int = View.NO_ID

    @LayoutRes
    var errorLayout: Int = View.NO_ID

    /** The view in an empty or error page that starts a new load when clicked. */
    var retryIds: Int = View.NO_ID

    var retryColor: Int = Color.DKGRAY

    internal var useRetryCustomBg = false

    /** Whether the retry view takes [retryColor] as its background instead of its text colour. */
    fun isUseRetryCustomBg(use: Boolean) {
        useRetryCustomBg = use
    }
}

/**
 * Shows one of loading, empty, error or the content (the children given in the layout).
 * [showLoading] runs the [onRefresh] block, which loads and then calls [showContent],
 * [showEmpty] or [showError]; a click on the retry view of the empty or error page loads again.
 */
class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set before any view changes in show, so a callback that reads status already sees the new
     * state; it starts as CONTENT because the XML children are visible at first.
     */
    var status: Status = Status.CONTENT
        private set

    /**
     * Filled once in onFinishInflate with the children from XML; page views are added to the frame
     * later, so they are never counted as content.
     */
    private val contentViews = mutableListOf<View>()
    /**
     * Cache of built page views keyed by state; a missing key means that page is built the next
     * time it is shown.
     */
    private val stateViews = mutableMapOf<Status, View>()
    private var onRefresh: (StateLayout.(tag: Any?) -> Unit)? = null
    private var onLoading: (View.(tag: Any?) -> Unit)? = null
    private var onEmpty: (View.(tag: Any?) -> Unit)? = null
    private var onError: (View.(tag: Any?) -> Unit)? = null
    private var onContent: (View.(tag: Any?) -> Unit)? = null

    @LayoutRes
    var loadingLayout: Int = StateConfig.loadingLayout
        set(value) {
            // Dropping the cached view and removing it from the frame makes the next show of this
            // state inflate the new layout; setting the same id keeps the cached view.
            if (field != value) stateViews.remove(Status.LOADING)?.let(::removeView)
            field = value
        }

    @LayoutRes
    var emptyLayout: Int = StateConfig.emptyLayout
        set(value) {
            if (field != value) stateViews.remove(Status.EMPTY)?.let(::removeView)
            field = value
        }

    @LayoutRes
    var errorLayout: Int = StateConfig.errorLayout
        set(value) {
            if (field != value) stateViews.remove(Status.ERROR)?.let(::removeView)
            field = value
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) contentViews.add(getChildAt(i))
    }

    fun setLoadingLayout(@LayoutRes layout: Int) = apply { loadingLayout = layout }

    fun setEmptyLayout(@LayoutRes layout: Int) = apply { emptyLayout = layout }

    fun setErrorLayout(@LayoutRes layout: Int) = apply { errorLayout = layout }

    /** The load to run on [showLoading] and on retry. */
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit) = apply { onRefresh = block }

    fun onLoading(block: View.(tag: Any?) -> Unit) = apply { onLoading = block }

    fun onEmpty(block: View.(tag: Any?) -> Unit) = apply { onEmpty = block }

    fun onError(block: View.(tag: Any?) -> Unit) = apply { onError = block }

    fun onContent(block: View.(tag: Any?) -> Unit) = apply { onContent = block }

    /** Shows the loading page and, when [refresh], runs the onRefresh block. */
    @JvmOverloads
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        // The page is shown before the refresh runs, so a block that finishes synchronously and
        // calls showContent ends on the content, not on loading.
        show(Status.LOADING, tag)
        if (refresh) onRefresh?.invoke(this, tag)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    /** Shows the error page; a String [tag] is shown as its message. */
    @JvmOverloads
    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    @JvmOverloads
    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)

    private fun show(target: Status, tag: Any?) {
        status = target
        if (target == Status.CONTENT) {
            // Every built page is hidden and the XML children are shown; onContent receives the
            // first XML child and is skipped when the layout has no children.
            stateViews.values.forEach { it.visibility = View.GONE }
            contentViews.forEach { it.visibility = View.VISIBLE }
            contentViews.firstOrNull()?.let { onContent?.invoke(it, tag) }
            return
        }
        contentViews.forEach { it.visibility = View.GONE }
        // Built and added on first use, before the visibility pass, so the new page is included in
        // it.
        val view = stateView(target)
        stateViews.forEach { (s, v) -> v.visibility = if (s == target) View.VISIBLE else View.GONE }
        // Only an error page with a CharSequence tag, such as a String, gets its text replaced; a
        // custom layout needs a TextView tagged with MESSAGE, as the built-in pages have, for this
        // to take effect.
        if (target == Status.ERROR && tag is CharSequence) view.findViewWithTag<TextView>(MESSAGE)?.text = tag
        when (target) {
            Status.LOADING -> onLoading
            Status.EMPTY -> onEmpty
            else -> onError
        }?.invoke(view, tag)
    }

    private fun stateView(target: Status): View = stateViews.getOrPut(target) {
        val layout = when (target) {
            Status.LOADING -> loadingLayout
            Status.EMPTY -> emptyLayout
            else -> errorLayout
        }
        // Both NO_ID and 0 mean no layout was given, so the built-in page is made instead.
        val view = if (layout != View.NO_ID && layout != 0) {
            // Inflated against this frame without attaching, so the frame's layout params are
            // used; addView below attaches it once.
            LayoutInflater.from(context).inflate(layout, this, false)
        } else {
            defaultView(target)
        }
        // The loading page gets no click handler. When retryIds is NO_ID or names no view in the
        // page, findViewById returns null and the whole page becomes the retry target; this is
        // also the case for the built-in empty page, which has no retry child.
        if (target != Status.LOADING) {
            val retry = view.findViewById<View>(StateConfig.retryIds)?.also {
                if (StateConfig.useRetryCustomBg) it.setBackgroundColor(StateConfig.retryColor)
                else (it as? TextView)?.setTextColor(StateConfig.retryColor)
            } ?: view
            retry.setOnClickListener { showLoading() }
        }
        addView(view)
        view
    }

    private fun defaultView(target: Status): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // The built-in error page holds both the message text and a retry text whose id is
        // retryIds, so stateView finds and colours it once that id is set.
        if (target == Status.LOADING) {
            addView(ProgressBar(context))
        } else {
            addView(TextView(context).apply {
                tag = MESSAGE
                gravity = Gravity.CENTER
                text = if (target == Status.EMPTY) "暂无数据" else "加载失败"
            })
            if (target == Status.ERROR) addView(TextView(context).apply {
                id = StateConfig.retryIds
                gravity = Gravity.CENTER
                text = "点击重试"
            })
        }
    }

    private companion object {
        const val MESSAGE = "state_message"
    }
}
