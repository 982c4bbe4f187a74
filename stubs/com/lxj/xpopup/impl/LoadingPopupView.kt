// Stand-in for XPopup's LoadingPopupView: a spinner with an optional message on a dark rounded card.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.widget.LoadingView

/**
 * The title is fixed at construction. XPopup's LoadingPopupView sets it through setTitle and also
 * accepts a custom layout id.
 */
class LoadingPopupView(context: Context, private val title: CharSequence?) : CenterPopupView(context) {
    override fun addInnerContent() {
        val d = resources.displayMetrics.density
        val pad = (16 * d).toInt()
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply { setColor(0xCC000000.toInt()); cornerRadius = 8 * d }
        }
        card.addView(LoadingView(context), LinearLayout.LayoutParams((36 * d).toInt(), (36 * d).toInt()))
        if (!title.isNullOrEmpty()) card.addView(TextView(context).apply {
            text = title
            setTextColor(Color.WHITE)
            setPadding(0, pad / 2, 0, 0)
        })
        popupImplView = card
        contentHost().addView(card)
    }
}
