// Stand-in for Toaster's CustomToastStyle: a toast layout (its text in @android:id/message) with gravity and offsets.
package com.hjq.toast.style;

public class CustomToastStyle {
    public final int layoutId;
    public final int gravity;
    public final int xOffset;
    public final int yOffset;

    public CustomToastStyle(int layoutId, int gravity, int xOffset, int yOffset) {
        this.layoutId = layoutId;
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }
}
