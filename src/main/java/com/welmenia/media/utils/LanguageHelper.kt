/*
 * Persists a chosen UI locale in SPUtils preferences and pushes it into the application's and
 * activities' resource configurations. applyLanguage(locale) records either a language$country
 * string or a follow-system marker. It then rewrites the application configuration and polls on
 * the main thread until the change reads back, reporting the outcome through the callback.
 * applyLanguage(activity) reads the same stored value and applies it to the activity and the
 * application, so it has an effect only after a value has been stored.
 */
package com.welmenia.media.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import java.util.Locale

/**
 * Utility which help you update language of the app.<br></br>
 * explain:
 * Language contains two parts:language and country.
 * For example,Chines language and China country.
 * for [Locale.getLanguage], the result is "zh",if only is [Locale.SIMPLIFIED_CHINESE]
 * for [Locale.getCountry], the result is "CN",if only is [Locale.SIMPLIFIED_CHINESE]
 *
 *
 * But what we need is to convert the string between [Locale] and [String].<br></br>
 * country and language joined with one dollar,we called a locale string in the formats:language$country
 * the following are several samples:
 * `
 * <Locale.SIMPLIFIED_CHINESE,zh$CN>
 * <Locale.TRADITIONAL_CHINESE,zh$TW>`
 *
 */
object LanguageHelper {

    /**
     * Preference key holding either a language$country string or VALUE_FOLLOW_SYSTEM.
     */
    private const val KEY_LOCALE = "KEY_LOCALE"
    private const val VALUE_FOLLOW_SYSTEM = "VALUE_FOLLOW_SYSTEM"

    /**
     * A null locale means follow the system: the marker is stored and the system's first
     * configured locale becomes the target. The put passes commit=true, so the value is written
     * synchronously before the configuration update starts. The consumer receives true once the
     * application locale matches and false after the retries run out.
     */
    fun applyLanguage(locale: Locale? = null, consumer: ((Boolean) -> Unit)? = null) {
        if (locale == null)
            SPUtils.getInstance().put(KEY_LOCALE, VALUE_FOLLOW_SYSTEM, true)
        else
            SPUtils.getInstance().put(KEY_LOCALE, locale2String(locale), true)
        val destLocale = locale ?: getLocal(Resources.getSystem().configuration)
        updateAppContextLanguage(destLocale){ consumer?.invoke(it) }
    }

    /**
     * Forces Simplified Chinese when no explicit locale is stored (nothing saved, or following the
     * system) or when the stored locale is Chinese with no country; for example, zh$ becomes
     * zh$CN. Any other explicit choice is kept.
     */
    fun setDefaultLanguage() {
        val appliedLanguage = getAppliedLanguage()
        val destLanguage = Locale.SIMPLIFIED_CHINESE
        if (appliedLanguage == null) applyLanguage(destLanguage)
        else if (appliedLanguage.language == "zh" && appliedLanguage.country == "")
            applyLanguage(destLanguage)
    }

    /**
     * Returns null when nothing is stored or the follow-system marker is stored; otherwise returns
     * the parsed locale, which is null for a malformed string.
     */
    private fun getAppliedLanguage(): Locale? {
        val localStr = SPUtils.getInstance().getString(KEY_LOCALE)
        val locale: Locale? = string2Locale(localStr)
        return if (localStr.isEmpty() || VALUE_FOLLOW_SYSTEM == localStr) null else locale

    }

    /**
     * Reapplies the stored choice to an activity; with nothing stored it returns without touching
     * either configuration. The follow-system marker resolves to the system's current first locale
     * at call time.
     */
    fun applyLanguage(activity: Activity) {
        val localStr = SPUtils.getInstance().getString(KEY_LOCALE)
        if (TextUtils.isEmpty(localStr)) {
            return
        }
        val locale: Locale? = if (VALUE_FOLLOW_SYSTEM == localStr) {
            val sysConfig = Resources.getSystem().configuration
            getLocal(sysConfig)
        } else {
            string2Locale(localStr)
        }
        // A malformed stored string parses to null, and the string is removed from preferences, so
        // nothing is updated.
        if (locale != null) {
            updateConfiguration(activity, locale)
            updateConfiguration(Utils.getApp(), locale)
        }
    }

