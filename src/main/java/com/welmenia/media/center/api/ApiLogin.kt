/*
 * Wraps the login endpoints of LoginService and adds the signature that most of them need. Each
 * signed call takes the current time in milliseconds and a random nonce, signs them together with
 * the parameters, then sends the sign, SignHelper's unique id, the timestamp and the nonce along
 * with the parameters. The timestamp and nonce in the request must be the ones that were signed.
 * JSON-body calls use the default signing, while accountLogin and dealAccount send the raw map and
 * pass useBase64 = false. checkPassword signs only the parameters, and the protocol and tag calls
 * are unsigned.
 */
package com.welmenia.media.center.api

import com.blankj.utilcode.util.TimeUtils
import com.welmenia.media.center.model.TopicContent
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.network.SignHelper
import com.welmenia.media.network.Spider
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.style.model.ProtocolModel

import java.util.ArrayList
import java.util.UUID

import kotlinx.coroutines.flow.Flow

object ApiLogin {

    /**
     * Creates a new LoginService for every call instead of caching one.
     */
    private fun service() =  Spider.create(
        baseUrl = GlobalConfig.baseUrl,
        clazz = LoginService::class.java
    )


    /**
     * 用户协议查询
     */
    fun getProtocol(params: Map<String, String>): Flow<BaseModel<ProtocolModel>> {
        return service().getProtocol(body = params)
    }

    /**
     * 第三方登录
     */
    fun thirdPartyLogin(params: Map<String, String>): Flow<BaseModel<UserInfo>> {
        val timestamp = TimeUtils.getNowMills().toString()
        // A UUID is 36 characters with four hyphens, so removing them leaves a 32-character hex
        // nonce that is new for each request.
        val nonce = UUID.randomUUID().toString().replace("-", "")
        val sign = SignHelper.handleParamToSign(
            paramsMap = params,
            time = timestamp,
            nonce = nonce,
        )
        return service().thirdPartyLogin(
            params.toJsonBody(), sign, SignHelper.getSignUniqueId(), timestamp, nonce
        )
    }

    /**
     * 账号密码登录、设备锁登录使用
     */
    suspend fun accountLogin(params: Map<String, String>): BaseModel<UserInfo> {
        val timestamp = TimeUtils.getNowMills().toString()
        val nonce = UUID.randomUUID().toString().replace("-", "")
        val sign = SignHelper.handleParamToSign(
            paramsMap = params,
            time = timestamp,
            nonce = nonce,
            useBase64 = false
        )
        // The map is passed as it is, not turned into a JSON body, and it matches the signing
        // above, which has Base64 turned off.
        return service().accountLogin(
            params, sign, SignHelper.getSignUniqueId(), timestamp, nonce
        )
    }

    /**
     * 手机验证码登录、登录解密使用
     */
    fun phoneLogin(params: Map<String, String>): Flow<BaseModel<UserInfo>> {
        val timestamp = TimeUtils.getNowMills().toString()
        val nonce = UUID.randomUUID().toString().replace("-", "")
        val sign = SignHelper.handleParamToSign(
            paramsMap = params,
            time = timestamp,
            nonce = nonce,
        )
        return service().phoneLogin(
            params.toJsonBody(), sign, SignHelper.getSignUniqueId(), timestamp, nonce
        )
    }
    /**
     * 校验账户是否存在
     */
    fun checkAccount(params: Map<String, String>): Flow<BaseModel<String>> {
        val timestamp = TimeUtils.getNowMills().toString()
        val nonce = UUID.randomUUID().toString().replace("-", "")
        val sign = SignHelper.handleParamToSign(
            paramsMap = params,
            time = timestamp,
            nonce = nonce,
        )
        return service().checkAccount(
            params.toJsonBody(), sign, SignHelper.getSignUniqueId(), timestamp, nonce
        )
    }

    /**
     * 校验密码格式是否正确
     */
    fun checkPassword(params: Map<String, String>): Flow<BaseModel<String>> {
        // The sign comes from the one-argument handleParamToSign, and no timestamp or nonce is
        // sent with this request.
        return service().checkPassword(
            map = params,
            sign = SignHelper.handleParamToSign(params),
            systemCode = SignHelper.getSignUniqueId(),
        )
    }

    /**
     * 账号混淆处理
     */
    fun dealAccount(map: Map<String, String>): Flow<BaseModel<UserInfo>> {
        val timestamp = TimeUtils.getNowMills().toString()
        val nonce = UUID.randomUUID().toString().replace("-", "")
        val sign = SignHelper.handleParamToSign(
            paramsMap = map,
            time = timestamp,
            nonce = nonce,
            useBase64 = false
        )
        // Uses the same raw-map, non-Base64 signing as accountLogin.
        return service().dealAccount(
            map, sign, SignHelper.getSignUniqueId(), timestamp, nonce
        )
    }

    /**
     * 获取第一次登录鹊友圈的tagList
     */
    fun getUserTagList(params: Map<String, String>): Flow<BaseModel<ArrayList<TopicContent>>> {
        // Sent without a signature, only the parameters as a JSON body.
        return service().getUserTagList(params.toJsonBody())
    }

    /**
     * 更新用户的tagList
     */
    fun updateUserTag(params: Map<String, Any>): Flow<BaseModel<String>> {
        // The values are of type Any so that non-string values can go into the JSON body; like the
        // tag list call, it is unsigned.
        return service().updateUserTag(params.toJsonBody())
    }
}
