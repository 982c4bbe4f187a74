/*
 * Looks up the root view set by setContentView, which is the first child of the activity's
 * android.R.id.content frame.
 */
package com.welmenia.media.news.ui.activity

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

object ActivityContentRoot: (FragmentActivity) -> View {

    override fun invoke(activity: FragmentActivity): View {
        // An empty frame gives null, and that throws.
        return activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
    }

}
