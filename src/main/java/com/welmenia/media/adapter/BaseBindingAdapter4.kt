/*
 * Base for BaseQuickAdapter lists whose rows are ViewBinding objects of type VB. Each view holder
 * wraps a freshly inflated VB. Both bind overrides are final and pass the holder's binding, not
 * the holder, to the binding-based overloads that subclasses implement. Full binds must be
 * implemented, while payload binds do nothing by default.
 */
package com.welmenia.media.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import com.chad.library.adapter4.BaseQuickAdapter
import com.welmenia.media.extensions.BindingViewHolder
import com.welmenia.media.utils.ViewBindingUtil

abstract class BaseBindingAdapter4<T : Any, VB : ViewBinding> : BaseQuickAdapter<T, BindingViewHolder<VB>> {
    constructor(_items: List<T>, config: AsyncDifferConfig<T>?) : super(_items)
    constructor() : this(emptyList(), null as AsyncDifferConfig<T>?)
    constructor(items: List<T>) : this(items, null as AsyncDifferConfig<T>?)
    /**
     * Resolves to the items-plus-callback constructor below, with an empty list.
     */
    constructor(diffCallback: DiffUtil.ItemCallback<T>) : this(emptyList(), diffCallback)
    constructor(config: AsyncDifferConfig<T>?) : this(emptyList(), config)
    constructor(items: List<T>, diffCallback: DiffUtil.ItemCallback<T>) : this(
        items,
        AsyncDifferConfig.Builder(diffCallback).build()
    )

    final override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int, item: T?) =
        onBindViewHolder(holder.binding, position, item)

    final override fun onBindViewHolder(
        holder: BindingViewHolder<VB>,
        position: Int,
        item: T?,
        payloads: List<Any>
    ) {
        onBindViewHolder(holder.binding, position, item, payloads)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        return BindingViewHolder(ViewBindingUtil.inflateWithGeneric(this, parent))
    }

    abstract fun onBindViewHolder(binding: VB, position: Int, item: T?)

    /**
     * Empty by default, so a payload-only update leaves the row unchanged unless a subclass
     * overrides this.
     */
    open fun onBindViewHolder(binding: VB, position: Int, item: T?, payloads: List<Any?>) {
    }
}
