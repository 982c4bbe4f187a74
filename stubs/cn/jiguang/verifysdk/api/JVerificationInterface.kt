// Stand-in for JVerification's JVerificationInterface: a phone without the carrier one-tap sign-in: init fails, nothing verifies.
package cn.jiguang.verifysdk.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

fun interface RequestCallback<T> {
    fun onResult(code: Int, msg: T)
}

fun interface PreLoginListener {
    fun onResult(code: Int, content: String?, operatorReturn: JSONObject?)
}

fun interface VerifyListener {
    fun onResult(code: Int, content: String?, operator: String?, operatorReturn: JSONObject?)
}

fun interface JVerifyUIClickCallback {
    fun onClicked(context: Context?, view: android.view.View?)
}

object JVerificationInterface {
    /** Code reported for every request: the service is not available on this device. */
    const val CODE_NOT_AVAILABLE = 8004
    const val CODE_LOGIN_FAILED = 6001
    private const val MSG = "one-tap sign-in is not available on this device"
    private val main = Handler(Looper.getMainLooper())
    private var debug = false
    private var uiConfig: JVerifyUIConfig? = null

    @JvmStatic fun setDebugMode(debug: Boolean) { this.debug = debug }

    @JvmStatic
    fun init(context: Context, timeout: Int, callback: RequestCallback<String>) {
        // The timeout is ignored here: the failure is posted to the main looper at once instead of
        // after a real attempt.
        main.post { callback.onResult(CODE_NOT_AVAILABLE, MSG) }
    }

    @JvmStatic fun isInitSuccess(): Boolean = false

    /**
     * Always false in this stub, whereas JVerification checks whether the current SIM and data
     * network allow one-tap sign-in.
     */
    @JvmStatic fun checkVerifyEnable(context: Context): Boolean = false

    @JvmStatic
    fun preLogin(context: Context, timeout: Int, listener: PreLoginListener) {
        main.post { listener.onResult(CODE_NOT_AVAILABLE, MSG, null) }
    }

    @JvmStatic
    fun getToken(context: Context, timeout: Int, listener: VerifyListener) {
        main.post { listener.onResult(CODE_NOT_AVAILABLE, MSG, null, null) }
    }

    @JvmStatic fun clearPreLoginCache() {}

    @JvmStatic fun setCustomUIWithConfig(config: JVerifyUIConfig) { uiConfig = config }

    /** No authorisation page can open, so the result is a failed sign-in. */
    @JvmStatic
    fun loginAuth(context: Context, settings: LoginSettings, listener: VerifyListener) {
        main.post { listener.onResult(CODE_LOGIN_FAILED, MSG, null, null) }
    }

    @JvmStatic fun dismissLoginAuthActivity() {}

    @JvmStatic
    fun dismissLoginAuthActivity(needCloseAnim: Boolean, callback: RequestCallback<String>) {
        main.post { callback.onResult(0, "no authorisation page is open") }
    }
}
