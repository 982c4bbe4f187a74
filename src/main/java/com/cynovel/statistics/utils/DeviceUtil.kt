/*
 * Returns a stable device id, building it once and caching it through SPUtil. The first time, it
 * gathers build properties plus ANDROID_ID, or a random UUID in its place. It hashes that text
 * into a name-based UUID, upper-cased with dashes removed, giving 32 hex characters. @Synchronized
 * stops concurrent first calls from each generating and saving different ids.
 */
package com.cynovel.statistics.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import java.util.Locale
import java.util.UUID

object DeviceUtil {

    @Synchronized
    fun generateDeviceId(context: Context): String {
        var uuid = SPUtil.getPrefDeviceId(context)
        if (uuid == "") {
            val sb = StringBuilder()
            try {
                //系统、硬件信息
                sb.append(
                    "cover" +
                            Build.BOARD + Build.DISPLAY + Build.HOST + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.USER
                )
                //构建指纹
                sb.append(Build.FINGERPRINT)
                //ANDROID ID
                val androidID = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                // ANDROID_ID is used only when it is non-null, non-empty and not "unknown" or
                // "null" in any case. Otherwise a random UUID is appended, so a new id appears
                // whenever the cached one is gone.
                var isAndroidIdOk = androidID != null
                if (isAndroidIdOk) {
                    if (TextUtils.isEmpty(androidID)) {
                        isAndroidIdOk = false
                    } else {
                        val idToLow = androidID.lowercase(Locale.getDefault())
                        if (TextUtils.equals("unknown", idToLow) || TextUtils.equals("null", idToLow)) {
                            isAndroidIdOk = false
                        }
                    }
                }
                if (!isAndroidIdOk) {
                    sb.append(UUID.randomUUID().toString())
                } else {
                    sb.append(androidID)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Appended after whatever was already gathered, so the input stays unique even
                // when a property read fails.
                sb.append(UUID.randomUUID().toString())
            }
            //生成UUID
            uuid = UUID.nameUUIDFromBytes(sb.toString().toByteArray()).toString()
            //同时需要去掉"-"
            uuid = uuid.uppercase(Locale.getDefault()).replace("-", "")
            //持久化保存
            SPUtil.savePrefDeviceId(context, uuid)
        }
        return uuid
    }

}
