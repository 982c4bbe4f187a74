// Stand-in for DslTabLayout's DslTabIndicator (fork com.sctvcloud.dsltablayout): the drawable drawn under (style 2) or over (style 1) the selected tab.
package com.sctvcloud.dsltablayout;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DslTabIndicator {
    private int indicatorStyle = 2;
    private int indicatorWidth;
    private int indicatorHeight;
    private int indicatorYOffset;
    /**
     * This is only stored and returned. draw always places the indicator at once, whereas
     * DslTabLayout animates it between tabs when this is true.
     */
    private boolean indicatorAnim;
    private Drawable indicatorDrawable;

    public void setIndicatorStyle(int style) { indicatorStyle = style; }
    public void setIndicatorWidth(int width) { indicatorWidth = width; }
    public void setIndicatorHeight(int height) { indicatorHeight = height; }
    public void setIndicatorYOffset(int offset) { indicatorYOffset = offset; }
    public void setIndicatorAnim(boolean anim) { indicatorAnim = anim; }
    public boolean getIndicatorAnim() { return indicatorAnim; }
    public Drawable getIndicatorDrawable() { return indicatorDrawable; }
    public void setIndicatorDrawable(Drawable drawable) { indicatorDrawable = drawable; }

    /** Draws the indicator for a tab occupying {@code tab}; width 0 spans the tab, height 0 takes the drawable's own or 2px. */
    void draw(Canvas canvas, Rect tab) {
        if (indicatorDrawable == null || indicatorStyle == 0 || tab.isEmpty()) return;
        int w = indicatorWidth > 0 ? indicatorWidth : tab.width();
        int h = indicatorHeight > 0 ? indicatorHeight : Math.max(indicatorDrawable.getIntrinsicHeight(), 2);
        int left = tab.centerX() - w / 2;
        int top = indicatorStyle == 1 ? tab.top + indicatorYOffset : tab.bottom - h - indicatorYOffset;
        indicatorDrawable.setBounds(left, top, left + w, top + h);
        indicatorDrawable.draw(canvas);
    }
}
