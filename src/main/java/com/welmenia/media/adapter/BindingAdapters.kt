/*
 * Base classes that hand subclasses a ready ViewBinding instead of a raw holder, for three list
 * kinds: banner pages, one item type of a multi-type adapter, and a single-layout quick adapter.
 * Each class gets its binding from ViewBindingUtil, passing itself and the parent or the item
 * view. It then forwards to an abstract bind method that receives the binding directly.
 */
package com.welmenia.media.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.welmenia.media.extensions.BindingViewHolder
import com.welmenia.media.utils.ViewBindingUtil
import com.youth.banner.adapter.BannerAdapter

/** Banner pages bound through the ViewBinding that the subclass names. */
abstract class BannerBindingAdapter<T, VB : ViewBinding>(data: List<T>?) :
    BannerAdapter<T, BindingViewHolder<VB>>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> =
        BindingViewHolder(ViewBindingUtil.inflateWithGeneric<VB>(this, parent))

    /**
     * The banner's size argument is dropped; subclasses see only the binding, the item and its
     * position.
     */
    override fun onBindView(holder: BindingViewHolder<VB>, data: T, position: Int, size: Int) =
        onBind(holder.binding, data, position)

    abstract fun onBind(binding: VB, data: T, position: Int)
}

/** One item type of a multi-type list, bound through its ViewBinding. */
abstract class BaseBindingMultiItemProvider<T : Any, VB : ViewBinding> :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<T, BindingViewHolder<VB>> {

    /** The list's context, known once the first row is created. */
    lateinit var context: Context
        private set

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        // The context is captured only here. Reading context before the first row is created
        // throws UninitializedPropertyAccessException, and outside code cannot replace it.
        this.context = context
        return BindingViewHolder(ViewBindingUtil.inflateWithGeneric<VB>(this, parent))
    }

    override fun onBind(holder: BindingViewHolder<VB>, position: Int, item: T?) = onBind(holder.binding, position, item)

    abstract fun onBind(binding: VB, position: Int, item: T?)
}

/** A list of one layout whose rows are bound through their ViewBinding. */
abstract class BaseBindingAdapter3<T, VB : ViewBinding>(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: T) {
        // The binding is looked up from the existing itemView on every bind, and the position is
        // read from holder.bindingAdapterPosition at that moment.
        convert(ViewBindingUtil.bindWithGeneric<VB>(this, holder.itemView), holder.bindingAdapterPosition, item)
    }

    abstract fun convert(binding: VB, position: Int, item: T)
}
