/*
 * Keeps the device id in a private SharedPreferences file under one key. Saves go through the
 * core-ktx edit block, which applies asynchronously. Reads fall back to defaultValue when the key
 * is missing or null.
 */
package com.cynovel.statistics.utils

import android.content.Context
import androidx.core.content.edit

object SPUtil {

    private const val SP_NAME = "sp_uuid2"
    private const val SP_DEVICE_KEY = "device2_uuid"

    fun savePrefDeviceId(
        context: Context,
        value: String
    ) {
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        sp.edit {
            putString(SP_DEVICE_KEY, value)
        }
    }

    fun getPrefDeviceId(
        context: Context,
        defaultValue: String = ""
    ): String {
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return sp.getString(SP_DEVICE_KEY, defaultValue) ?: defaultValue
    }

}
