// Stand-in for Sobey's AutoTracker: keeps the app id, click switch and user locally; nothing is uploaded.
package com.sobey.tmkit.dev.track2

import android.app.Application
import com.sobey.tmkit.dev.track2.model.UserInfo

class AutoTracker private constructor(val application: Application) {
    var appId: String? = null
        private set
    var user: UserInfo? = null
        private set

    fun setAppId(appId: String?) { this.appId = appId }
    fun setUser(user: UserInfo?) { this.user = user }

    companion object {
        @Volatile
        private var instance: AutoTracker? = null
        @Volatile
        var isClickEventEnabled = false
            private set

        @JvmStatic
        fun init(application: Application) {
            if (instance == null) instance = AutoTracker(application)
        }

        @JvmStatic
        fun getInstance(): AutoTracker = instance ?: error("AutoTracker.init(application) has not been called")

        @JvmStatic
        fun enableClickEvent(enable: Boolean) { isClickEventEnabled = enable }
    }
}
