/*
 * Fetches a video's static detail json by tenant and jump id; the call returns a Deferred that the
 * caller must await.
 */
package com.welmenia.media.video.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.video.model.VideoDetailModel
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path

interface StaticService {

    @GET("static/{tenant}/detail/video/{jumpId}.json")
    fun getDetailVideoUrlAsync(
        @Path("tenant") tenant: String,
        @Path("jumpId") jumpId: String
    ): Deferred<BaseModel<VideoDetailModel>>
}
