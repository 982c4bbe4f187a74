/*
 * Gives a multi-type adapter the same long-press mask behaviour. The helper is built when the
 * adapter attaches and a pending listener is copied into it; long presses on items that allow a
 * mask open it, while ordinary clicks close it.
 */
package com.welmenia.media.style.widget.mask

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * description:adapter4基类 增加item长按弹出菜单（分类型）
 */
abstract class BaseBindingMenuMultiAdapter<T : BaseMenuItem>(items: List<T> = emptyList()) :
    BaseMultiItemAdapter<T>(items) {

    /**
     * Created in onAttachedToRecyclerView; a listener set before attachment is applied then.
     */
    private var maskHelper: AdapterItemMaskHelper<T>? = null

    private var maskItemListener: AdapterItemMaskHelper.ItemMaskClickListener? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        maskHelper = AdapterItemMaskHelper(context)
        maskHelper?.setMaskItemListener(maskItemListener)
        // Items that are null or don't support a mask return false, so the long press is not
        // consumed and falls through to other handling.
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

    /**
     * Stores the listener as well as forwarding it, so calling this before or after attachment
     * gives the same result.
     */
    fun setMaskItemListener(listener: AdapterItemMaskHelper.ItemMaskClickListener?) {
        maskItemListener = listener
        maskHelper?.setMaskItemListener(listener)
    }

}
