/*
 * Sets end ellipsizing after the superclass constructor has applied the XML attributes, so this
 * overrides any ellipsize given in the layout; textViewStyle keeps the platform's default text
 * style.
 */
package com.welmenia.media.widget.text

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view that ends text cut at its line limit with an ellipsis. */
class TextViewEllipseEndFixed @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        ellipsize = TextUtils.TruncateAt.END
    }
}
