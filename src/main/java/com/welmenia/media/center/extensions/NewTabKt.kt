/*
 * Builds the two-tab navigation controller for the login screen, where each tab is a NormalTab
 * that carries only a title.
 */
package com.welmenia.media.center.extensions

import android.content.Context

import com.welmenia.media.center.R
import com.welmenia.media.extensions.toText
import com.welmenia.media.navigation.NavigationController
import com.welmenia.media.navigation.PageNavigationView
import com.welmenia.media.navigation.item.BaseTabItem

fun PageNavigationView.buildTab(): NavigationController {
    val builder = this.newBuilder()
    // The list order sets the tab index: phone check is index 0 and account check is index 1.
    listOf(R.string.txt_phone_check.toText(), R.string.txt_account_check.toText())
        .forEach { builder.addItem(context.getNetTab(it)) }
    val pageNavigationController = builder.build()
    return pageNavigationController
}

fun Context.getNetTab(
    title: String
): BaseTabItem {
    // No icons are set here, and NormalTab ignores drawables anyway.
    val item = NormalTab(this)
    item.setTitle(title)
    return item
}
