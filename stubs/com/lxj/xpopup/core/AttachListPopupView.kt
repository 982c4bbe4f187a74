// Stand-in for XPopup's AttachListPopupView: a list of texts (with optional icons) attached to an
// anchor; a tap reports the item and, with autoDismiss, closes the popup.
package com.lxj.xpopup.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.widget.VerticalRecyclerView

class AttachListPopupView(
    context: Context,
    private val data: Array<String>,
    private val iconIds: IntArray?,
    private val listener: OnSelectListener
) : AttachPopupView(context) {

    /**
     * Builds the list and its rows in code, with fixed padding and colours. XPopup's
     * AttachListPopupView instead inflates the list and its items from layout resources that
     * callers can replace.
     */
    override fun addInnerContent() {
        val dark = popupInfo.isDarkTheme
        val dp = resources.displayMetrics.density
        val list = VerticalRecyclerView(context)
        list.background = GradientDrawable().apply {
            setColor(if (dark) Color.rgb(0x33, 0x33, 0x33) else Color.WHITE)
            cornerRadius = popupInfo.borderRadius
        }
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = data.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                    setPadding((16 * dp).toInt(), (12 * dp).toInt(), (16 * dp).toInt(), (12 * dp).toInt())
                    gravity = Gravity.CENTER_VERTICAL
                    compoundDrawablePadding = (8 * dp).toInt()
                    setTextColor(if (dark) Color.WHITE else Color.rgb(0x33, 0x33, 0x33))
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val text = holder.itemView as TextView
                text.text = data[position]
                text.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds?.getOrNull(position) ?: 0, 0, 0, 0)
                text.setOnClickListener {
                    val index = holder.bindingAdapterPosition
                    if (index == RecyclerView.NO_POSITION) return@setOnClickListener
                    listener.onSelect(index, data[index])
                    if (popupInfo.autoDismiss) dismiss()
                }
            }
        }
        attachPopupContainer.addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
