/*
 * The two-argument constructor lets layout inflation build this TogglePasswordEditText subclass,
 * passing both arguments straight up.
 */
package com.welmenia.media.editable;

import android.content.Context;
import android.util.AttributeSet;

/** The layouts' name for the password field with clear and show/hide toggles. */
public class AHideClearEditText extends TogglePasswordEditText {
    public AHideClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
