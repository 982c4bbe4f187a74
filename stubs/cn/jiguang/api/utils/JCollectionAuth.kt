// Stand-in for JCore's JCollectionAuth: remembers whether the user allowed data collection (nothing is collected).
package cn.jiguang.api.utils

import android.content.Context

object JCollectionAuth {
    @Volatile
    var isAuth = false
        private set

    @JvmStatic
    fun setAuth(context: Context, auth: Boolean) { isAuth = auth }
}
