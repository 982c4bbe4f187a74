/*
 * Builds network service proxies and exposes two requests as flows: the bottom tab list from the
 * static host and the advertisement from the main host.
 */
package com.welmenia.media.main.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.model.BottomModel
import com.welmenia.media.model.AdModel
import com.welmenia.media.network.Spider
import com.welmenia.media.style.base.generateDataOrNullFlow
import kotlinx.coroutines.flow.Flow

object Api {
    /**
     * This is a custom getter, so Spider.create runs again on every access and nothing is cached.
     */
    val service: MainService get() =
        Spider.create(GlobalConfig.baseUrl, MainService::class.java)

    private val staticService: StaticService get() =
        Spider.create(GlobalConfig.baseStaticUrl, StaticService::class.java)

    /**
     * A template id of "5" becomes the suffix "_5", while a null or empty id gives an empty
     * suffix.
     */
    fun getBottomTabByTemplateId(templateId: String? = null): Flow<List<BottomModel>?> =
        staticService.getBottomTabByTemplateId(GlobalConfig.tenantDecode,
            if (templateId.isNullOrEmpty()) "" else "_$templateId").generateDataOrNullFlow()

    fun getAdvertisement(): Flow<AdModel?> =
        service.getAd().generateDataOrNullFlow(false)
}
