/*
 * A text watcher and a focus listener both call updateIcon. It puts clearIcon into the end
 * compound-drawable slot only while the field is focused and not empty. onTouchEvent treats a
 * finger lift over that slot as a tap on the icon and empties the text, which in turn makes the
 * watcher hide the icon.
 */
package com.welmenia.media.editable

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/** An edit field with a clear icon at its end while it has text and focus. */
open class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Sized at 1.2 times the text size, so 40px text gives a 48px square. mutate keeps these
     * changes off other users of the same system drawable.
     */
    private val clearIcon: Drawable? =
        ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)?.mutate()?.apply {
            val size = (textSize * 1.2f).toInt()
            setBounds(0, 0, size, size)
        }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateIcon()
        })
        // A caller that sets its own focus listener replaces this one, and the icon then stops
        // following focus.
        setOnFocusChangeListener { _, _ -> updateIcon() }
    }

    private fun updateIcon() {
        val show = hasFocus() && !text.isNullOrEmpty()
        val d = compoundDrawablesRelative
        // The start, top and bottom drawables are kept; only the end slot changes.
        setCompoundDrawablesRelative(d[0], d[1], if (show) clearIcon else null, d[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        // The hit zone runs from the icon's left edge to the view's right edge. For example, width
        // 600, paddingEnd 20 and a 48px icon match x from 532 upward.
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - icon.bounds.width()
        ) {
            setText("")
            // Consumes the lift so the base class does not also handle it as a normal tap.
            return true
        }
        return super.onTouchEvent(event)
    }
}
