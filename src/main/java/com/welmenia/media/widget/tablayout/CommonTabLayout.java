/*
 * Keeps a set of fragments in one container in step with the selected tab, showing the current one
 * and hiding the rest. The four-argument setTabData adds each fragment that is not yet added,
 * hides all of them, rebuilds the tab titles and then shows the current fragment. Every later
 * setCurrentTab, including taps routed through TabStrip.onTabClick, repeats that show and hide
 * pass.
 */
package com.welmenia.media.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welmenia.media.widget.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

/** Tabs from tab entities; given fragments, it shows the current tab's fragment in a container. */
public class CommonTabLayout extends TabStrip {

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;

    public CommonTabLayout(Context context) {
        super(context);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabData(List<? extends CustomTabEntity> tabs) {
        titles.clear();
        // Only each entity's title is used; a null list leaves no tabs.
        if (tabs != null) for (CustomTabEntity tab : tabs) titles.add(tab.getTabTitle());
        notifyDataSetChanged();
    }

    public void setTabData(List<? extends CustomTabEntity> tabs, FragmentManager fm, int containerViewId,
                           List<? extends Fragment> fragments) {
        fragmentManager = fm;
        // Copied, so later changes to the caller's list do not shift which fragment belongs to
        // which tab.
        this.fragments = fragments == null ? new ArrayList<>() : new ArrayList<>(fragments);
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : this.fragments) {
            if (!fragment.isAdded()) transaction.add(containerViewId, fragment);
            transaction.hide(fragment);
        }
        // Allowing state loss means the commit does not throw after the host has saved its state.
        transaction.commitAllowingStateLoss();
        setTabData(tabs);
        showFragment();
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        showFragment();
    }

    private void showFragment() {
        if (fragmentManager == null || fragments == null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fragments are matched to tabs by index, and every fragment other than the current one is
        // hidden.
        for (int i = 0; i < fragments.size(); i++) {
            if (i == getCurrentTab()) transaction.show(fragments.get(i));
            else transaction.hide(fragments.get(i));
        }
        transaction.commitAllowingStateLoss();
    }
}
