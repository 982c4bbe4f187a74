/*
 * Base item type for a BaseMultiItemAdapter whose rows are ViewBinding objects of type VB. A full
 * bind runs convert, then the interaction and follow hooks, then installs the click handler. A
 * payload bind goes instead to convert with payloads, which picks one of those hooks by payload
 * string. Null items are skipped on both paths, and an item type can ask to span the whole row in
 * a staggered grid.
 */
package com.welmenia.media.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.util.asStaggeredGridFullSpan
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.BindingViewHolder
import com.welmenia.media.utils.ViewBindingUtil

/**
 * 组件seat item
 */
abstract class BaseComponentItemProvider<T : Any, VB : ViewBinding> :
    BaseMultiItemAdapter.OnMultiItem<T, BindingViewHolder<VB>>() {
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (isFullSpanItem()) {
            holder.asStaggeredGridFullSpan()
        }
    }

    open fun isFullSpanItem(): Boolean {
        return false
    }

    final override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        return BindingViewHolder(ViewBindingUtil.inflateWithGeneric(this, parent))
    }

    final override fun onBind(holder: BindingViewHolder<VB>, position: Int, item: T?) {
        if (item == null) {
            return
        }
        convert(holder.binding, position, item)

        // 播放次数、 评论数、点赞数、收藏数
        payloadInteract(holder.binding, position, item)

        // 关注
        payloadFollow(holder.binding, position, item)

        holder.itemView.onClick {
            // The position is the one captured at bind time, so it stays the same if items move
            // without a rebind.
            onItemClick(holder.itemView, position, item)
        }
    }

    final override fun onBind(holder: BindingViewHolder<VB>, position: Int, item: T?, payloads: List<Any>) {
        if (item == null) {
            return
        }
        convert(holder.binding, position, item, payloads)
    }

    abstract fun convert(binding: VB, position: Int, item: T)

    open fun payloadInteract(binding: VB, position: Int, item: T) {
    }

    open fun payloadFollow(binding: VB, position: Int, item: T) {
    }

    open fun convert(binding: VB, position: Int, item: T, payloads: List<Any?>) {
        // An empty payload list means a full redraw through the three-argument convert, without
        // the hooks or the click handler that the full onBind adds.
        if (payloads.isEmpty()) {
            convert(binding, position, item)
        } else {
            // Checked first, so when both payload strings are present only payloadInteract runs.
            if (payloads.contains("payload_interact")) {
                payloadInteract(binding, position, item)
            } else if (payloads.contains("payload_follow")) {
                payloadFollow(binding, position, item)
            }
        }
    }

    open fun onItemClick(itemView: View, position: Int, item: T) {
    }
}
