/*
 * Hosts a bottom tab bar assembled through CustomBuilder: build() swaps every child for one
 * CustomItemLayout and wraps it in a NavigationController driven by the inner Controller. Tab taps
 * are pushed to an attached ViewPager or ViewPager2 and then to the outside listener. Page changes
 * from either pager are pushed back into the controller, and each side checks the current
 * selection first so the two do not keep feeding each other. Controller also slides the whole view
 * down and back with a translationY animation. The selected index survives instance-state save and
 * restore once build() has run.
 */
package com.welmenia.media.navigation;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.navigation.internal.CustomItemLayout;
import com.welmenia.media.navigation.item.BaseTabItem;
import com.welmenia.media.navigation.listener.OnTabItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class PageNavigationView extends ViewGroup {

    /**
     * Bundle key under which the superclass state is nested when the selection is saved.
     */
    private static final String INSTANCE_STATUS = "INSTANCE_STATUS";
    private ViewPager2 mViewPager2;
    private ViewPager mViewPager;
    private NavigationController mNavigationController;
    /**
     * Bridge listener installed on every controller built here; it reads mTabItemSelectedListener
     * at call time, so setTabSelectedListener works before or after build().
     */
    private final OnTabItemSelectedListener mTabItemListener = new OnTabItemSelectedListener() {
        @Override
        public void onSelected(int index, int old) {
            if (mViewPager != null) {
                // Passing false jumps straight to the page without a smooth scroll.
                mViewPager.setCurrentItem(index, false);
            }
            if (mViewPager2 != null) {
                mViewPager2.setCurrentItem(index, false);
            }
            if (mTabItemSelectedListener != null) {
                mTabItemSelectedListener.onSelected(index, old);
            }
        }

        @Override
        public void onRepeat(int index) {
            if (mTabItemSelectedListener != null) {
                mTabItemSelectedListener.onRepeat(index);
            }
        }
    };

    private ViewPagerPageChangeListener mPageChangeListener;
    private ViewPager2PageChangeListener mViewPager2ChangeListener;
    /**
     * Unlike the tab listener, this one is handed to the controller only inside build(), so it
     * must be set before build() to take effect.
     */
    private View.OnClickListener mOnDisableAtPositionClickListener;

    private OnTabItemSelectedListener mTabItemSelectedListener;

    /**
     * Bundle key holding the selected tab index.
     */
    private final String STATUS_SELECTED = "STATUS_SELECTED";

    /**
     * Pixel padding read from XML and applied to the item layout, not to this view.
     */
    private int mTabPaddingTop;
    private int mTabPaddingBottom;

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageNavigationView(Context context, @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view's own padding is forced to zero; the top and bottom attributes are used on the
        // child layout instead.
        setPadding(0, 0, 0, 0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PageNavigationView);
        if (typedArray.hasValue(R.styleable.PageNavigationView_NavigationPaddingTop)) {
            mTabPaddingTop = typedArray.getDimensionPixelSize(R.styleable.PageNavigationView_NavigationPaddingTop, 0);
        }
        if (typedArray.hasValue(R.styleable.PageNavigationView_NavigationPaddingBottom)) {
            mTabPaddingBottom = typedArray.getDimensionPixelSize(R.styleable.PageNavigationView_NavigationPaddingBottom, 0);
        }
        typedArray.recycle();
    }

    public void setTabSelectedListener(OnTabItemSelectedListener listener) {
        mTabItemSelectedListener = listener;
    }

    public void setOnDisableAtPositionClickListener(View.OnClickListener listener) {
        mOnDisableAtPositionClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        // The measured size starts from the spec sizes and only grows. With a width spec of 1080
        // and a child measuring 1000, the result is 1080; a child of 1200 gives 1200. The spec
        // mode is not checked, so an UNSPECIFIED spec of size 0 yields the largest child size.
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);

        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == View.GONE) {
                continue;
            }
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            measureWidth = Math.max(measureWidth, view.getMeasuredWidth());
            measureHeight = Math.max(measureHeight, view.getMeasuredHeight());
        }

        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
        int count = getChildCount();

        int right = i2 - i;
        int bottom = i3 - i1;

        for (int j = 0; j < count; j++) {
            View view = getChildAt(j);

            if (view.getVisibility() == View.GONE) {
                continue;
            }

            // Every visible child is placed at the origin and stretched to the full width and
            // height, so children overlap.
            view.layout(0, 0, right, bottom);
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return PageNavigationView.class.getName();
    }

    public CustomBuilder newBuilder() {
        return new CustomBuilder();
    }

    /**
     * Controller behind the NavigationController; the pager fields it sets are shared with the
     * outer view and its tab listener.
     */
    private class Controller implements BottomLayoutController {
        private ObjectAnimator animator;
        private boolean hide = false;

        @Override
        public void setupWithViewPager(ViewPager viewPager) {
            if (viewPager != null) {
                mViewPager = viewPager;
                if (mPageChangeListener != null) {
                    // Removing before adding keeps the same listener from being registered twice
                    // when setup is called again.
                    mViewPager.removeOnPageChangeListener(mPageChangeListener);
                } else {
                    mPageChangeListener = new ViewPagerPageChangeListener();
                }

                // The page listener is added only when a controller exists; if this runs before
                // build() sets mNavigationController, the pager is stored but never listened to.
                if (mNavigationController != null) {
                    int currentItem = mViewPager.getCurrentItem();
                    // Syncs the tab to the pager's current page first, so both start on the same
                    // index.
                    if (mNavigationController.getSelected() != currentItem) {
                        mNavigationController.setSelect(currentItem);
                    }

                    mViewPager.addOnPageChangeListener(mPageChangeListener);
                }
            }
        }

        @Override
        public void setupWithViewPager(ViewPager2 viewPager) {
            if (viewPager != null) {
                mViewPager2 = viewPager;
                if (mViewPager2ChangeListener != null) {
                    mViewPager2.unregisterOnPageChangeCallback(mViewPager2ChangeListener);
                } else {
                    mViewPager2ChangeListener = new ViewPager2PageChangeListener();
                }

                if (mNavigationController != null) {
                    int currentItem = mViewPager2.getCurrentItem();
                    if (mNavigationController.getSelected() != currentItem) {
                        mNavigationController.setSelect(currentItem);
                    }

                    mViewPager2.registerOnPageChangeCallback(mViewPager2ChangeListener);
                }
            }
        }

        @Override
        public void hideBottomLayout() {
            // The hide flag turns repeated calls into no-ops, so the animation starts at most once
            // per hide.
            if (!hide) {
                hide = true;
                getAnimator().start();
            }
        }

        @Override
        public void showBottomLayout() {
            if (hide) {
                hide = false;
                // Reversing plays the same animation back from its end value to 0.
                getAnimator().reverse();
            }
        }

        private ObjectAnimator getAnimator() {
            if (animator == null) {
                // The end value is taken from getHeight() when the animator is first created and
                // is never updated. A later height change is not reflected, and a height of 0 at
                // that moment means hiding moves nothing.
                animator = ObjectAnimator.ofFloat(PageNavigationView.this, "translationY", 0f,
                        PageNavigationView.this.getHeight());
                animator.setDuration(300);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
            }
            return animator;
        }
    }

    /**
     * 侦听ViewPager2页面更改
     * */
    private class ViewPager2PageChangeListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Only a page that differs from the selected tab is pushed to the controller, so a
            // page change caused by a tab tap is not applied a second time.
            if (mNavigationController != null && mNavigationController.getSelected() != position) {
                mNavigationController.setSelect(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    }

    /**
     * 侦听ViewPager页面更改
     * */
    private class ViewPagerPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (mNavigationController != null && mNavigationController.getSelected() != position) {
                mNavigationController.setSelect(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public class CustomBuilder {
        private final List<BaseTabItem> items;
        private boolean animateLayoutChanges;
        private boolean enableSelectedRefreshAll;
        private int refreshAtPosition;
        private int disableItemAtPosition;

        CustomBuilder() {
            items = new ArrayList<>();
            animateLayoutChanges = false;
            enableSelectedRefreshAll = false;
            // -1 is the default for both positions when the caller sets none.
            refreshAtPosition = -1;
            disableItemAtPosition = -1;
        }

        public NavigationController build() {
            // An empty builder fails fast with a RuntimeException.
            if (items.size() == 0) {
                throw new RuntimeException("must add a navigation item");
            }

            CustomItemLayout layout = new CustomItemLayout(getContext());
            layout.initialize(items, animateLayoutChanges, enableSelectedRefreshAll, refreshAtPosition, disableItemAtPosition);
            layout.setPadding(0, mTabPaddingTop, 0, mTabPaddingBottom);

            // Any earlier layout is removed, so calling build() again replaces the tab bar and the
            // stored controller.
            removeAllViews();
            addView(layout);

            // A new Controller is made on each build, so its hide state and animator start fresh.
            mNavigationController = new NavigationController(new Controller(), layout);
            mNavigationController.addTabItemSelectedListener(mTabItemListener);
            mNavigationController.setOnDisableAtPositionClickListener(mOnDisableAtPositionClickListener);
            return mNavigationController;
        }

        public CustomBuilder addItem(BaseTabItem controller) {
            items.add(controller);
            return this;
        }

        public CustomBuilder enableAnimateLayoutChanges() {
            animateLayoutChanges = true;
            return this;
        }

        public CustomBuilder enableSelectedRefreshAll() {
            enableSelectedRefreshAll = true;
            return this;
        }

        public CustomBuilder refreshAtPosition(int position) {
            refreshAtPosition = position;
            return this;
        }

        public CustomBuilder disableItemAtPosition(int position) {
            disableItemAtPosition = position;
            return this;
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Without a controller there is no selection, so the plain superclass state is returned
        // unwrapped.
        if (mNavigationController == null) {
            return super.onSaveInstanceState();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(INSTANCE_STATUS, super.onSaveInstanceState());
        bundle.putInt(STATUS_SELECTED, mNavigationController.getSelected());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // A missing key reads as 0, the same value as a saved first tab.
            int selected = bundle.getInt(STATUS_SELECTED, 0);
            Parcelable parcelable = bundle.getParcelable(INSTANCE_STATUS);
            super.onRestoreInstanceState(parcelable);
            // Index 0 is never re-applied, and nothing is restored if build() has not yet run. For
            // example, a saved 2 calls setSelect(2) only when the controller already exists.
            if (selected != 0 && mNavigationController != null) {
                mNavigationController.setSelect(selected);
            }
            return;
        }
        // State saved without a controller is not a Bundle and goes straight to the superclass.
        super.onRestoreInstanceState(state);
    }
}
