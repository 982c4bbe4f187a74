/*
 * Adds the long-press mask menu to a binding-based adapter. On attach it builds an
 * AdapterItemMaskHelper, hands it any listener set earlier, and shows the mask over the pressed
 * item; a normal item click closes the mask first.
 */
package com.welmenia.media.style.widget.mask

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welmenia.media.adapter.BaseBindingAdapter4

/**
 * description:adapter4基类 增加item长按弹出菜单
 */
abstract class BaseBindingMenuAdapter<T : BaseMenuItem, VB : ViewBinding>(_items: List<T> = emptyList()) :
    BaseBindingAdapter4<T, VB>(_items, null) {

    /**
     * Created in onAttachedToRecyclerView; the stored mask listener is applied when it is created.
     */
    private var maskHelper: AdapterItemMaskHelper<T>? = null

    private var maskItemListener: AdapterItemMaskHelper.ItemMaskClickListener? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        maskHelper = AdapterItemMaskHelper(context)
        maskHelper?.setMaskItemListener(maskItemListener)
        // The item's root view must be a FrameLayout, since it is cast before being passed to
        // show. Returning true consumes the long press only for items that support a mask.
        setOnItemLongClickListener { _, itemView, position ->
            val item = getItem(position)
            if (item != null && item.isSupportMask()) {
                maskHelper?.show(itemView as FrameLayout, item, position)
                true
            } else {
                false
            }
        }
    }

    override fun onItemClick(v: View, position: Int) {
        maskDismiss()
        super.onItemClick(v, position)
    }

    open fun maskDismiss() {
        maskHelper?.dismiss()
    }


    fun setMaskItemListener(listener: AdapterItemMaskHelper.ItemMaskClickListener?) {
        maskItemListener = listener
        maskHelper?.setMaskItemListener(listener)
    }
}
