/*
 * Fetches a tenant's bottom navigation tabs as a static JSON file wrapped in the usual envelope.
 * templateId is appended straight after "bottom" in the file name.
 */
package com.welmenia.media.main.api

import com.welmenia.media.main.model.BottomModel
import com.welmenia.media.model.BaseModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Path

interface StaticService {

    /**
     * 底部栏，templateId 为空或 "_模板id"
     */
    @GET("static/{tenant}/navigate/bottom{templateId}.json")
    fun getBottomTabByTemplateId(
        @Path("tenant") tenant: String,
        @Path("templateId") templateId: String
    ): Flow<BaseModel<List<BottomModel>>>
}
