// Stand-in for JPush's JPushInterface: a phone without the push service: nothing registers, so there is no registration id.
package cn.jpush.android.api

import android.content.Context
import android.util.Log

object JPushInterface {
    const val EXTRA_EXTRA = "cn.jpush.android.EXTRA"
    private var debug = false

    @JvmStatic
    fun setDebugMode(debug: Boolean) { this.debug = debug }

    /**
     * Starts no service and registers nothing in this stub and only logs when debug is on, unlike
     * JPush, whose init starts the push service.
     */
    @JvmStatic
    fun init(context: Context) {
        if (debug) Log.d("JPush", "push service not available on this device; not registered")
    }

    @JvmStatic
    fun setChannel(context: Context, channel: String?) {}

    /** Empty: the device never registered with the push service. */
    @JvmStatic
    fun getRegistrationID(context: Context): String = ""

    @JvmStatic
    fun setTags(context: Context, sequence: Int, tags: Set<String>?) {
        if (debug) Log.d("JPush", "setTags($sequence) not sent: not registered")
    }

    /** Keeps the tags the service accepts: non-empty, at most 40 bytes, letters, digits, _ @ ! # $ & * + = . | and CJK. */
    @JvmStatic
    fun filterValidTags(tags: Set<String>?): Set<String> =
        tags.orEmpty().filter { it.isNotEmpty() && it.toByteArray().size <= 40 && it.matches(Regex("[\\w@!#$&*+=.|\\u4e00-\\u9fa5]+")) }.toCollection(LinkedHashSet())
}
