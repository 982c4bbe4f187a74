/*
 * A horizontal LinearLayout that owns a list of BaseTabItem views and the index of the checked
 * one. initialize replaces the tabs and routes each tab's click either to setSelect or to the
 * disabled-position listener. It then makes a silent first selection. setSelect moves the checked
 * state and then tells the registered listeners, while the badge setters forward to the tab at an
 * index.
 */
package com.welmenia.media.navigation.internal;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.welmenia.media.navigation.item.BaseTabItem;
import com.welmenia.media.navigation.listener.OnTabItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/** The row of tabs: equal widths, one selected; a disabled position only reports its clicks. */
public class CustomItemLayout extends LinearLayout {

    private final List<BaseTabItem> items = new ArrayList<>();
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private View.OnClickListener disableClickListener;
    private boolean enableSelectedRefreshAll;
    /**
     * refreshAtPosition and disableItemAtPosition use -1 for none, and selected stays -1 until the
     * first setSelect.
     */
    private int refreshAtPosition = -1;
    private int disableItemAtPosition = -1;
    private int selected = -1;

    public CustomItemLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void initialize(List<BaseTabItem> items, boolean animateLayoutChanges, boolean enableSelectedRefreshAll,
                           int refreshAtPosition, int disableItemAtPosition) {
        this.items.clear();
        // The tabs are copied, so later changes to the caller's list do not reach this layout.
        this.items.addAll(items);
        this.enableSelectedRefreshAll = enableSelectedRefreshAll;
        this.refreshAtPosition = refreshAtPosition;
        this.disableItemAtPosition = disableItemAtPosition;
        setLayoutTransition(animateLayoutChanges ? new LayoutTransition() : null);
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            BaseTabItem item = items.get(i);
            item.setChecked(false, false);
            // Width 0 with weight 1 splits the row evenly; for example, four tabs on a 1080-pixel
            // row get 270 each.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            item.setOnClickListener(v -> {
                // The disabled position is read from the field at click time, and its clicks never
                // change the selection.
                if (index == this.disableItemAtPosition) {
                    if (disableClickListener != null) disableClickListener.onClick(v);
                } else {
                    setSelect(index, true);
                }
            });
        }
        // selected is cleared so the first selection is not taken as a repeat. Position 1 is
        // chosen when position 0 is disabled and another tab exists, but a single tab is selected
        // even if disabled. No listener hears this selection.
        selected = -1;
        if (!items.isEmpty()) setSelect(disableItemAtPosition == 0 && items.size() > 1 ? 1 : 0, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row takes the whole width it is offered, so the tabs share it equally.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    /** Selects [index]; with [listener] the tab listeners hear of it (or of a repeat). */
    public void setSelect(int index, boolean listener) {
        if (index < 0 || index >= items.size()) return;
        if (index == selected) {
            if (listener) for (OnTabItemSelectedListener l : listeners) l.onRepeat(index);
            return;
        }
        int old = selected;
        selected = index;
        // adapt is true only when refresh-all is on and the new tab is refreshAtPosition. Without
        // refresh-all, only the new and old tabs change, e.g. moving from 0 to 2 unchecks 0 and
        // checks 2. With refresh-all, every tab is reset.
        boolean adapt = enableSelectedRefreshAll && selected == refreshAtPosition;
        for (int i = 0; i < items.size(); i++) {
            if (i == selected || i == old || enableSelectedRefreshAll) items.get(i).setChecked(i == selected, adapt);
        }
        // Listeners run after selected is updated, so getSelected inside a callback returns the
        // new index.
        if (listener) for (OnTabItemSelectedListener l : listeners) l.onSelected(selected, old);
    }

    public int getSelected() {
        return selected;
    }

    public int getItemCount() {
        return items.size();
    }

    public void setHasMessage(int index, boolean hasMessage) {
        if (index >= 0 && index < items.size()) items.get(index).setHasMessage(hasMessage);
    }

    public void setMessageNumber(int index, int number) {
        if (index >= 0 && index < items.size()) items.get(index).setMessageNumber(number);
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    public void setOnDisableAtPositionClickListener(View.OnClickListener listener) {
        disableClickListener = listener;
    }
}
