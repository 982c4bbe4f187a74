/*
 * Wraps Navigation component calls for screens hosted by LoginActivity, which supplies its
 * NavController through withNav().
 */
package com.welmenia.media.center.extensions

import android.app.Activity
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions

import com.blankj.utilcode.util.KeyboardUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.ui.activity.LoginActivity

fun Activity.navigate(
    resId: Int,
    bundle: Bundle? = bundleOf(),
    withAnmi: Boolean = true,
    singleTop: Boolean = false
) {
    KeyboardUtils.hideSoftInput(this)
    // as? gives null for any other Activity, so the navigation silently does nothing, although the
    // keyboard is still hidden.
    val activity = this as? LoginActivity
    val navOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.nav_enter_anim)
        .setExitAnim(R.anim.nav_exit_anim)
        .setPopEnterAnim(R.anim.nav_pop_enter_anim)
        .setPopExitAnim(R.anim.nav_pop_exit_anim)
        .setLaunchSingleTop(singleTop)
        .build()
    // When withAnmi is false the options are not passed at all, so singleTop is ignored as well.
    if (withAnmi) {
        activity?.withNav()?.navigate(resId, bundle, navOptions)
    } else {
        activity?.withNav()?.navigate(resId, bundle)

    }
}

/**
 * Pops only the top entry and then pushes resId with default transitions: a stack A, B becomes A,
 * resId. It does not unwind to an existing resId entry.
 */
fun Activity.popBackTo(resId: Int) {
    val activity = this as? LoginActivity
    activity?.withNav()?.popBackStack()
    activity?.withNav()?.navigate(resId)
}

fun Activity.popBack() {
    val activity = this as? LoginActivity
    activity?.withNav()?.popBackStack()
}
