/*
 * Builds a fixed-height bar from three views in a frame and routes their clicks through a short
 * priority chain. The left icon prefers the back listener, then the OnSimpleTitleBarListener, and
 * otherwise asks the hosting activity's back dispatcher to go back. The right view prefers its own
 * listener over the shared one. TitleBarMultiLayout swaps in one inflated bar layout at a time and
 * replays a stored setup block on each new bar.
 */
package com.welmenia.media.widget.toolbar

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welmenia.media.extensions.applyTitleBar
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.base.Style

/**
 * A 44dp bar with a back icon on the left, the title in the middle and a text or icon on the
 * right. The left icon closes the screen until a back listener is set.
 */
open class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val leftView: ImageView = AppCompatImageView(context).apply {
        val pad = dp2px(10f).toInt()
        setPadding(pad, pad, pad, pad)
        setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
    }

    val titleView: TextView = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
        setTextColor(Color.parseColor("#E6000000"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
    }

    val rightView: TextView = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        val pad = dp2px(16f).toInt()
        setPadding(pad, 0, pad, 0)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        visibility = View.GONE
    }

    private var listener: OnSimpleTitleBarListener? = null
    private var backListener: OnClickListener? = null
    private var rightListener: OnClickListener? = null

    init {
        // One height drives the bar's minimum height, the square left icon, and the heights of the
        // title and the right view.
        val height = dp2px(44f).toInt()
        minimumHeight = height
        addView(leftView, LayoutParams(height, height, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER).apply {
            // The title has the same margin on both sides, the icon's width plus 16 dp, so it
            // stays centred; text longer than the remaining space is ellipsized.
            marginStart = height + dp2px(16f).toInt()
            marginEnd = marginStart
        })
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END or Gravity.CENTER_VERTICAL))
        leftView.setOnClickListener { v ->
            when {
                // When getActivity gives null and no listener is set, a left click does nothing.
                backListener != null -> backListener?.onClick(v)
                listener != null -> listener?.onLeftClick(v)
                else -> context.getActivity()?.onBackPressedDispatcher?.onBackPressed()
            }
        }
        titleView.setOnClickListener { v -> listener?.onTitleClick(v) }
        // A non-null rightListener yields Unit, so the elvis branch runs only when rightListener
        // is null.
        rightView.setOnClickListener { v -> rightListener?.onClick(v) ?: listener?.onRightClick(v) }
    }

    fun setOnTitleBarListener(listener: OnSimpleTitleBarListener?) {
        this.listener = listener
    }

    fun setOnBackListener(listener: OnClickListener?) = apply {
        backListener = listener
    }

    fun setOnRightListener(listener: OnClickListener?) = apply {
        rightListener = listener
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setTitle(@StringRes title: Int) {
        titleView.setText(title)
    }

    fun getTitle(): CharSequence = titleView.text

    fun setTitleColor(@ColorInt color: Int) {
        titleView.setTextColor(color)
    }

    fun setTitleSize(unit: Int, size: Float) {
        titleView.setTextSize(unit, size)
    }

    fun setLeftIcon(@DrawableRes icon: Int) {
        leftView.setImageResource(icon)
    }

    fun setRightTitle(@StringRes title: Int) = apply {
        rightView.setText(title)
        // Clears any icon set by setRightIcon so that only the text shows.
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        rightView.visibility = View.VISIBLE
    }

    fun setRightTitle(title: CharSequence?) = apply {
        rightView.text = title
        // Null or empty text hides the view; an icon set earlier stays in place.
        rightView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setRightIcon(@DrawableRes icon: Int) {
        // The text is cleared so the icon alone fills the view; the icon is drawn on the start
        // side.
        rightView.text = null
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        rightView.visibility = View.VISIBLE
    }

    fun setRightColor(@ColorInt color: Int) = apply {
        rightView.setTextColor(color)
    }

    fun setRightViewEnabled(enabled: Boolean) {
        rightView.isEnabled = enabled
    }

    /** Keeps the bar below the status bar and the screen's status bar light. */
    fun showTitleBarLightCompat() {
        // Does nothing when the context has no activity.
        context.getActivity()?.applyTitleBar(Style.Light, this)
    }
}

/** Holds one of several top bar layouts, chosen at run time. */
class TitleBarMultiLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The inflated top bar, null until [setView]. */
    var view: View? = null
        private set

    private var onInflated: (View.() -> Unit)? = null

    fun setView(layout: Int) {
        removeAllViews()
        // inflate attaches the layout to this frame and returns the frame itself, so the bar is
        // read back as child 0; removeAllViews above makes sure child 0 is the new bar.
        view = inflate(context, layout, this).let { getChildAt(0) }
        view?.let { v -> onInflated?.invoke(v) }
    }

    /** Runs [block] on the bar now if it is inflated, and on each bar inflated later. */
    fun onLayoutInflater(block: View.() -> Unit) {
        onInflated = block
        // Stored before it runs, so a later setView replays it on the new bar; a new block
        // replaces the old one.
        view?.let(block)
    }
}
