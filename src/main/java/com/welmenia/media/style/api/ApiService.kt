/*
 * Declares the Retrofit HTTP endpoints the client calls for popups, skins, configuration,
 * comments, collect, like, vote and follow actions, statistics, points, third-party binding,
 * tenants, tokens, login and upgrade info. Retrofit generates the implementation, and each method
 * maps one annotated path plus a body, query map, single query or path value onto a
 * BaseModel-wrapped result. Results come back as Flow, RxJava Observable or coroutine Deferred, so
 * the Retrofit instance building this interface needs a call adapter for each of the three.
 * Several paths are declared twice, offering the same request under a different async type or with
 * extra signing headers.
 */
package com.welmenia.media.style.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.model.UserInfo
import com.welmenia.media.model.UserStatusInfo
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.ColumnPopupModel
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.model.CommentParamModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.GroupStatistics
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.ProtocolModel
import com.welmenia.media.style.model.ReadCountModel
import com.welmenia.media.style.model.ReplyInfoCommentPage
import com.welmenia.media.style.model.TenantModel
import com.welmenia.media.style.model.ThirdMemberModel
import com.welmenia.media.style.model.UpgradeModel
import io.reactivex.Observable
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface ApiService {

    /**
     * Each map entry becomes one query parameter of the GET request.
     */
    @GET("api/content/client/advertisement/getPopupByNodeId")
    fun getPopupByNodeId(@QueryMap params: Map<String, String>): Flow<BaseModel<ColumnPopupModel>>

    /**
     * The map is written as the request body by the converter configured on the Retrofit instance,
     * so its keys are the field names sent.
     */
    @POST("api/content/client/skinClient/infoByNodeId")
    fun getSkinByTemplateId(@Body body: Map<String, Any>): Flow<BaseModel<SkinModel>>

    /**
     * Sends tenant as a single query parameter.
     */
    @GET("api/content/client/unifiedConfiguration/getUnifiedConfiguration")
    fun getConfigs(@Query("tenant") tenant: String): Flow<BaseModel<Configs>>

    /**
     * Takes no parameters; the result data is typed as a String rather than a number.
     */
    @GET("api/mall/client/integralRecord/getMyIntegral")
    fun getMyIntegral(): Flow<BaseModel<String>>

    /**
     * Returns an RxJava Observable, consumed by DefaultRepository.getProtocol with a one-entry
     * type map.
     */
    @GET("api/interact/client/protocol/getByType")
    fun getProtocol(@QueryMap params: Map<String, String>): Observable<BaseModel<ProtocolModel>>

    /**
     * Comment list and detail are POSTs with map bodies delivered as Flow; the list result is
     * wrapped in ReplyInfoCommentPage.
     */
    @POST("api/interact/client/comment/getInfoCommentList")
    fun getCommentList(@Body body: Map<String, Any>): Flow<BaseModel<ReplyInfoCommentPage>>

    @POST("api/interact/client/comment/getInfoCommentDetail")
    fun getInfoCommentDetail(@Body body: Map<String, Any>): Flow<BaseModel<CommentList>>

    /**
     * Takes the typed CommentParamModel instead of a map; DefaultRepository.addCommentOrReply
     * sends it and tracks the result.
     */
    @POST("api/interact/client/comment/addCommentOrReply")
    fun addCommentOrReply(@Body body: CommentParamModel): Observable<BaseModel<String>>

    @POST("api/interact/client/interaction/delComment")
    fun deleteComment(@Body body: Map<String, Any>): Flow<BaseModel<String>>

    /**
     * A path starting with / resolves against the host root and drops any path segment of the base
     * URL, while paths without it, such as those above, are appended to the base URL path.
     */
    @POST("/api/authority/client/thirdManage/getWhiteDomainList")
    fun getLinkWhitelist(): Flow<BaseModel<List<String>>>

    /**
     * Same endpoint as updateCollectStatusByFlow; this Observable form is used by
     * DefaultRepository.updateCollectStatus, while the Flow form also accepts null map values.
     */
    @POST("api/interact/client/interaction/updateCollectStatus")
    fun updateCollectStatus(@Body body: Map<String, Any>): Observable<BaseModel<String>>

    @POST("api/interact/client/interaction/updateCollectStatus")
    fun updateCollectStatusByFlow(@Body body: Map<String, Any?>): Flow<BaseModel<String>>

    /**
     * The logged-in and no-login like updates use different paths but share the LikeStatusModel
     * result; only the logged-in variant accepts null values.
     */
    @POST("api/interact/client/interaction/likeStatusUpdate")
    fun updateLikeStatus(@Body body: Map<String, Any?>): Flow<BaseModel<LikeStatusModel>>

    @POST("api/interact/client/interaction/likeStatusUpdateNoLogin")
    fun updateLikeWithoutLogin(@Body body: Map<String, Any>): Flow<BaseModel<LikeStatusModel>>

    /**
     * Votes return the same LikeStatusModel as like updates.
     */
    @POST("api/interact/client/interaction/vote")
    fun updateVoteStatus(@Body body: Map<String, Any?>): Flow<BaseModel<LikeStatusModel>>

    /**
     * The body is a bare list of strings rather than a map, and the results come back as a list.
     */
    @POST("/api/interact/client/interaction/interactiveStatisticsList")
    fun getContentStatistics(@Body body: List<String>): Flow<BaseModel<List<ContentStatistics>>>

    @POST("/api/content/client/groupClient/getGroupInteractData")
    fun getGroupStatistics(@Body body: List<String>): Flow<BaseModel<List<GroupStatistics>>>

    /**
     * Same endpoint as getInteractionStatusAsync below, which returns a Deferred to await in a
     * coroutine instead of a Flow to collect.
     */
    @POST("api/interact/client/interaction/interactiveStatistics")
    fun getInteractionStatus(@Body body: Map<String, Any>): Flow<BaseModel<InteractiveModel>>

    @POST("api/interact/client/interaction/interactiveStatistics")
    fun getInteractionStatusAsync(@Body body: Map<String, Any>): Deferred<BaseModel<InteractiveModel>>

    /**
     * Read and share counters are incremented through separate paths, both returning
     * ReadCountModel.
     */
    @POST("api/interact/client/interaction/incrViewNum")
    fun addReadCountFlow(@Body body: Map<String, Any>): Flow<BaseModel<ReadCountModel>>

    @POST("api/interact/client/interaction/incrShareNum")
    fun addShareCount(@Body body: Map<String, Any>): Flow<BaseModel<ReadCountModel>>

    @POST("api/interact/client/interaction/newsLikeStatusUpdate")
    fun repeatLikeStatus(@Body body: Map<String, Any?>): Flow<BaseModel<LikeStatusModel>>

    /**
     * Used by DefaultRepository.addIntegralRecord, which reads data as the number of points
     * earned.
     */
    @POST("api/mall/client/integralRecord/addIntegralRecord")
    fun addIntegralRecord(@Body body: Map<String, Any>): Observable<BaseModel<String>>

    /**
     * Unsigned Observable form of the save endpoint; userRelationSaveBySign posts to the same path
     * with sign and systemCode headers and returns a Flow.
     */
    @POST("api/interact/client/userRelation/save")
    fun userRelationSave(@Body body: Map<String, Any>): Observable<BaseModel<String>>

    @POST("api/interact/client/userRelation/save")
    fun userRelationSaveBySign(@Body body: Map<String, Any>,
                               @Header("sign") sign: String,
                               @Header("systemCode") systemCode: String): Flow<BaseModel<String>>

    /**
     * Removing a relation has only this Observable form.
     */
    @POST("api/interact/client/userRelation/removeOne")
    fun userRelationRemove(@Body body: Map<String, Any>): Observable<BaseModel<String>>

    /**
     * Here the result data is a Boolean rather than a String.
     */
    @POST("api/interact/client/history/save")
    fun saveViewHistory(@Body body: Map<String, Any>): Observable<BaseModel<Boolean>>

    // ====================== 第三方授权登录 ===========================
    @GET("/api/authority/client/user/getThirdParty")
    fun getThirdBindStatus(@Query("userId") userId: String): Flow<BaseModel<List<ThirdBindStatus>>>

    /**
     * Bind and unbind both take map bodies and return a String in data.
     */
    @POST("/api/oauth/client/user/bindThirdPartyInfo")
    fun bindThirdPartyInfo(@Body body: Map<String, Any>): Flow<BaseModel<String>>

    @POST("/api/oauth/client/user/unBindThirdPartyInfo")
    fun unBindThirdPartyInfo(@Body body: Map<String, Any>): Flow<BaseModel<String>>

    // ====================== 第三方机构的用户信息  ===========================
    @GET("/oauth/client/user/getMemberInfo/{userId}")
    fun getMemberInfo(@Path("userId") userId: String): Flow<BaseModel<ThirdMemberModel>>
    // ====================== Tenant ===========================
    /** 根据区域查租户 */
    @GET("/api/tenant/tenant/getTenantByAreaCode")
    fun getTenantByAreaCode(@QueryMap map: Map<String, String>): Flow<BaseModel<List<TenantModel>>>

    /** 根据租户编码查Logo */
    @GET("/api/tenant/client/getByCode")
    fun getTenantLogo(@Query("code") code: String): Flow<BaseModel<LogoModel>>

    // ====================== User 用户 ===========================

    /** 获取用户最新Token */
    @POST("/api/oauth/client/anno/getNewTenantTokenNew")
    fun getNewTenantToken(@Body body: Map<String, String>): Flow<BaseModel<UserInfo>>

    /** 刷新用户最新Token */
    @POST("/api/oauth/client/anno/refreshTokenNew")
    fun refreshToken(@Body body: Map<String, String?>): Flow<BaseModel<UserInfo>>

    /** 获取当前签名的用户信息。
     * 前置条件:需要用户已登录 */
    @GET("/api/oauth/client/user/getUserDetailNew")
    fun getUserStatusInfo(): Flow<BaseModel<UserStatusInfo>>

    // ====================== auth 授权 ===========================
    /** 密文验证码 */
    @POST("/api/oauth/client/anno/encryptAuthcodeNew")
    fun encryptAuthCode(@Body body: Map<String, Any>,
                        @Header("sign") sign: String,
                        @Header("systemCode") systemCode: String,
                        @Header("timestamp") timeStamp: String,
                        @Header("nonce") nonce: String): Flow<BaseModel<AuthCodeModel>>

    /**
     * The body is a prebuilt RequestBody that Retrofit sends as is without the converter, and the
     * same four signing headers as encryptAuthCode are required.
     */
    @POST("/api/oauth/client/anno/phoneOneKeyLoginNew")
    fun oneKeyLogin(@Body body: RequestBody,
                    @Header("sign") sign: String,
                    @Header("systemCode") systemCode: String,
                    @Header("timestamp") timeStamp: String,
                    @Header("nonce") nonce: String): Flow<BaseModel<UserInfo>>

    /** 防刷码,用于验证的时候的密文参数 */
    @GET("/api/oauth/client/anno/getAntiBrushCode")
    fun antiBrushCode(): Flow<BaseModel<String>>


    // ********** ssp ************
    @POST("/api/layout/client/configureClient/reportAdvertisement")
    fun reportAdEvent(@Body body: Map<String, Any?>): Flow<BaseModel<Boolean>>

    /**
     * Upgrade query parameters come from the map, one per entry.
     */
    @GET("api/layout/client/appUpgradeClient/getAppUpgradeInfo")
    fun getAppUpgradeInfo(@QueryMap params: Map<String, String>): Flow<BaseModel<UpgradeModel>>

    /**
     * Takes no parameters and returns the bottom navigation nodes as TemplateModel items.
     */
    @GET("/api/layout/client/nodeClient/getBottomNavigateNodeList")
    fun getTemplateList(): Flow<BaseModel<List<TemplateModel>>>
}
