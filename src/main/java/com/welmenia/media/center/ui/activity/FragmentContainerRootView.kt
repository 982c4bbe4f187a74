/*
 * Returns the first child of an activity's android.R.id.content frame, the root of the layout set
 * through setContentView, and throws IllegalStateException when that frame has no child yet.
 */
package com.welmenia.media.center.ui.activity

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import kotlin.jvm.functions.Function1

object FragmentContainerRootView : Function1<FragmentActivity,View> {
    override fun invoke(params: FragmentActivity): View {
        checkNotNull(params.findViewById<ViewGroup>(android.R.id.content)
            .getChildAt(0)) {
            "Call setContentView or Use Activity's secondary constructor passing layout res id."
        }.let { return it }
    }
}
