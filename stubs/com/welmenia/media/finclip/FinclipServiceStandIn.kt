// Stand-in for the FinClip applet module (FinclipService over the FinClip SDK, not installed here): init fails, nothing opens.
package com.welmenia.media.finclip

import android.app.Application
import android.content.Context
import android.util.Log
import com.welmenia.media.router.FinclipService

object FinclipServiceStandIn : FinclipService {
    /** The app id the last open asked for. */
    var openedAppId: String? = null
        private set

    override fun initSdk(application: Application) {
        Log.e("FinclipAppSDK", "FinClip SDK not installed")
    }

    override fun clearApplets() {}

    override fun removeUsedApplet(appId: String) {}

    override fun openApp(context: Context, appId: String) {
        openedAppId = appId
    }

    override fun closeApplet(appId: String) {}

    override fun getAppSecret() = ""

    override fun getAppKey() = ""

    override fun closeApplets() {}

    override fun finishAllRunningApplets() {}

    override fun finishRunningApplet(appId: String) {}
}
