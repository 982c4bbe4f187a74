// Stand-in for the forked PermissionX PermissionBuilder.onTogetherShownReason (PermissionX 1.8.1 lacks it).
package com.welmenia.media.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.permissionx.guolindev.callback.TogetherShownReasonCallback
import com.permissionx.guolindev.request.InvisibleFragment
import com.permissionx.guolindev.request.PermissionBuilder

/**
 * While this builder's request runs (PermissionX's invisible fragment is attached), [callback] shows its reason for
 * the permissions not yet granted; it is dismissed when the request ends.
 */
fun PermissionBuilder.onTogetherShownReason(callback: TogetherShownReasonCallback): PermissionBuilder {
    val manager = activity.supportFragmentManager
    manager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            if (f !is InvisibleFragment) return
            val denied = normalPermissions.filter {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
            }.toMutableList()
            if (denied.isNotEmpty()) callback.onShownReason(f, denied)
        }

        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            if (f !is InvisibleFragment) return
            manager.unregisterFragmentLifecycleCallbacks(this)
            callback.onDismissReason(f)
        }
    }, true)
    return this
}
