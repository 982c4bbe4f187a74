// Stand-in for the voice assistant module (AssistantService over an assistant SDK, not installed here): init fails, no page opens.
package com.welmenia.media.assistant

import android.app.Application
import android.content.Context
import android.util.Log
import com.welmenia.media.router.AssistantService

object AssistantServiceStandIn : AssistantService {
    /** How many times the assistant page was asked for. */
    var pageRequests = 0
        private set

    override fun initSdk(application: Application) {
        Log.e("AssistantSDK", "assistant SDK not installed")
    }

    override fun openAssistantPage(activity: Context) {
        pageRequests++
    }
}
