/*
 * Builds a horizontally scrolling row of tabs from the shared titles list and keeps their look in
 * step with one selected index. Subclasses fill titles and call notifyDataSetChanged, which
 * recreates one frame per title, each holding a text view and a hidden dot, and then restyles
 * them. Selection flows through setCurrentTab, which subclasses override to move their pager or
 * fragments. updateTabStyles recolours the titles, scrolls the selected tab toward the centre and
 * triggers onDraw, which paints the indicator under that tab.
 */
package com.welmenia.media.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenia.media.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs that scrolls sideways, with an indicator line under the current tab and an
 * optional dot on each tab. Subclasses tie the current tab to a pager or to fragments.
 */
public abstract class TabStrip extends HorizontalScrollView {

    protected final LinearLayout tabsContainer;
    protected final List<String> titles = new ArrayList<>();
    private final List<TextView> titleViews = new ArrayList<>();
    private final List<View> dots = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentTab;
    private int indicatorColor = Color.parseColor("#FF3D3D");
    private int textSelectColor = Color.parseColor("#E6000000");
    private int textUnselectColor = Color.parseColor("#99000000");
    private OnTabSelectListener listener;

    public TabStrip(Context context) {
        this(context, null);
    }

    public TabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill viewport stretches the tab row to the full width when the tabs are narrower than
        // the strip.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default; without this call the indicator would never be
        // painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected int dp(float value) {
        // Truncates toward zero; at a density of 3, dp(12) is 36 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Rebuilds the tabs from {@link #titles}. */
    public void notifyDataSetChanged() {
        // All tab views and dot references are discarded and rebuilt, so any dot shown earlier
        // comes back hidden.
        tabsContainer.removeAllViews();
        titleViews.clear();
        dots.clear();
        for (int i = 0; i < titles.size(); i++) {
            // Captured per tab so each click listener reports its own index.
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            tab.setPadding(dp(12), 0, dp(12), 0);
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            View dot = new View(getContext());
            GradientDrawable round = new GradientDrawable();
            round.setShape(GradientDrawable.OVAL);
            round.setColor(Color.RED);
            dot.setBackground(round);
            dot.setVisibility(GONE);
            tab.addView(dot, new FrameLayout.LayoutParams(dp(6), dp(6), Gravity.TOP | Gravity.END));
            tab.setOnClickListener(v -> onTabClick(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            titleViews.add(title);
            dots.add(dot);
        }
        // Falls back to the first tab when the list has shrunk below the old selection, which
        // leaves currentTab either a valid child index or 0 for an empty list.
        if (currentTab >= titles.size()) currentTab = 0;
        updateTabStyles();
    }

    protected void onTabClick(int position) {
        // A tap on the selected tab only reports a reselect. Other taps go through the overridable
        // setCurrentTab before the listener hears of them, so a subclass's pager has already been
        // asked to move.
        if (position == currentTab) {
            if (listener != null) listener.onTabReselect(position);
        } else {
            setCurrentTab(position);
            if (listener != null) listener.onTabSelect(position);
        }
    }

    /** Moves the selection; subclasses also move their pager. */
    public void setCurrentTab(int currentTab) {
        // Negative indexes are ignored, and so are indexes past the end, except while there are no
        // titles; a selection made before the data arrives is then kept until notifyDataSetChanged
        // checks it.
        if (currentTab < 0 || (currentTab >= titles.size() && !titles.isEmpty())) return;
        this.currentTab = currentTab;
        updateTabStyles();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    protected void updateTabStyles() {
        for (int i = 0; i < titleViews.size(); i++) {
            TextView view = titleViews.get(i);
            view.setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
            view.setSelected(i == currentTab);
        }
        if (currentTab < tabsContainer.getChildCount()) {
            View tab = tabsContainer.getChildAt(currentTab);
            // Scrolls so the tab's centre lines up with the strip's centre, never to the left of
            // 0. For example, a 360 px strip with a 100 px tab at 500 px gives 500 - 130 = 370.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until tab views exist or while currentTab has no matching child.
        if (currentTab >= tabsContainer.getChildCount()) return;
        View tab = tabsContainer.getChildAt(currentTab);
        // The indicator is 16 dp wide and 2 dp high, centred under the selected tab's frame and
        // touching the strip's bottom edge.
        float center = tab.getLeft() + tab.getWidth() / 2f;
        float half = dp(8);
        indicatorPaint.setColor(indicatorColor);
        canvas.drawRect(center - half, getHeight() - dp(2), center + half, getHeight(), indicatorPaint);
    }

    public int getTabCount() {
        return titles.size();
    }

    public TextView getTitleView(int position) {
        return titleViews.get(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabStyles();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabStyles();
    }

    /** Shows the dot on a tab. */
    public void showDot(int position) {
        if (position >= 0 && position < dots.size()) dots.get(position).setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        if (position >= 0 && position < dots.size()) dots.get(position).setVisibility(GONE);
    }

    /** Offsets a tab's dot from the tab's top end corner, in dp. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        if (position < 0 || position >= dots.size()) return;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) dots.get(position).getLayoutParams();
        // With leftPadding 6 at density 2, dp(12) is 24 and dp(6) is 12; 12 / 3 is 4, so the end
        // margin is 20 px. Large values bottom out at 0.
        lp.setMarginEnd(Math.max(0, dp(12) - dp(leftPadding) / 3));
        lp.topMargin = dp(bottomPadding);
        dots.get(position).setLayoutParams(lp);
    }
}
