/*
 * Supplies statistics fields: page titles and source ids read from activities and fragments, JSON
 * built from attribute lists, and network type labels for two trackers.
 */
package com.welmenia.media.style.statistics

import android.app.Activity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.welmenia.media.style.statistics.kjsc.KjscAttr
import com.therouter.router.matchRouteMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * Returns the first of: a non-empty jumpTitle extra, a fixed launcher label when this class is the
 * launcher activity, the activity title, or an empty string.
 */
fun Activity.getActivityTitle() : String {
    val jumpTitle = intent.getStringExtra("jumpTitle")
    if (!jumpTitle.isNullOrEmpty()) {
        return jumpTitle
    }

    return if (javaClass.name == ActivityUtils.getLauncherActivity()) {
        "启动页"
    } else {
        title?.toString() ?: ""
    }
}

/**
 * The extension compiles to the same JVM signature, getActivityTitle(Activity), so this wrapper
 * needs its own JVM name.
 */
@JvmName("activityTitleOf")
fun getActivityTitle(activity: Activity): String = activity.getActivityTitle()

@JvmName("fragmentSourceIdOf")
fun getFragmentSourceId(fragment: Fragment): String = fragment.getFragmentSourceId()

/**
 * The fragment class registered for the /webview/column route falls back to H5 when jumpId is null
 * or empty; any other fragment falls back to an empty string.
 */
fun Fragment.getFragmentSourceId() : String {
    var sourceId = arguments?.getString("jumpId")
    // webview 栏目页特殊处理，直接取 jumpId 字段，为空时返回 H5
    val routeItem = matchRouteMap("/webview/column")
    if (routeItem?.className == javaClass.name) {
        if (sourceId.isNullOrEmpty()) {
            return "H5"
        } else {
            return sourceId
        }
    }

    if (sourceId.isNullOrEmpty()) {
        return ""
    }
    return sourceId
}

/**
 * The typed branches pick JSONObject's primitive put overloads, and a repeated key overwrites the
 * earlier pair.
 */
fun jsonObjectOf(vararg pairs: Pair<String, Any?>): JSONObject {
    val jsonObject = JSONObject()
    for ((key, value) in pairs) {
        when (value) {
            null -> jsonObject.put(key, null)
            is Boolean -> jsonObject.put(key, value as Boolean)
            is Double -> jsonObject.put(key, value as Double)
            is Int -> jsonObject.put(key, value as Int)
            is Long -> jsonObject.put(key, value as Long)
            else -> jsonObject.put(key, value)
        }
    }
    return jsonObject
}

/**
 * Attributes with a null or empty value are skipped, so [(a,"1"), (b,"")] gives
 * [{"key":"a","val":"1"}].
 */
fun List<KjscAttr>.attrsJsonArray() : JSONArray {
    val arrays = JSONArray()
    forEach {
        if (!it.value.isNullOrEmpty()) {
            arrays.put(jsonObjectOf("key" to it.key, "val" to it.value))
        }
    }
    return arrays
}

fun getTrackerNetworkType(): String{
    return when (NetworkUtils.getNetworkType()) {
        NetworkUtils.NetworkType.NETWORK_WIFI -> "WiFi"
        NetworkUtils.NetworkType.NETWORK_2G -> "2G"
        NetworkUtils.NetworkType.NETWORK_3G -> "3G"
        NetworkUtils.NetworkType.NETWORK_4G -> "4G"
        NetworkUtils.NetworkType.NETWORK_5G -> "5G"
        else -> ""
    }
}

/**
 * Matches getTrackerNetworkType, except that unmatched types give UNKNOWN instead of an empty
 * string.
 */
fun getTfrmNetworkType(): String {
    return when (NetworkUtils.getNetworkType()) {
        NetworkUtils.NetworkType.NETWORK_WIFI -> "WiFi"
        NetworkUtils.NetworkType.NETWORK_2G -> "2G"
        NetworkUtils.NetworkType.NETWORK_3G -> "3G"
        NetworkUtils.NetworkType.NETWORK_4G -> "4G"
        NetworkUtils.NetworkType.NETWORK_5G -> "5G"
        else -> "UNKNOWN"
    }
}
