/*
 * Entry point for the platform module's requests, through a PlatformService made by Spider.
 */
package com.welmenia.media.platform.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.Spider

object Api {
    /** Built on each read, against the base URL current at that moment. */
    val service: PlatformService get() = Spider.create(GlobalConfig.baseUrl, PlatformService::class.java)
}
