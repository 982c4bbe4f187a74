/*
 * List adapter for a bottom menu: each string becomes one centred TextView row built in code.
 */
package com.welmenia.media.style.ui.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px

/** 底部菜单：每项一行居中文字 */
class BottomMenuAdapter(private val menuTextColor: Int) : BaseQuickAdapter<String, BaseViewHolder>(0) {

    /**
     * The layout id passed to the parent is 0 because the row is created here as a TextView 50dp
     * tall, filling the width.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val textView = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50f.dp2px().toInt())
            gravity = Gravity.CENTER
            textSize = 16f
            setTextColor(menuTextColor)
        }
        return createBaseViewHolder(textView)
    }

    /**
     * The cast holds because every holder comes from onCreateDefViewHolder.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.itemView as TextView).text = item
    }
}
