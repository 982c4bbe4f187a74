/*
 * Abstract FrameLayout base for one bottom-bar tab. Its three constructors only pass through to
 * FrameLayout, so a subclass can be built in code or inflated from XML with attributes and a
 * default style. Callers then drive each tab through the abstract setters for checked state,
 * message badge, drawables and title.
 */
package com.welmenia.media.navigation.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** One tab of the bottom bar. */
public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param isAdaptTheme true while the selected tab asks the bar for its own (dark) theme
     */
    public abstract void setChecked(boolean checked, boolean isAdaptTheme);

    /**
     * Whether a badge shows is set apart from its count in setMessageNumber, and each subclass
     * decides how the two combine.
     */
    public abstract void setHasMessage(boolean hasMessage);

    public abstract void setMessageNumber(int number);

    public abstract void setDefaultDrawable(Drawable drawable);

    public abstract void setSelectedDrawable(Drawable drawable);

    public abstract void setTitle(String title);

    public abstract String getTitle();
}
