// Stand-in for DslTabLayout's DslTabLayoutConfig (fork com.sctvcloud.dsltablayout): colours, item styling hooks and the selection listener.
package com.sctvcloud.dsltablayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public class DslTabLayoutConfig {
    private final DslTabLayout tabLayout;
    private int tabSelectColor = 0xFFFFFFFF;
    private int tabDeselectColor = 0xFF999999;

    private Function4<Integer, List<Integer>, Boolean, Boolean, Unit> onSelectIndexChange;
    private Function3<View, Integer, Boolean, Unit> onStyleItemView;
    private Function2<View, Integer, View> onGetTextStyleView;
    private Function2<View, Integer, View> onGetIcoStyleView;

    DslTabLayoutConfig(DslTabLayout layout) {
        tabLayout = layout;
        onSelectIndexChange = (from, selected, reselect, fromUser) -> {
            ViewPagerDelegate delegate = tabLayout._viewPagerDelegate;
            if (delegate != null && !selected.isEmpty()) {
                delegate.onSetCurrentItem(from, selected.get(selected.size() - 1), reselect, fromUser);
            }
            return Unit.INSTANCE;
        };
        onStyleItemView = (view, index, select) -> {
            onUpdateItemStyle(view, index, select);
            return Unit.INSTANCE;
        };
        onGetTextStyleView = (view, index) -> view instanceof TextView ? view : null;
        onGetIcoStyleView = (view, index) -> view instanceof ImageView ? view : null;
    }

    public int getTabSelectColor() { return tabSelectColor; }
    public void setTabSelectColor(int color) { tabSelectColor = color; }
    public int getTabDeselectColor() { return tabDeselectColor; }
    public void setTabDeselectColor(int color) { tabDeselectColor = color; }

    public Function4<Integer, List<Integer>, Boolean, Boolean, Unit> getOnSelectIndexChange() { return onSelectIndexChange; }
    public void setOnSelectIndexChange(Function4<Integer, List<Integer>, Boolean, Boolean, Unit> listener) { onSelectIndexChange = listener; }
    public Function3<View, Integer, Boolean, Unit> getOnStyleItemView() { return onStyleItemView; }
    public void setOnStyleItemView(Function3<View, Integer, Boolean, Unit> styler) { onStyleItemView = styler; }
    public Function2<View, Integer, View> getOnGetTextStyleView() { return onGetTextStyleView; }
    public void setOnGetTextStyleView(Function2<View, Integer, View> getter) { onGetTextStyleView = getter; }
    public Function2<View, Integer, View> getOnGetIcoStyleView() { return onGetIcoStyleView; }
    public void setOnGetIcoStyleView(Function2<View, Integer, View> getter) { onGetIcoStyleView = getter; }

    /** The default item styling: the text view takes the select or deselect colour. */
    public void onUpdateItemStyle(View itemView, int index, boolean select) {
        // Text is found only when the item view is itself a TextView, and only its colour changes.
        // The icon from onGetIcoStyleView is never styled in this stub, whereas DslTabLayout can
        // also find text by id and tint icons.
        View text = onGetTextStyleView.invoke(itemView, index);
        if (text instanceof TextView) ((TextView) text).setTextColor(select ? tabSelectColor : tabDeselectColor);
    }
}
