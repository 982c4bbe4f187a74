/*
 * Builds the video service clients and exposes the detail-video request. service and staticService
 * use different base URLs from GlobalConfig. getDetailVideoUrlAsync adds the tenant value to the
 * caller's jumpId.
 */
package com.welmenia.media.video.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.Spider
import com.welmenia.media.video.model.VideoDetailModel
import kotlinx.coroutines.Deferred

object Api {

    /**
     * The getter calls Spider.create on every read instead of storing a client, so each access
     * builds against the current GlobalConfig.baseUrl.
     */
    val service : VideoService
        get() = Spider.create(GlobalConfig.baseUrl, VideoService::class.java)

    private val staticService : StaticService
        get() = Spider.create(GlobalConfig.baseStaticUrl, StaticService::class.java)

    /**
     * The Deferred comes back unawaited; the caller must await it to get the wrapped
     * VideoDetailModel.
     */
    fun getDetailVideoUrlAsync(jumpId: String) : Deferred<BaseModel<VideoDetailModel>> = staticService.getDetailVideoUrlAsync(GlobalConfig.tenantDecode, jumpId)
}
