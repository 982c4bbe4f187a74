/*
 * Declares the Retrofit login endpoints: password and account checks, account handling, protocol
 * text, third-party, phone and account-password login, and reading or setting the user's topic
 * labels. Every call under /anno/ carries sign and systemCode headers. All of those except
 * checkPassword also carry timestamp and nonce, and the caller supplies every header value.
 */
package com.welmenia.media.center.api

import com.welmenia.media.center.model.TopicContent
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.model.ProtocolModel

import java.util.ArrayList

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface LoginService {
    @POST("/api/oauth/client/anno/checkPassword")
    fun checkPassword(
        @Body map: Map<String, @JvmSuppressWildcards Any>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String
    ): Flow<BaseModel<String>>


    @POST("/api/oauth/client/anno/dealAccountNew")
    fun dealAccount(
        @Body map: Map<String, @JvmSuppressWildcards Any>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String,
        @Header("timestamp") timeStamp: String,
        @Header("nonce") nonce: String
    ): Flow<BaseModel<UserInfo>>



    /**
     * Unlike dealAccount, whose map goes through the converter, this takes a prebuilt RequestBody
     * that is sent as it is; both send the same four headers.
     */
    @POST("/api/oauth/client/anno/checkAccountNew")
    fun checkAccount(
        @Body body: RequestBody,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String,
        @Header("timestamp") timeStamp: String,
        @Header("nonce") nonce: String
    ): Flow<BaseModel<String>>

    /**
     * Each map entry becomes one query parameter, and the caller chooses the keys that select the
     * protocol type.
     */
    @GET("/api/interact/client/protocol/getByType")
    fun getProtocol(@QueryMap body: Map<String, String>): Flow<BaseModel<ProtocolModel>>

    @POST("/api/oauth/client/anno/thirdPartyLoginNew")
    fun thirdPartyLogin(
        @Body body: RequestBody,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String,
        @Header("timestamp") timeStamp: String,
        @Header("nonce") nonce: String
    ): Flow<BaseModel<UserInfo>>

    @POST("/api/oauth/client/anno/phoneLoginNew")
    fun phoneLogin(
        @Body body: RequestBody,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String,
        @Header("timestamp") timeStamp: String,
        @Header("nonce") nonce: String
    ): Flow<BaseModel<UserInfo>>

    /**
     * Because this method suspends instead of returning a Flow, a non-2xx response is thrown as an
     * HttpException and a network failure as an IOException, and callers must catch both.
     */
    @POST("/api/oauth/client/anno/accountLoginNew")
    suspend fun accountLogin(
        @Body map: Map<String, @JvmSuppressWildcards Any>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String,
        @Header("timestamp") timeStamp: String,
        @Header("nonce") nonce: String
    ): BaseModel<UserInfo>

    //获取话题标签
    @POST("/api/authority/client/clientUserLabel/listUserLabel")
    fun getUserTagList(
        @Body body: RequestBody
    ): Flow<BaseModel<ArrayList<TopicContent>>>

    //设置话题标签
    @POST("/api/authority/client/clientUserLabel/setUserLabel")
    fun updateUserTag(
        @Body body: RequestBody
    ): Flow<BaseModel<String>>
}
