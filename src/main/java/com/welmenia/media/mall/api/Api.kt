/*
 * Entry point for mall requests: callers reach every MallService endpoint through Api.service.
 */
package com.welmenia.media.mall.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.Spider

object Api {
    /** Built on each read, against the base URL current at that moment. */
    val service: MallService get() = Spider.create(GlobalConfig.baseUrl, MallService::class.java)
}
