/*
 * Supplies a CenterContainerActivityBinding on each call by binding it to the first child of the
 * given activity's content frame, as found by FragmentContainerRootView.
 */
package com.welmenia.media.center.ui.activity

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import com.welmenia.media.center.databinding.CenterContainerActivityBinding

import kotlin.jvm.functions.Function0

class FragmentContainerBindingProvider(private val activity: FragmentActivity) : Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        return CenterContainerActivityBinding.bind(FragmentContainerRootView.invoke(activity))
    }
}
