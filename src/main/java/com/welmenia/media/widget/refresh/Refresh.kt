/*
 * App-wide pull-to-refresh setup and a paging layout. create registers a spinner header and a
 * spinner footer, and the footer switches to a text when there is no more data. PageRefreshLayout
 * runs one loading block for both pull and load-more and tracks the page number. The block reads
 * index, the caller passes the result to addData, and addData advances the page and sets whether
 * more can load.
 */
package com.welmenia.media.widget.refresh

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.welmenia.media.extensions.dp2px

/** Sets the app's refresh header and load-more footer for every SmartRefreshLayout. */
object RefreshLayoutCrater {
    fun create() {
        // Registers process-wide creators; meant to run once, early, before refresh layouts are
        // built.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ProgressHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ProgressFooter(context) }
    }
}

/**
 * Built only in code with a Context, so it has no XML constructor.
 */
@SuppressLint("ViewConstructor")
private open class ProgressComponent(context: Context) : SimpleComponent(context, null, 0) {
    protected val progress = ProgressBar(context).also {
        // A 24dp spinner centred in the component.
        addView(it, RelativeLayout.LayoutParams(dp2px(24f).toInt(), dp2px(24f).toInt()).apply { addRule(CENTER_IN_PARENT) })
    }

    init {
        // The component is at least 56dp tall.
        minimumHeight = dp2px(56f).toInt()
        gravity = Gravity.CENTER
    }
}

private class ProgressHeader(context: Context) : ProgressComponent(context), RefreshHeader

private class ProgressFooter(context: Context) : ProgressComponent(context), RefreshFooter {
    private val noMore = TextView(context).also {
        it.text = "没有更多了"
        // Hidden until setNoMoreData(true).
        it.visibility = GONE
        addView(it, RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT).apply { addRule(CENTER_IN_PARENT) })
    }

    /**
     * Swaps the spinner for the text; returning true reports the call as handled.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        noMore.visibility = if (noMoreData) VISIBLE else GONE
        progress.visibility = if (noMoreData) GONE else VISIBLE
        return true
    }

    /**
     * The spinner does not follow refresh states.
     */
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {}
}

/**
 * A refresh layout that pages: [onRefresh] loads page [index] (1 on refresh), [addData] shows it
 * and moves to the next page while [addData]'s hasMore says there is one.
 */
class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    /**
     * Page to load next; 1 after a refresh.
     */
    var index = 1
        private set

    private var block: (PageRefreshLayout.() -> Unit)? = null

    fun onRefresh(block: PageRefreshLayout.() -> Unit) = apply {
        this.block = block
        // A pull resets to page 1 before running the block.
        setOnRefreshListener {
            index = 1
            block()
        }
        // Load-more runs the same block with the current index.
        setOnLoadMoreListener { block() }
    }

    /** Loads the first page. */
    fun showLoading() {
        index = 1
        // Does nothing until onRefresh has set a block.
        block?.invoke(this)
    }

    fun <T> addData(data: List<T>?, adapter: BaseQuickAdapter<T, *>, hasMore: () -> Boolean = { true }) {
        // Page 1 replaces the list; later pages append, and null is skipped.
        if (index == 1) adapter.setList(data) else data?.let { adapter.addData(it) }
        // Asked after the adapter update, so it can look at the new item count.
        val more = hasMore()
        finishRefresh()
        // Without more data the footer shows its no-more text.
        if (more) finishLoadMore() else finishLoadMoreWithNoMoreData()
        setEnableLoadMore(more)
        // Always advances. A refresh loads page 1 and leaves index at 2; the next load-more asks
        // for 2 and leaves 3.
        index++
    }
}
