// Stand-in for DslTabLayout's ViewPagerDelegate (fork com.sctvcloud.dsltablayout): moves a pager when a tab is picked.
package com.sctvcloud.dsltablayout;

/**
 * A picked tab reports its old and new index to the pager.
 */
public interface ViewPagerDelegate {
    void onSetCurrentItem(int fromIndex, int toIndex, boolean reselect, boolean fromUser);
}
