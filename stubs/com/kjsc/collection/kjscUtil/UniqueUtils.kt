// Stand-in for kjsc's UniqueUtils: a device id made once and kept in SharedPreferences.
package com.kjsc.collection.kjscUtil

import android.content.Context
import java.util.UUID

object UniqueUtils {
    @JvmStatic
    @Synchronized
    fun getUniqueID(context: Context): String? {
        val sp = context.applicationContext.getSharedPreferences("kjsc_unique", Context.MODE_PRIVATE)
        return sp.getString("unique_id", null) ?: UUID.randomUUID().toString().replace("-", "").also {
            sp.edit().putString("unique_id", it).apply()
        }
    }
}
