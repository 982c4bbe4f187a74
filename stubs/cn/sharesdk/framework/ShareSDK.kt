// Stand-in for ShareSDK (Platform, PlatformActionListener, ShareSDK): no share client or account app is present, so nothing is shared or authorised; a platform keeps what it was last handed.
package cn.sharesdk.framework

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

interface PlatformActionListener {
    fun onComplete(platform: Platform, action: Int, res: HashMap<String, Any>)
    fun onError(platform: Platform, action: Int, throwable: Throwable)
    fun onCancel(platform: Platform, action: Int)
}

/** The account a platform authorised; empty as none ever is. */
class PlatformDb {
    private val values = linkedMapOf<String, String>()
    val userId: String get() = values["userID"].orEmpty()
    val userName: String get() = values["nickname"].orEmpty()
    val userIcon: String get() = values["icon"].orEmpty()
    fun exportData(): String = org.json.JSONObject(values as Map<*, *>).toString()
    internal fun clear() = values.clear()
}

class Platform internal constructor(val name: String) {
    var platformActionListener: PlatformActionListener? = null
    val db = PlatformDb()
    private var sso = true

    class ShareParams {
        var title: String? = null
        var text: String? = null
        var url: String? = null
        var titleUrl: String? = null
        var imagePath: String? = null
        var imageUrl: String? = null
        var imageData: Bitmap? = null
        var shareType: Int = 0
    }

    fun SSOSetting(disable: Boolean) { sso = !disable }

    fun removeAccount(removeCookie: Boolean) = db.clear()

    /** What the app last handed over to share; it is kept, not sent. */
    var lastShared: ShareParams? = null
        private set

    /**
     * Always ends in onError, posted to the main thread and only if a listener is set, unlike
     * ShareSDK, which hands the params to the platform to share.
     */
    fun share(params: ShareParams?) {
        lastShared = params
        fail(ACTION_SHARE)
    }

    /**
     * Always fails in this stub, unlike ShareSDK, which fetches the account's profile.
     */
    fun showUser(account: String?) = fail(ACTION_USER_INFOR)

    private fun fail(action: Int) {
        val listener = platformActionListener ?: return
        Handler(Looper.getMainLooper()).post {
            listener.onError(this, action, IllegalStateException("$name is not available on this device"))
        }
    }

    companion object {
        const val SHARE_IMAGE = 2
        const val SHARE_WEBPAGE = 4
        const val ACTION_USER_INFOR = 8
        const val ACTION_SHARE = 9
    }
}

object ShareSDK {
    private val platforms = hashMapOf<String, Platform>()

    @JvmStatic
    fun getPlatform(name: String): Platform = synchronized(platforms) { platforms.getOrPut(name) { Platform(name) } }
}
