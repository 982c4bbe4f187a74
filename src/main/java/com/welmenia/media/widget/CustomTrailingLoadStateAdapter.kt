/*
 * Adds a list footer to a QuickAdapterHelper builder. The footer is a single centered TextView
 * that shows a loading text, a tap-to-retry failure, or a "no more" end marker. The builder
 * extension wraps the caller's lambdas in the adapter's trailing listener, so the adapter's
 * invokeFailRetry and invokeLoadMore reach onFailRetry and onLoad.
 */
package com.welmenia.media.widget

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.welmenia.media.extensions.dp2px
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

/**
 * 底部加载适配器
 */

fun QuickAdapterHelper.Builder.setCustomTrailingLoadStateAdapter(
    onLoad: () -> Unit = {},
    onFailRetry: () -> Unit = {},
    isAllowLoading: Boolean = true
): QuickAdapterHelper.Builder {
    // A new footer adapter is created for each builder call.
    val customTrailingLoadStateAdapter = CustomTrailingLoadStateAdapter()
    customTrailingLoadStateAdapter.setOnLoadMoreListener(
        object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onLoad() {
                onLoad.invoke()
            }

            override fun onFailRetry() {
                onFailRetry.invoke()
            }

            // Returns the value captured when the builder was set up, so it cannot change later.
            override fun isAllowLoading(): Boolean {
                return isAllowLoading
            }
        })
    setTrailingLoadStateAdapter(customTrailingLoadStateAdapter)
    return this
}

/**
 * Gives Java callers a distinct name that takes the builder as its first argument; it only
 * delegates to the extension.
 */
@JvmName("setCustomTrailingLoadStateAdapterOf")
fun setCustomTrailingLoadStateAdapter(
    builder: QuickAdapterHelper.Builder, onLoad: () -> Unit = {}, onFailRetry: () -> Unit = {}, isAllowLoading: Boolean = true
) = builder.setCustomTrailingLoadStateAdapter(onLoad, onFailRetry, isAllowLoading)

/** The list's footer: loading, "no more", or a failure that retries when tapped. */
class CustomTrailingLoadStateAdapter : TrailingLoadStateAdapter<CustomTrailingLoadStateAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): Holder {
        val view = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            // The 48dp minimum height keeps the footer tappable when its text is empty.
            minHeight = dp2px(48f).toInt()
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        holder.text.text = when (loadState) {
            is LoadState.Loading -> "加载中…"
            is LoadState.Error -> "加载失败，点击重试"
            is LoadState.NotLoading -> if (loadState.endOfPaginationReached) "没有更多了" else ""
            else -> ""
        }
        // The listener is set again on every bind so it acts on the current state. A Loading tap,
        // or a tap after the end is reached, does nothing.
        holder.text.setOnClickListener {
            when (loadState) {
                is LoadState.Error -> invokeFailRetry()
                is LoadState.NotLoading -> if (!loadState.endOfPaginationReached) invokeLoadMore()
                else -> Unit
            }
        }
    }
}
