/*
 * Declares the points-mall endpoints: product list and detail, exchange orders, points history and
 * delivery addresses. List and write calls post a map body, filled from PagedCreator or the
 * caller's own map, and every call answers a Flow of the shared BaseModel envelope.
 */
package com.welmenia.media.mall.api

import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.mall.model.GoodsModel
import com.welmenia.media.mall.model.IntegralRecordBean
import com.welmenia.media.mall.model.OrderDetailBean
import com.welmenia.media.mall.model.PagedModel
import com.welmenia.media.mall.model.PayResultModel
import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.model.OrderCreaterModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface MallService {
    //商品列表
    @POST("api/mall/client/integralProduct/page")
    fun getProductPage(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<BaseModel<PagedModel<GoodsModel>>>

    //商品详情
    @GET("api/mall/client/integralProduct/getProductDetail")
    fun getProductDetail(@Query("id") id: String): Flow<BaseModel<GoodsModel>>

    //兑换下单
    @POST("api/mall/client/integralMallOrder/addIntegralMallOrder")
    fun addIntegralMallOrder(
        @Body model: OrderCreaterModel,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String
    ): Flow<BaseModel<PayResultModel>>

    //订单列表
    @POST("api/mall/client/integralMallOrder/page")
    fun getIntergralMallOrder(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<BaseModel<PagedModel<OrderDetailBean>>>

    //订单详情
    @POST("api/mall/client/integralMallOrder/getIntegralMallOrderInfo")
    fun getIntegralMallOrderInfo(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<BaseModel<OrderDetailBean>>

    //取消订单
    @POST("api/mall/client/integralMallOrder/cancelOrder")
    fun cancelOrder(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<BaseModel<String>>

    //积分记录
    @POST("api/mall/client/integralRecord/page")
    fun getIntegralRecordPage(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<BaseModel<PagedModel<IntegralRecordBean>>>

    //收货地址
    @POST("api/mall/client/receiverAddress/page")
    fun getAddressPage(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<BaseModel<PagedModel<AddressBean>>>

    /**
     * Posts the body built by MallAddressViewModel, which has no id key for a new address.
     */
    @POST("api/mall/client/receiverAddress/add")
    fun addAddress(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<BaseModel<String>>

    /**
     * Same body as add, plus the id of the address being changed.
     */
    @POST("api/mall/client/receiverAddress/update")
    fun updateAddress(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<BaseModel<String>>

    /**
     * The body holds only the address id.
     */
    @POST("api/mall/client/receiverAddress/delete")
    fun deleteAddress(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<BaseModel<String>>
}
