/*
 * Gives callers one object for the bottom bar by forwarding each call. Selection, badges and
 * listeners go to the CustomItemLayout. Pager binding and showing or hiding the bar go to the
 * wrapped BottomLayoutController. It holds no state beyond these two references.
 */
package com.welmenia.media.navigation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.navigation.internal.CustomItemLayout;
import com.welmenia.media.navigation.listener.OnTabItemSelectedListener;

/** Drives the bottom bar: selection, badges, and the pager it follows. */
public class NavigationController implements BottomLayoutController {

    private final BottomLayoutController controller;
    private final CustomItemLayout layout;

    public NavigationController(BottomLayoutController controller, CustomItemLayout layout) {
        this.controller = controller;
        this.layout = layout;
    }

    /**
     * Selects the tab and notifies the tab listeners, or reports a repeat when the index is
     * already selected. An index outside the tabs is ignored.
     */
    public void setSelect(int index) {
        layout.setSelect(index, true);
    }

    /**
     * With listener false, the selection changes but no onSelected or onRepeat is delivered.
     */
    public void setSelect(int index, boolean listener) {
        layout.setSelect(index, listener);
    }

    /**
     * Returns -1 until the layout has selected a tab, which initialize does whenever it is given
     * items.
     */
    public int getSelected() {
        return layout.getSelected();
    }

    public int getItemCount() {
        return layout.getItemCount();
    }

    /**
     * Badge calls with an index outside the tabs are ignored by the layout.
     */
    public void setHasMessage(int index, boolean hasMessage) {
        layout.setHasMessage(index, hasMessage);
    }

    public void setMessageNumber(int index, int number) {
        layout.setMessageNumber(index, number);
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        layout.addTabItemSelectedListener(listener);
    }

    public void setOnDisableAtPositionClickListener(View.OnClickListener listener) {
        layout.setOnDisableAtPositionClickListener(listener);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        controller.setupWithViewPager(viewPager);
    }

    @Override
    public void setupWithViewPager(ViewPager2 viewPager) {
        controller.setupWithViewPager(viewPager);
    }

    @Override
    public void hideBottomLayout() {
        controller.hideBottomLayout();
    }

    @Override
    public void showBottomLayout() {
        controller.showBottomLayout();
    }
}
