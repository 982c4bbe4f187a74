/*
 * Returns the first child of the activity's android.R.id.content container, which is the root of
 * the layout set on it. Throws IllegalStateException when that container has no child yet.
 */
package com.welmenia.media.news.ui.main

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

object ColumnMoreRootViewFinder : (FragmentActivity) -> View {
  override fun invoke(activity: FragmentActivity): View {
    return activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
      ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
  }
}
