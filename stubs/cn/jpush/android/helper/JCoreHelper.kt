// Stand-in for JPush's JCoreHelper: reads the app key the manifest declares (meta-data JPUSH_APPKEY).
package cn.jpush.android.helper

import android.content.Context
import android.content.pm.PackageManager

object JCoreHelper {
    @JvmStatic
    fun getAppKey(context: Context): String? = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("JPUSH_APPKEY")?.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
