// Stand-in for JCore's JCoreInterface: the core service is absent, so settings are only remembered.
package cn.jiguang.api

import android.content.Context

object JCoreInterface {
    @Volatile
    var isWakeEnable = false
        private set

    @JvmStatic
    fun setWakeEnable(context: Context, enable: Boolean) { isWakeEnable = enable }
}
