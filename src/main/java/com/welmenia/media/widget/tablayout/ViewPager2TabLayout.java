/*
 * Keeps a tab strip and a ViewPager2 on the same page and forwards each settled page to an
 * optional listener. Pager callbacks call TabStrip's setCurrentTab directly, so they never move
 * the pager back; taps use the override, which jumps the pager without animation. A start tab
 * given with setInitCurrentTab before binding is applied once the pager is bound.
 */
package com.welmenia.media.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Arrays;

/** Tabs bound to a ViewPager2. */
public class ViewPager2TabLayout extends TabStrip {

    /** Told each time the pager settles on a page. */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private ViewPager2 viewPager;
    private OnPageChangeListener pageChangeListener;
    /**
     * A value of -1 means no start tab was requested; binding then follows the pager's own current
     * page.
     */
    private int initTab = -1;

    public ViewPager2TabLayout(Context context) {
        super(context);
    }

    public ViewPager2TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPager2TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewPager(ViewPager2 vp, String[] titles) {
        viewPager = vp;
        this.titles.clear();
        this.titles.addAll(Arrays.asList(titles));
        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                ViewPager2TabLayout.super.setCurrentTab(position);
                if (pageChangeListener != null) pageChangeListener.onPageSelected(position);
            }
        });
        notifyDataSetChanged();
        // The start tab goes through the override so the pager also jumps to it.
        if (initTab >= 0) setCurrentTab(initTab);
        else super.setCurrentTab(vp.getCurrentItem());
    }

    /** The tab to show first, applied now or when the pager is set. */
    public void setInitCurrentTab(int position) {
        initTab = position;
        if (viewPager != null) setCurrentTab(position);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        // The pager moves only when it shows another page; its callback then selects the same tab
        // again, which just restyles.
        if (viewPager != null && viewPager.getCurrentItem() != currentTab) viewPager.setCurrentItem(currentTab, false);
    }

    /** Selects the tab; the pager follows with or without its scroll animation. */
    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        super.setCurrentTab(currentTab);
        if (viewPager != null && viewPager.getCurrentItem() != currentTab) viewPager.setCurrentItem(currentTab, smoothScroll);
    }
}
