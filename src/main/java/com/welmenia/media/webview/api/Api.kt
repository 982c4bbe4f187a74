/*
 * Hands out the web service by calling Spider.create with the current base URL on every read of
 * service.
 */
package com.welmenia.media.webview.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.Spider

object Api {
    val service: WebService
        get() = Spider.create(GlobalConfig.baseUrl, WebService::class.java)
}
