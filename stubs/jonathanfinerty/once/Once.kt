// Stand-in for the Once library: records when tagged things were done, in SharedPreferences.
package jonathanfinerty.once

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager

/**
 * The library's Once also keeps to-do tags and can clear done tags, but this stub only checks and
 * marks them.
 */
object Once {
    const val THIS_APP_INSTALL = 0
    const val THIS_APP_VERSION = 1
    const val THIS_APP_SESSION = 2

    private lateinit var prefs: SharedPreferences
    private var lastAppUpdate = 0L
    private val sessionMarks = mutableMapOf<String, Int>()

    @JvmStatic
    fun initialise(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("once_done_tags", Context.MODE_PRIVATE)
        lastAppUpdate = try {
            context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            0L
        }
    }

    /** Whether [tag] was marked done, within [scope], a number of times that [amount] accepts. */
    @JvmStatic
    fun beenDone(scope: Int, tag: String, amount: Amount = Amount.moreThan(0)): Boolean {
        val times = when (scope) {
            THIS_APP_SESSION -> sessionMarks[tag] ?: 0
            THIS_APP_VERSION -> doneTimes(tag).count { it >= lastAppUpdate }
            else -> doneTimes(tag).size
        }
        return amount.matches(times)
    }

    @JvmStatic
    fun markDone(tag: String) {
        val times = doneTimes(tag) + System.currentTimeMillis()
        prefs.edit().putString(tag, times.joinToString(",")).apply()
        sessionMarks[tag] = (sessionMarks[tag] ?: 0) + 1
    }

    private fun doneTimes(tag: String): List<Long> =
        prefs.getString(tag, null)?.split(',')?.mapNotNull { it.toLongOrNull() }.orEmpty()
}

/** How many times a tag must have been done. */
class Amount private constructor(private val test: (Int) -> Boolean) {
    fun matches(times: Int) = test(times)

    /**
     * Offers only exactly and moreThan, while the library's Amount also has lessThan.
     */
    companion object {
        @JvmStatic fun exactly(n: Int) = Amount { it == n }
        @JvmStatic fun moreThan(n: Int) = Amount { it > n }
    }
}
