// Stand-in for the forked PermissionX callback: shows a reason beside the system permission dialog and hides it after.
package com.permissionx.guolindev.callback

import androidx.fragment.app.Fragment

interface TogetherShownReasonCallback {
    fun onShownReason(fragment: Fragment, deniedList: MutableList<String>)
    fun onDismissReason(fragment: Fragment)
}
