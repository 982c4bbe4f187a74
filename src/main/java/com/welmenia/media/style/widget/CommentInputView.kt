/*
 * An edit text that can block copy and paste when the global configuration forbids it. When
 * blocked, long-click is turned off once at construction. After that, each touch clears focus, and
 * each touch-down switches off the insertion handle by reflection before the normal touch handling
 * runs. The flag is read again on every event, so the touch behaviour follows later changes but
 * long-click does not.
 */
package com.welmenia.media.style.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.welmenia.media.global.Configuration

class CommentInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {
    init {
        if (!Configuration.getInstance().globalCanCopyPaste()) {
            isLongClickable = false
        }
        // Both branches return false, so every event still reaches onTouchEvent; the listener only
        // adds clearFocus while copy and paste is off.
        setOnTouchListener { _, event ->
            if (!Configuration.getInstance().globalCanCopyPaste()) {
                clearFocus()
                false
            } else {
                false
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && !Configuration.getInstance().globalCanCopyPaste()) {
            setInsertionDisabled()
        }
        // The insertion controller is switched off before super handles the touch-down, so the
        // default handling of the same gesture already sees it disabled.
        return super.onTouchEvent(event)
    }

    // Turns off the insertion handle through the hidden android.widget.Editor field.
    private fun setInsertionDisabled() {
        // Any reflection failure, for example a missing field, is swallowed and the view keeps its
        // default editing behaviour.
        try {
            val editorField = TextView::class.java.getDeclaredField("mEditor")
            editorField.isAccessible = true
            val editorObject = editorField.get(this)

            val editorClass = Class.forName("android.widget.Editor")
            val mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled")
            mInsertionControllerEnabledField.isAccessible = true
            mInsertionControllerEnabledField.set(editorObject, false)
        } catch (ignored: Exception) {
        }
    }


}