    /**
     * index counts attempts, and the first call starts at 0.
     */
    private fun updateAppContextLanguage(
        destLocale: Locale,
        index: Int = 0,
        consumer: (Boolean) -> Unit
    ) {
        val contextResources: Resources = Utils.getApp().resources
        val appConfig = contextResources.configuration
        // appLocal is read before setLocal changes appConfig, so the comparison below tests
        // whether the application already reported destLocale when this attempt began.
        val appLocal = getLocal(appConfig)
        setLocal(appConfig, destLocale)
        Utils.getApp().resources.updateConfiguration(appConfig, contextResources.displayMetrics)

        // Example: switching from en to zh$CN, attempt 0 sees en and reschedules, and a later
        // attempt that reads zh with CN calls consumer(true). Attempts 0 through 20 run, each 16
        // ms after the previous one, before the helper gives up with false.
        if (isSameLocale(appLocal, destLocale)) {
            Log.e("LanguageHelper", "appLocal destLocale is same.")
            consumer.invoke(true)
        } else if (index < 20) {
            ThreadUtils.runOnUiThreadDelayed({
                updateAppContextLanguage(destLocale, index + 1, consumer)
            }, 16)
        } else {
            Log.e("LanguageHelper", "appLocal didn't update.")
            consumer.invoke(false)
        }
    }

    /**
     * Applies the locale to one context's resources in place; applyLanguage(activity) calls it for
     * the activity and for the application.
     */
    private fun updateConfiguration(context: Context, destLocal: Locale) {
        val resources = context.resources
        val configuration = resources.configuration
        setLocal(configuration, destLocal)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }


    /**
     * Encodes as language$country, for example zh$CN; a locale without a country gives zh$.
     */
    private fun locale2String(locale: Locale): String {
        return locale.language + "$" + locale.country
    }

    /**
     * On failure the stored KEY_LOCALE entry is removed, whatever string was passed in.
     */
    private fun string2Locale(str: String): Locale? {
        val result = string2LocaleReal(str)
        if (result == null) {
            Log.e("LanguageUtils", "The string of $str is not in the correct format.")
            SPUtils.getInstance().remove(KEY_LOCALE)
        }
        return result
    }

    /**
     * Splits at the single dollar sign: the text before it is the language and the text after it
     * is the country. Either part may be empty, so $ alone gives an empty locale.
     */
    private fun string2LocaleReal(str: String): Locale? {
        if (!isRightFormatLocalStr(str)) {
            return null
        }
        var result: Locale? = null
        try {
            val index = str.indexOf("$")
            val language = str.substring(0, index)
            val country = str.substring(index + 1)
            result = Locale(language, country)
        } catch (ignore: Exception) {
        }
        return result
    }

    /**
     * True only when exactly one dollar sign is present: zero returns false at the end, and a
     * second one returns false as soon as it is seen.
     */
    private fun isRightFormatLocalStr(localStr: String): Boolean {
        var count = 0
        val chars = localStr.toCharArray()
        for (ch in chars) {
            if (ch == '$') {
                if (count >= 1) {
                    return false
                }
                count++
            }
        }
        return count == 1
    }

    /**
     * Compares language and country only, ignoring variant and script.
     */
    private fun isSameLocale(l0: Locale, l1: Locale): Boolean {
        return l1.language == l0.language && l1.country == l0.country
    }

    /**
     * Takes the first entry of the configuration's locale list.
     */
    private fun getLocal(configuration: Configuration): Locale {
        return configuration.locales[0]
    }

    private fun setLocal(configuration: Configuration, locale: Locale) {
        configuration.setLocale(locale)
    }

    /**
     * True only when an explicit locale with language bo is stored; following the system or having
     * nothing stored yields false.
     */
    fun isTibetan(): Boolean {
        return getAppliedLanguage()?.language?.equals("bo") ?: false
    }
}
