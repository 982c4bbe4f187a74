/*
 * This is the contract for a bottom bar host: follow a ViewPager or ViewPager2, and hide or show
 * the bar.
 */
package com.welmenia.media.navigation;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

public interface BottomLayoutController {
    void setupWithViewPager(ViewPager viewPager);

    void setupWithViewPager(ViewPager2 viewPager);

    void hideBottomLayout();

    void showBottomLayout();
}
