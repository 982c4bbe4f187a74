/*
 * Finds the root view that an activity set as its content, for use in binding lookups.
 */
package com.welmenia.media.news.ui.activity

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

internal object ContentViewFinder : (FragmentActivity) -> View {

    override fun invoke(activity: FragmentActivity): View {
        val contentViewHolder = activity.findViewById<ViewGroup>(android.R.id.content)
        // Only the first child of android.R.id.content is returned; an empty container means no
        // layout was set yet, so this throws instead of returning null.
        return contentViewHolder.getChildAt(0) ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
    }
}
