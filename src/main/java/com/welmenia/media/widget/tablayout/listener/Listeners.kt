/*
 * Contracts for the tab strips: TabStrip reports taps through OnTabSelectListener, and
 * CommonTabLayout reads only tabTitle from CustomTabEntity.
 */
package com.welmenia.media.widget.tablayout.listener

import android.graphics.drawable.Drawable

interface OnTabSelectListener {
    fun onTabSelect(position: Int)

    fun onTabReselect(position: Int)
}

/** A tab with a title and the icons for its two states. */
interface CustomTabEntity {
    val tabTitle: String
    val tabSelectedDrawable: Drawable?
    val tabUnselectedDrawable: Drawable?
}
