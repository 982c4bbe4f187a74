/*
 * Declares the platform module's HTTP calls for questions, ratings, comments, processing records,
 * publishing, departments and topics. Each method returns a Flow of BaseModel, which callers such
 * as ApplyObjectSearchActivity unwrap with generateDataFlow before collecting. Paths are relative
 * to the base URL the service is created with.
 */
package com.welmenia.media.platform.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.platform.model.GroupMediaId
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.platform.model.PlatformListModel
import com.welmenia.media.platform.model.PlatformTopicModel
import com.welmenia.media.style.model.AuditDataPage
import com.welmenia.media.style.model.ReplyInfoCommentPage
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PlatformService {
    //诉求、爆料、生活列表
    @POST("api/interact/client/question/clientPage")
    fun questionClientpage(@Body body: Map<String, @JvmSuppressWildcards Any?>): Flow<BaseModel<PlatformListModel>>

    //详情
    @POST("api/interact/client/question/microPlatformDetail")
    fun microPlatformDetail(@Body body: Map<String, String>): Flow<BaseModel<PlatformDetailModel>>

    //满意度评价
    @POST("api/interact/client/question/uploadMinShengRating")
    fun uploadMinShengRating(@Body body: RequestBody): Flow<BaseModel<String>>

    //评论列表
    @POST("api/interact/client/comment/getInfoCommentList")
    fun getCommentList(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<BaseModel<ReplyInfoCommentPage>>

    //办理记录
    @GET("api/interact/client/question/getAuditRecord/{id}")
    fun getAuditRecord(@Path("id") id: String, @QueryMap params: Map<String, @JvmSuppressWildcards Any>): Flow<BaseModel<List<AuditDataPage>>>

    //发布
    @POST("api/interact/client/question/publishContent")
    fun publishContent(
        @Body body: Map<String, @JvmSuppressWildcards Any>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String
    ): Flow<BaseModel<String>>

    //部门
    @POST("api/interact/client/institution/listGroup")
    fun listGroup(@Body body: RequestBody): Flow<BaseModel<List<GroupMediaId>>>

    //部门分类
    @GET("api/interact/client/institution/getTabs")
    fun getTabs(): Flow<BaseModel<List<GroupMediaId>>>

    //话题
    @GET("api/interact/client/topic/getMicroPlatformTopic")
    fun getMicroPlatformTopic(@Query("title") title: String, @Query("type") type: String): Flow<BaseModel<List<PlatformTopicModel>>>
}
