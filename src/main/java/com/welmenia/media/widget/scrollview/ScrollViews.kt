/*
 * Scroll views: one whose touch interception can be switched off, and one that adds nothing to
 * ScrollView.
 */
package com.welmenia.media.widget.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView

/** A NestedScrollView that can be told to leave the touches to its children. */
class JudgeNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * True by default, so the view behaves like a plain NestedScrollView.
     */
    private var needScroll = true

    fun setNeedScroll(needScroll: Boolean) {
        this.needScroll = needScroll
    }

    /**
     * When false the view never intercepts, so its children receive every touch.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = needScroll && super.onInterceptTouchEvent(ev)
}

/**
 * Adds nothing to ScrollView.
 */
class ObservableScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ScrollView(context, attrs, defStyleAttr)
