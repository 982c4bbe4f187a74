package com.welmenia.media.style.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.ShareConfigModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * 租户的静态配置文件（静态资源域名）。
 */
interface StaticService {

    /** 分享内容配置 */
    @GET("static/{tenant}/config/share.json")
    fun getShareConfig(@Path("tenant") tenant: String): Flow<BaseModel<ShareConfigModel>>
}
