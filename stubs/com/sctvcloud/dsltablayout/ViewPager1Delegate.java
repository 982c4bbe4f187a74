// Stand-in for DslTabLayout's ViewPager1Delegate (fork com.sctvcloud.dsltablayout): keeps a ViewPager and a DslTabLayout on the same index.
package com.sctvcloud.dsltablayout;

import androidx.viewpager.widget.ViewPager;

public class ViewPager1Delegate implements ViewPagerDelegate {
    private final ViewPager viewPager;

    private ViewPager1Delegate(ViewPager viewPager, final DslTabLayout tabLayout) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentItem(position, true, false);
            }
        });
    }

    public static ViewPager1Delegate install(ViewPager viewPager, DslTabLayout tabLayout) {
        ViewPager1Delegate delegate = new ViewPager1Delegate(viewPager, tabLayout);
        tabLayout._viewPagerDelegate = delegate;
        return delegate;
    }

    @Override
    public void onSetCurrentItem(int fromIndex, int toIndex, boolean reselect, boolean fromUser) {
        if (fromUser && toIndex >= 0 && viewPager.getCurrentItem() != toIndex) {
            viewPager.setCurrentItem(toIndex, Math.abs(toIndex - fromIndex) <= 1);
        }
    }
}
