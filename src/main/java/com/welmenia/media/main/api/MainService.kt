/*
 * Declares the Retrofit endpoints for the splash advertisement, a protocol looked up by its type
 * number, and the cities the user can switch to with their tenants. Each call returns a Flow of
 * the reply wrapped in BaseModel.
 */
package com.welmenia.media.main.api

import com.welmenia.media.main.model.CityModel
import com.welmenia.media.model.AdModel
import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.model.ProtocolModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

interface MainService {

    /** 开屏广告 */
    @GET("/api/layout/client/configureClient/getAdvertisementList")
    fun getAd(): Flow<BaseModel<AdModel>>

    /** 协议，type 5 为隐私政策更新 */
    @GET("api/interact/client/protocol/getByType")
    fun getProtocol(@Query("type") type: Int): Flow<BaseModel<ProtocolModel>>

    /** 可切换的城市及其租户 */
    @GET("/api/tenant/client/getSwitchTenantList")
    fun getCityList(): Flow<BaseModel<List<CityModel>>>
}
