/*
 * Draws a fixed column of 27 index characters in equal-height cells and maps touches to them. A
 * touch or drag calls onCharIndexChanged only when the finger enters a new cell, and calls
 * onCharIndexSelected on every down and move. On lift or cancel it passes null to
 * onCharIndexSelected.
 */
package com.welmenia.media.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/** A vertical A–Z index bar; touching it reports the letter under the finger. */
public class CharIndexView extends View {

    public interface OnCharIndexChangedListener {
        void onCharIndexChanged(char currentIndex);

        void onCharIndexSelected(String currentIndex);
    }

    private static final char[] CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCharIndexChangedListener listener;
    /**
     * A value of -1 means no finger is down, so the first cell touched is always reported as a
     * change.
     */
    private int current = -1;

    public CharIndexView(Context context) {
        this(context, null);
    }

    public CharIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CharIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setOnCharIndexChangedListener(OnCharIndexChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getHeight() / (float) CHARS.length;
        for (int i = 0; i < CHARS.length; i++) {
            // The baseline sits three quarters of the way down each cell; with a height of 540 px
            // each cell is 20 px and the first baseline is at 15 px.
            canvas.drawText(String.valueOf(CHARS[i]), getWidth() / 2f, cell * (i + 0.75f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / getHeight() * CHARS.length);
        // Clamped so a drag above or below the view still picks the first or last entry; for
        // example, a height of 540 and a y of 100 give 100 / 540 * 27 = 5.
        index = Math.max(0, Math.min(CHARS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != current) {
                    current = index;
                    if (listener != null) listener.onCharIndexChanged(CHARS[index]);
                }
                if (listener != null) listener.onCharIndexSelected(String.valueOf(CHARS[index]));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = -1;
                if (listener != null) listener.onCharIndexSelected(null);
                // Fires any click listener, and the click accessibility event, once per gesture.
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
