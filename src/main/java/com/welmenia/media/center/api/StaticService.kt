/*
 * Retrofit interface that fetches the mine-page configuration JSON. The sign argument fills the
 * {tenant} path segment, and the parsed result arrives as a Flow.
 */
package com.welmenia.media.center.api

import com.welmenia.media.center.model.MainConfigModel
import com.welmenia.media.model.BaseModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * 个人中心静态文件
 */
interface StaticService {

    @GET("static/{tenant}/mine/mine.json")
    fun getMinePage(@Path("tenant") sign: String): Flow<BaseModel<MainConfigModel>>
}
