/*
 * Returns the first child of the activity's android.R.id.content container, the root of its set
 * layout. Throws IllegalStateException when no content view has been added yet.
 */
package com.welmenia.media.news.ui.main

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

object EjectMainRootViewFinder : (FragmentActivity) -> View {
  override fun invoke(activity: FragmentActivity): View {
    return activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
      ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
  }
}
