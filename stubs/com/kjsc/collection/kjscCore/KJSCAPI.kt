// Stand-in for kjsc's KJSCAPI: the collection SDK's device id (the same one UniqueUtils keeps); nothing is uploaded.
package com.kjsc.collection.kjscCore

import android.content.Context
import com.kjsc.collection.kjscUtil.UniqueUtils

object KJSCAPI {
    @JvmStatic
    fun getUniqueDeviceId(context: Context): String = UniqueUtils.getUniqueID(context).orEmpty()
}
