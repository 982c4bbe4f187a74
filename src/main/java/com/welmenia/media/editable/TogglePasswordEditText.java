/*
 * Extends AppCompatEditText with two optional icons drawn over its right side: a password toggle
 * flush with the visible right edge, and a clear button placed to its left. init reads the
 * drawables, spacing and enable flags from the AHideClearEditText attributes. onDraw paints the
 * icons from that state, and onTouchEvent tests a finger release against the same positions,
 * either switching between masked and plain text or emptying the field. mPasswordVisible decides
 * which password drawable is drawn, measured and hit-tested.
 */
package com.welmenia.media.editable;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class TogglePasswordEditText extends AppCompatEditText {

    private boolean mCloseEnabled;
    private boolean mPasswordEnabled = false;
    /**
     * False pairs with masked text and the close drawable. onTouchEvent flips it together with the
     * transformation method.
     */
    private boolean mPasswordVisible = false;
    private Drawable mCloseDrawable;
    private Drawable mPasswordTogDrawableOpen;
    private Drawable passwordTogDrawableClose;
    /**
     * Gap in dp between the clear icon and the password icon, converted with dp2px when the clear
     * icon is placed.
     */
    private int drawableDistance = 6;
    /**
     * onDraw needs this to be true, along with closeTogEnabled and non-empty text, before it draws
     * the clear icon. It starts as true.
     */
    boolean isFocused = true;

    public TogglePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Without attributes every drawable stays null and both features stay disabled.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AHideClearEditText);
            mPasswordTogDrawableOpen = ta.getDrawable(R.styleable.AHideClearEditText_passwordTogDrawableOpen);
            passwordTogDrawableClose = ta.getDrawable(R.styleable.AHideClearEditText_passwordTogDrawableClose);
            mCloseDrawable = ta.getDrawable(R.styleable.AHideClearEditText_closeTogDrawable);
            // Read as a plain integer number of dp, defaulting to 6.
            drawableDistance = ta.getInteger(R.styleable.AHideClearEditText_drawableDistance, 6);
            if (mCloseDrawable != null) {
                // Bounds start at the origin with the intrinsic size, so later drawing only needs
                // a canvas translate to place each icon.
                mCloseDrawable.setBounds(
                        0,
                        0,
                        mCloseDrawable.getIntrinsicWidth(),
                        mCloseDrawable.getIntrinsicHeight());
            }
            if (mPasswordTogDrawableOpen != null) {
                mPasswordTogDrawableOpen.setBounds(
                        0,
                        0,
                        mPasswordTogDrawableOpen.getIntrinsicWidth(),
                        mPasswordTogDrawableOpen.getIntrinsicHeight());
            }
            if (passwordTogDrawableClose != null) {
                passwordTogDrawableClose.setBounds(
                        0,
                        0,
                        passwordTogDrawableClose.getIntrinsicWidth(),
                        passwordTogDrawableClose.getIntrinsicHeight());
            }
            mCloseEnabled = ta.getBoolean(R.styleable.AHideClearEditText_closeTogEnabled, false);
            mPasswordEnabled = ta.getBoolean(R.styleable.AHideClearEditText_passwordTogEnabled, false);
            ta.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCloseEnabled&&isFocused&&getText().toString().length()>0) {
            closeDraw(canvas);
        }
        // The password icon is drawn whenever the feature is on, even when the text is empty.
        if (mPasswordEnabled) {
            if (mPasswordVisible) {
                passwordDrawOpen(canvas);
            } else {
                passwordDrawClose(canvas);
            }
        }
    }

    /**
     * Right edge of the visible area in the view's own coordinates. Both password icons are
     * right-aligned to it.
     */
    private int getRect() {
        Rect rect = new Rect();
        getLocalVisibleRect(rect);
        return rect.right;
    }

    // The clear icon sits left of the password toggle icon, separated by drawableDistance dp.
    private int getCloseTranslateX() {
        Rect rect = new Rect();
        getLocalVisibleRect(rect);
        int passwordWidth = mPasswordEnabled ? mPasswordVisible ?
                mPasswordTogDrawableOpen.getIntrinsicWidth() : passwordTogDrawableClose.getIntrinsicWidth() : 0;
        // Example: with a right edge of 600, a password icon width of 48, a clear icon width of
        // 40, and 6 dp at density 2 giving 12, the clear icon's left edge is 600 - 48 - 40 - 12 =
        // 500.
        return rect.right - passwordWidth - mCloseDrawable.getIntrinsicWidth() - ( dp2px(drawableDistance));
    }

    private void closeDraw(Canvas canvas) {
        // save and restore keep this translate from shifting anything drawn afterwards.
        canvas.save();
        canvas.translate(getCloseTranslateX(),
                getHeight() / 2 - mCloseDrawable.getIntrinsicHeight() / 2);
        if (mCloseDrawable != null) {
            mCloseDrawable.draw(canvas);
        }
        canvas.restore();
    }

    private void passwordDrawOpen(Canvas canvas) {
        canvas.save();
        canvas.translate(getRect() - (mPasswordTogDrawableOpen.getIntrinsicWidth()),
                getHeight() / 2 - mPasswordTogDrawableOpen.getIntrinsicHeight() / 2);
        if (mPasswordTogDrawableOpen != null) {
            mPasswordTogDrawableOpen.draw(canvas);
        }
        canvas.restore();
    }

    private void passwordDrawClose(Canvas canvas) {
        canvas.save();
        canvas.translate(getRect() - (passwordTogDrawableClose.getIntrinsicWidth()),
                getHeight() / 2 - passwordTogDrawableClose.getIntrinsicHeight() / 2);
        if (passwordTogDrawableClose != null) {
            passwordTogDrawableClose.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger-up action is tested, so a tap acts once, on release.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The password toggle is checked before the clear icon, so a release that falls in
            // both hit areas toggles visibility instead of clearing.
            if (mPasswordEnabled) {
                if (mPasswordVisible) {
                    if ((event.getX() > getRect() - mPasswordTogDrawableOpen.getIntrinsicWidth())
                            && (event.getY() > getHeight() / 2 - mPasswordTogDrawableOpen.getIntrinsicHeight() / 2)
                            && (event.getY() < getHeight() / 2 + mPasswordTogDrawableOpen.getIntrinsicHeight() / 2)) {
                        // Returning true after the switch keeps the base EditText from also
                        // handling this release.
                        setTransformationMethod(PasswordTransformationMethod.getInstance());
                        mPasswordVisible = false;
                        return true;
                    }
                } else {
                    if ((event.getX() > getRect() - (passwordTogDrawableClose.getIntrinsicWidth()))
                            && (event.getY() > getHeight() / 2 - passwordTogDrawableClose.getIntrinsicHeight() / 2)
                            && (event.getY() < getHeight() / 2 + passwordTogDrawableClose.getIntrinsicHeight() / 2)) {
                        setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        mPasswordVisible = true;
                        return true;
                    }
                }
            }
            if (mCloseEnabled) {
                // The hit box spans the clear icon's width from getCloseTranslateX and its height
                // around the vertical center, with the edges excluded.
                if ((event.getX() > getCloseTranslateX())
                        && (event.getX() < getCloseTranslateX() + mCloseDrawable.getIntrinsicWidth())
                        && (event.getY() > getHeight() / 2 - mCloseDrawable.getIntrinsicHeight() / 2)
                        && (event.getY() < getHeight() / 2 + mCloseDrawable.getIntrinsicHeight() / 2)) {
                    setText("");
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public int dp2px(float dpValue) {
        // Density comes from the system display metrics rather than from this view's context.
        Resources resources = Resources.getSystem();
        float scale = resources.getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds the result: 6 dp at density 2.75 is 16.5 + 0.5 =
        // 17 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
