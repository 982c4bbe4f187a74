/*
 * Video paging requests: both POST a string map as the body and return a Flow of the wrapped
 * model, not a direct result.
 */
package com.welmenia.media.video.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.video.model.AdjacentVideoModel
import com.welmenia.media.video.model.TikTokColumnModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

interface VideoService {

    /**
     * 短视频栏目：前一个、当前、下一个视频 id（id 为空时从头开始）
     */
    @POST("api/content/client/videoClient/getTikTokColumnInfo")
    fun getTikTokColumnInfo(@Body body: Map<String, String>): Flow<BaseModel<TikTokColumnModel>>

    /**
     * 某个视频之后的两个视频
     */
    @POST("api/content/client/videoClient/getAdjacentVideoId")
    fun getAdjacentVideoId(@Body body: Map<String, String?>): Flow<BaseModel<AdjacentVideoModel>>
}
