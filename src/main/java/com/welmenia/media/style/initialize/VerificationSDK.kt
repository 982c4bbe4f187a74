/*
 * Sets up one-tap phone-number login with nested callbacks, so each step starts only from the
 * previous step's callback, whatever its result code. After init, a logged-out user gets a number
 * pre-fetch followed by a token request, while a logged-in user has the pre-login cache cleared.
 * Only token code 2000 sets the global flag that enables local-number verification.
 */
package com.welmenia.media.style.initialize

import android.content.Context
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.global.Configuration
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 描述：一键登录
 */
object VerificationSDK {
    private const val TAG = "VerificationSDK"

    /**
     * A main-thread scope is shared by every launch, and once destroy cancels it, later launches
     * from init will not run.
     */
    private val scope = MainScope()

    fun init(context: Context) {
        // The whole setup is skipped when one-key login is disabled in config.
        if (GlobalConfig.useOneKeyLogin()) {
            JVerificationInterface.setDebugMode(AppUtils.isAppDebug())
            // Every SDK call here uses a 5000 ms timeout.
            JVerificationInterface.init(
                context.applicationContext, 5000
            ) { i, s ->
                LogUtils.eTag(TAG, "一键登录初始化code = $i msg = $s")
                if (!UserSaved.isLogin()) {
                    scope.launch {
                        JVerificationInterface.preLogin(
                            context.applicationContext, 5000,
                        ) { op, msg, token ->
                            LogUtils.eTag(TAG, "一键登录预取号code = $op msg = $msg")
                            JVerificationInterface.getToken(
                                applicationContext(), 5000
                            ) { innerCode: Int, message: String?, token: String?, token2: JSONObject? ->
                                if (innerCode == 2000) {
                                    //成功则开启本机号码验证功能
                                    Configuration.instance.isJGTokenInit = true
                                }
                                LogUtils.eTag(TAG, "getToken code = $innerCode msg = $message")
                            }
                        }
                    }
                } else {
                    JVerificationInterface.clearPreLoginCache()
                }
            }
        }
    }

    fun destroy() {
        scope.cancel()
    }
}
