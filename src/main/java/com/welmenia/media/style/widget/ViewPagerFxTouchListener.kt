/*
 * Keeps the outer parent, such as a ViewPager, from taking over touches while the floating button
 * is pressed or dragged, and hands touches back when the finger lifts.
 */
package com.welmenia.media.style.widget

import android.view.MotionEvent
import android.view.View
import com.petterp.floatingx.listener.IFxTouchListener

/**
 * 拖动悬浮按钮时不让外层 ViewPager 截获触摸，松手后恢复。
 */
class ViewPagerFxTouchListener(private val view: View) : IFxTouchListener {
    override fun onDown() {
        view.parent?.requestDisallowInterceptTouchEvent(true)
    }

    override fun onDragIng(event: MotionEvent, x: Float, y: Float) {
        view.parent?.requestDisallowInterceptTouchEvent(true)
    }

    override fun onUp() {
        view.parent?.requestDisallowInterceptTouchEvent(false)
    }
}
