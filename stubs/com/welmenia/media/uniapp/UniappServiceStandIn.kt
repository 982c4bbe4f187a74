// Stand-in for the uni-app mini-program module (UniappService over DCloud's uni-app SDK, not installed here): init fails, nothing opens.
package com.welmenia.media.uniapp

import android.content.Context
import com.welmenia.media.router.UniappService

object UniappServiceStandIn : UniappService {
    /** The app id the last open asked for. */
    var openedAppId: String? = null
        private set

    override fun initSdk(context: Context, onInitFinished: (Boolean) -> Unit) = onInitFinished(false)

    override fun openUniApp(context: Context, appId: String) {
        openedAppId = appId
    }

    override fun receiveUniMPMessage(context: Context) {}

    override fun setCapsuleCloseButtonClickCallBack() {}

    override fun sendAppForegroundEvent() {}

    override fun sendAppBackgroundEvent() {}

    override fun getUniAppKey() = ""
}
