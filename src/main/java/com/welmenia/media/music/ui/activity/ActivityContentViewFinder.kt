/*
 * Finds the root view that setContentView placed inside the activity's content frame, so that a
 * view binding can be built over it.
 */
package com.welmenia.media.music.ui.activity

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

internal object ActivityContentViewFinder : (FragmentActivity) -> View {
    override fun invoke(activity: FragmentActivity): View{
        // Index 0 is the first child of android.R.id.content; if nothing has been set as content
        // yet, an IllegalStateException is thrown.
        return activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
    }
}
