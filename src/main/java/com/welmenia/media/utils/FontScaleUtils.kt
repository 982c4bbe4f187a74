/*
 * Keeps the app's private font scale in AutoSizeConfig and persists it in MMKVAppSettings.
 * setFontScale writes both places, and setDefaultFontScale copies the saved value back into
 * AutoSizeConfig. setNotFollowSysFontScale turns on AutoSize's exclusion of the system font scale.
 * The API 34 helper depends on that exclusion and on a saved scale of 1.
 */
package com.welmenia.media.utils

import android.content.Context
import android.os.Build

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.Utils
import com.welmenia.media.global.GlobalConfigCreater
import com.welmenia.media.persistence.MMKVAppSettings

import me.jessyan.autosize.AutoSizeConfig

object FontScaleUtils {

    /**
     * Re-read from the global config on every access rather than cached.
     */
    val isUseFontScale: Boolean
        get() = GlobalConfigCreater.globalConfig(Utils.getApp().applicationContext).isUseFontScale


    fun setNotFollowSysFontScale() {
        AutoSizeConfig.getInstance().isExcludeFontScale = true
    }

    fun setNotFollowSysFontScaleApi34(newBase: Context?, base: AppCompatActivity) {
        // Runs only on Android 14 and above, with the system scale excluded, a saved scale of
        // exactly 1 and a configuration on newBase. It must run before the activity first uses its
        // resources, as applyOverrideConfiguration requires.
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            && AutoSizeConfig.getInstance().isExcludeFontScale
            && MMKVAppSettings.privateFontScale == 1f
            && newBase?.resources?.configuration != null
        ) {
            val configuration = newBase.resources.configuration
            configuration.fontScale = 1f
            base.applyOverrideConfiguration(configuration)
        }
    }

    fun setDefaultFontScale() {
        AutoSizeConfig.getInstance().privateFontScale = MMKVAppSettings.privateFontScale
    }

    fun getFontScale(): Float = MMKVAppSettings.privateFontScale

    /**
     * With no argument the scale resets to 1, the value the API 34 helper checks for.
     */
    fun setFontScale(fontScale: Float = 1f) {
        AutoSizeConfig.getInstance().privateFontScale = fontScale
        MMKVAppSettings.privateFontScale = fontScale
    }

}
