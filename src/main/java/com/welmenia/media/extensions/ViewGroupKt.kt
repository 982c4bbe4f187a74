/*
 * Extensions for inflating layouts, sizing views, rounding or shadowing their outlines, toggling
 * tab dots on ViewPager2TabLayout and letting a scrollable EditText keep its touches. Size changes
 * are applied through post, so they take effect after the view's already queued work rather than
 * at once.
 */
package com.welmenia.media.extensions

import android.content.Context
import android.graphics.Outline
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.EditText
import com.welmenia.media.coroutines.onTouch
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.widget.tablayout.ViewPager2TabLayout

/**
 * 扩展函数
 */
fun ViewGroup.layoutInflater(resource: Int): View {
    // Passing this as root with attachToRoot false gives the view this group's layout params
    // without adding it.
    return context.layoutInflater.inflate(resource, this, false)
}

fun View.layoutInflater(resource: Int): View {
    // With no parent, the root element's layout_ attributes are not turned into layout params.
    return context.layoutInflater.inflate(resource, null)
}

fun layoutInflater(resource: Int): View {
    // Inflates with the application context rather than an activity's.
    return applicationContext().layoutInflater.inflate(resource, null)
}

fun Context.layoutInflater(resource: Int): View {
    return layoutInflater.inflate(resource, null)
}

fun NineGridView.singleImageSizeCompat(size: ViewSize) {
    // Deferred with post, so setSingleImageSize runs on the view's message queue after current
    // work.
    post {
        setSingleImageSize(size.width, size.height)
    }
}

infix fun ViewGroup.layoutParamsCompat(size: ViewSize) {
    val layoutParams = this.layoutParams
    layoutParams.width = size.width
    layoutParams.height = size.height
    // Width and height are written into the existing params at once; reassigning the same object
    // inside post is what requests a new layout.
    post {
        this.layoutParams = layoutParams
    }
}

infix fun View.layoutParamsCompat(size: ViewSize) {
    val layoutParams = this.layoutParams
    layoutParams.width = size.width
    layoutParams.height = size.height
    post {
        this.layoutParams = layoutParams
    }
}

infix fun View.setRadius(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The outline is the view's full bounds with corners of the given radius;
            // clipToOutline then clips drawing to it.
            outline.setRoundRect(
                0,
                0,
                view.width,
                view.height,
                radius
            )
        }
    }
    clipToOutline = true
}

fun View.setShadow(elevation: Float, alpha: Float) {
    this.elevation = elevation
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The shape comes from the background drawable's outline; alpha sets how opaque the
            // cast shadow is.
            background.getOutline(outline)
            outline.alpha = alpha
        }
    }
    clipToOutline = true
}


fun ViewPager2TabLayout.showDotCompat(position: Int) {
    this.showDot(position)
    this.setMsgMargin(position, 30f, 10f)
}

fun ViewPager2TabLayout.hideDotCompat() {
    for (i in 0 until this.tabCount) {
        this.hideMsg(i)
    }
}

fun ViewPager2TabLayout.hideDotCompat(position: Int) {
    this.hideMsg(position)
}

/**
 * 可滚动的EditText
 */
fun EditText.nestedScrollingEnabled2() {
    // Only while the text can scroll up or down are parents stopped from intercepting; ACTION_UP
    // hands interception back, and returnValue false leaves the event to the EditText itself.
    onTouch(returnValue = false) { view, event ->
        if (this@nestedScrollingEnabled2.canScrollVertically(1) || this@nestedScrollingEnabled2.canScrollVertically(-1)) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
    }
}
