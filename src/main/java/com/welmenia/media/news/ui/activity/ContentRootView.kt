/*
 * Finds the root view of the layout set on a fragment activity.
 */
package com.welmenia.media.news.ui.activity

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

private fun FragmentActivity.contentRootView(): View {
    val contentParent = findViewById<ViewGroup>(android.R.id.content)
    // A null first child means no layout was set, so it throws instead.
    return contentParent.getChildAt(0)
        ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
}
