// Stand-in for Toaster's ToastParams: what one toast shows (text, style, duration 0 short / 1 long).
package com.hjq.toast;

import com.hjq.toast.style.CustomToastStyle;

public class ToastParams {
    public CharSequence text;
    public CustomToastStyle style;
    public int duration;
}
