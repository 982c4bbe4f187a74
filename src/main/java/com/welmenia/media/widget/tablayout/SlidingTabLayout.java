/*
 * Keeps a tab strip and a ViewPager on the same page in both directions. Taps go through the
 * overridden setCurrentTab, which moves the pager only when it is on another page. Pager swipes
 * come back through a page listener that calls TabStrip's setCurrentTab directly, so the pager is
 * not told to move again. The overloads that take fragments first install an adapter built from
 * the right fragment manager, then bind as the plain overload does.
 */
package com.welmenia.media.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Tabs bound to a ViewPager; given fragments, it also makes the pager's adapter. */
public class SlidingTabLayout extends TabStrip {

    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        viewPager = vp;
        this.titles.clear();
        this.titles.addAll(Arrays.asList(titles));
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                SlidingTabLayout.super.setCurrentTab(position);
            }
        });
        notifyDataSetChanged();
        // Takes the pager's current page without calling back into the pager.
        super.setCurrentTab(vp.getCurrentItem());
    }

    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity activity, List<? extends Fragment> fragments) {
        vp.setAdapter(new Pages(activity.getSupportFragmentManager(), fragments, titles));
        setViewPager(vp, titles);
    }

    public void setViewPager(ViewPager vp, String[] titles, Fragment parent, List<? extends Fragment> fragments) {
        vp.setAdapter(new Pages(parent.getChildFragmentManager(), fragments, titles));
        setViewPager(vp, titles);
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        if (viewPager != null && viewPager.getCurrentItem() != currentTab) viewPager.setCurrentItem(currentTab);
    }

    private static class Pages extends FragmentPagerAdapter {
        private final List<Fragment> fragments;
        private final String[] titles;

        Pages(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
            // Only the shown page's fragment reaches the resumed state; the others stop at
            // started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = new ArrayList<>(fragments);
            this.titles = titles;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes titles by page position, so the array needs at least as many entries as
            // there are fragments.
            return titles[position];
        }
    }
}
