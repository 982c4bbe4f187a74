/*
 * Small helpers that set fragment arguments, create fragments by route path through TheRouter, and
 * add or replace them in a container via FragmentUtils.
 */
package com.welmenia.media.extensions

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.FragmentUtils
import com.therouter.TheRouter
import com.therouter.router.Navigator

fun <T : Fragment> T.withArguments(vararg params: Pair<String, Any>): T {
    // Replaces any bundle already set, so earlier arguments are lost.
    arguments = bundleOf(*params)
    return this
}

inline fun <reified T : Fragment> startFragment(
    path: String,
    builder: Navigator.() -> Unit
): T =
    TheRouter.build(path).apply(builder).createFragment()!!

fun FragmentManager.replace(
    destFragment: Fragment,
    containerId: Int,
    isAddStack: Boolean = false
) = FragmentUtils.replace(this, destFragment, containerId, isAddStack)

fun FragmentManager.add(
    destFragment: Fragment,
    containerId: Int,
    isHide: Boolean = false,
    isAddStack: Boolean = false
) = FragmentUtils.add(this, destFragment, containerId, isHide, isAddStack)
