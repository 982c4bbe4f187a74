/*
 * Wraps the app's HTTP endpoints in one singleton: each method builds a request parameter map,
 * passes it to a service interface made by Spider, and mostly hands back a Flow shaped by the
 * generate*Flow helpers. Plain functions return cold flows, so the request runs when the caller
 * collects. The suspend functions collect the flow themselves, drop errors with an empty catch and
 * report results through callbacks. Calls read shared state from GlobalConfig and UserSaved at
 * call time. getMyIntegral writes to MMKVTenantOwner, and silentRegister may clear it. Signed
 * endpoints pass their parameters through SignHelper before the request is sent.
 */
package com.welmenia.media.style.api

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.ShareConfigModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.model.UserInfo
import com.welmenia.media.network.SignHelper
import com.welmenia.media.network.Spider
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.style.base.generateBaseData
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.style.model.ColumnPopupModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.GroupStatistics
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.QueryCommentParamModel
import com.welmenia.media.style.model.ReplyInfoCommentPage
import com.welmenia.media.style.model.TenantModel
import com.welmenia.media.style.model.ThirdMemberModel
import com.welmenia.media.style.model.UpgradeModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.utils.NetworkTools
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import io.reactivex.Observable
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

object DefaultApi {
    /**
     * Each access calls Spider.create with the current GlobalConfig.baseUrl, so this object stores
     * no service instance and always uses whatever base URL is configured at call time.
     */
    val service: ApiService
        get() = Spider.create(GlobalConfig.baseUrl, ApiService::class.java)

    /**
     * Same pattern as service but with GlobalConfig.baseStaticUrl; within this object only
     * getShareConfig uses it.
     */
    private val staticService: StaticService
        get() = Spider.create(GlobalConfig.baseStaticUrl, StaticService::class.java)

    /**
     * 文章、直播等栏组合统计接口
     */
    fun getGroupStatistics(ids: List<String>) =
        service.getGroupStatistics(ids).generateDataFlow()

    /**
     * 文章统计接口
     */
    fun getContentStatistics(ids: List<String>) =
        service.getContentStatistics(ids).generateDataFlow()

    /**
     * 请求App版本更新信息
     */
    fun getAppUpgrade(): Flow<UpgradeModel> {
        // With no connection, or while GlobalConfig.isCloseFunctionWhenSwitchTenant is set, no
        // request is made.
        return if (NetworkTools.isConnected() && !GlobalConfig.isCloseFunctionWhenSwitchTenant) {
            // The installed version code goes as a string alongside appType, so the server can
            // judge whether an upgrade applies to this build.
            service.getAppUpgradeInfo(
                mapOf(
                    "appType" to "0",
                    "versionCodeOfAndroid" to AppUtils.getAppVersionCode().toString(),
                )
            ).generateDataFlow()
        } else {
            // The empty flow completes without emitting, so collectors receive neither a value nor
            // an error.
            emptyFlow()
        }
    }

    /**
     * 分享内容配置
     */
    fun getShareConfig() = staticService.getShareConfig(GlobalConfig.tenantDecode)

    /**
     * 用户积分获取
     */
    fun getMyIntegral() =
        service.getMyIntegral().generateDataFlow()
            .catch { emit("0") }
            .map {
                // A failed request is turned into "0" by the catch above, so failure yields 0 as
                // well. An empty string also gives 0, and a value such as "120" gives 120. A
                // non-numeric string throws here; that exception is downstream of the catch and
                // reaches the collector.
                val count = if (it.isEmpty()) 0 else it.toInt()
                // The parsed count is cached even on the failure path, so an error overwrites the
                // stored value with 0.
                MMKVTenantOwner.my_integral = count
                count
            }

    /**
     * 手机号一键登录
     */
    fun oneKeyLogin(loginToken: String): Flow<BaseModel<UserInfo>> {
        val body = mapOf("loginToken" to loginToken)
        // The timestamp is in milliseconds and is signed together with the body and nonce. The
        // same three values go in the request, so the server can recompute the signature.
        val timestamp = TimeUtils.getNowMills().toString()
        // A random UUID with its hyphens stripped gives a 32-character hex nonce.
        val nonce = UUID.randomUUID().toString().replace("-", "")
        val sign = SignHelper.handleParamToSign(body, timestamp, nonce)
        // No generate*Flow wrapper is applied, so the caller receives the full BaseModel<UserInfo>
        // and must check it itself.
        return service.oneKeyLogin(
            body.toJsonBody(), sign, SignHelper.signUniqueId, timestamp, nonce
        )
    }

    /**
     * 根据栏目Id弹窗配置
     */
    fun getPopupByNodeId(columnId: String) =
        service.getPopupByNodeId(
            mapOf(
                "nodeId" to columnId
            )
        ).generateDataFlow()

    /**
     * 用户第三方信息绑定
     */
    fun bindThirdPartyInfo(openId: String, openType: String, nickname: String, userIcon: String, unionId: String): Flow<BaseModel<String>> {
        return service.bindThirdPartyInfo(hashMapOf<String, String>().apply {
            put("openId", openId)
            put("openType", openType)
            // The user id is read from UserSaved when the map is built, not when the flow is
            // collected.
            put("userId", UserSaved.getUserId())
            put("unionId", unionId)
            // Only openType "weixin" sends the nickname and avatar; for any other type those two
            // arguments are ignored.
            if (openType == "weixin") {
                put("openUserNickName", nickname)
                put("openUserAvatar", userIcon)
            }
        }).generateBaseDataFlow().catch { }
    }

    /**
     * App注销、解绑账号接口
     */
    fun unBindThirdPartyInfo(openType: String) =
        service.unBindThirdPartyInfo(
            mapOf(
                "openType" to openType,
                "userId" to UserSaved.getUserId()
            )
        ).generateDataFlow().catch { }

    /**
     * 获取某文章点赞收藏评论信息
     */
    fun getInteractionStatusAsync(contentId: String) =
        service.getInteractionStatusAsync(mapOf("contentId" to contentId))

    /**
     * 获取某文章点赞收藏评论信息
     */
    fun getInteractionStatus(contentId: String) =
        service.getInteractionStatus(mapOf("contentId" to contentId)).generateDataFlow()

    /**
     * 刷新Token
     */
    fun refreshToken(refreshToken: String?) =
        service.refreshToken(
            mapOf(
                "grantType" to "refresh_token",
                "refreshToken" to refreshToken
            )
        ).generateDataFlow(retryLogin = false)

    /**
     * A null isRepeat counts as false and goes to updateLikeStatus.
     */
    fun updateLike(isRepeat: Boolean?, params: Map<String, Any?>) =
        if (isRepeat == true)
            service.repeatLikeStatus(params).generateDataFlow()
        else
            service.updateLikeStatus(params).generateDataFlow()

    /**
     * 参与投票
     */
    fun updateVote(params: Map<String, Any?>) =
        service.updateVoteStatus(params).generateDataFlow()

    /**
     * Unlike updateLike, the map type here forbids null values.
     */
    fun updateLikeWithoutLogin(params: Map<String, Any>) =
        service.updateLikeWithoutLogin(params).generateDataFlow()

    fun updateCollectStatus(map: Map<String, Any?>) =
        service.updateCollectStatusByFlow(map).generateDataOrNullFlow()

    /**
     * Suspends until the request finishes. Errors are swallowed and the response is discarded, so
     * callers cannot tell whether the count was recorded.
     */
    suspend fun addReadCount(contentId: String, contentType: Int) {
        service.addReadCountFlow(
            mapOf(
                "contentId" to contentId,
                "contentType" to contentType
            )
        ).catch { }.collectLatest { }
    }

    /**
     * Returns the raw service result. Paging goes through PagedCreator, with the page number set
     * by current(page) and the filter set by model(...).
     */
    fun getCommentList(contentId: String?, commentId: String?, page: Int) =
        service.getCommentList(PagedCreator().apply {
            current(page)
            model(
                QueryCommentParamModel(commentId, contentId, true)
            )
        })

    /**
     * Null ids are sent as empty strings, so the map never holds a null value.
     */
    fun deleteComment(commentId: String?, topId: String?): Flow<String> =
        service.deleteComment(
            mapOf(
                "commentId" to (commentId ?: ""),
                "topId" to (topId ?: "")
            )
        ).generateDataFlow()
    /**
     * Deletes with topId null, which is sent as "". The action runs once per emitted value; on
     * error it does not run and nothing is rethrown.
     */
    suspend fun deleteComment(commentId: String?, action: () -> Unit) = deleteComment(commentId, null).catch { }.collectLatest { action() }

    /**
     * A null or empty contentId skips the request entirely.
     */
    suspend fun addShareCount(contentId: String?) {
        if (!contentId.isNullOrEmpty()) {
            service.addShareCount(mapOf("contentId" to contentId)).generateDataFlow().catch { }
                .collectLatest { }
        }
    }

    /**
     * 根据区域编码获取租户信息
     */
    fun getTenantByAreaCode(areaCode: String) =
        service.getTenantByAreaCode(mapOf("areaCode" to areaCode)).generateDataFlow()
            .catch { }.map { it?.getOrNull(0) }

    /**
     * Requests a token for newTenant using the current tenant and bearer token. onStart runs
     * before the request is sent, and onSuccess receives the result, or null on error.
     */
    suspend fun silentRegister(
        newTenant: String,
        onStart: () -> Unit,
        onSuccess: (UserInfo?) -> Unit
    ) {
        service.getNewTenantToken(
            mapOf(
                "sourceTenant" to GlobalConfig.curTenant,
                "sourceToken" to UserSaved.getBearerToken(),
                "targetTenant" to newTenant
            )
        ).generateDataFlow().catch { onSuccess.invoke(null) }
            .onStart { onStart.invoke() }.collectLatest {
                // A non-null result is passed straight through.
                if (it != null) {
                    onSuccess.invoke(it)
                } else {
                    // A null result first clears the tenant-scoped store and then reports null, so
                    // the caller sees the same outcome as an error, but with stored tenant data
                    // removed.
                    MMKVTenantOwner.clear()
                    onSuccess.invoke(null)
                }
            }
    }

    /**
     * 取消黑名单
     */
    fun cancelUserBlacklist(userId: String) = service.userRelationRemove(
        mapOf(
            "relationType" to "1",
            "targetId" to userId,
            "targetType" to "1",
            "userId" to UserSaved.getUserId()
        )
    ).generateBaseData()

    /**
     * 取消弹幕屏蔽列表
     */
    fun cancelUserShieldlist(userId: String) = service.userRelationRemove(
        mapOf(
            "relationType" to "2",
            "targetId" to userId,
            "targetType" to "1",
            "userId" to UserSaved.getUserId()
        )
    ).generateBaseData()

    /**
     * 取消栏目关注
     * @param targetType 2:栏目，1:专题
     */
    fun cancelUserFocuslist(groupId: String, targetType: String = "2") =
        service.userRelationRemove(
            mapOf(
                "relationType" to "3",
                "targetId" to groupId,
                "targetType" to targetType,
                "userId" to UserSaved.getUserId()
            )
        ).generateBaseData()

    /**
     * 黑名单加入
     */
    suspend fun saveUserBlacklist(userId: String, action: () -> Unit = {}) {
        // Adding uses a "targetIds" list, while the matching remove call uses a single "targetId".
        val param = mapOf(
            "relationType" to "1",
            "targetIds" to listOf(userId),
            "targetType" to "1",
            "userId" to UserSaved.getUserId()
        )
        // Only this map is signed, with no timestamp or nonce, and the same map is sent as the
        // body. The action runs only when a value is emitted; errors are swallowed.
        service.userRelationSaveBySign(
            param,
            SignHelper.handleParamToSign(param),
            SignHelper.signUniqueId
        ).generateDataOrNullFlow().catch { }
            .collectLatest { action.invoke() }
    }

    /**
     * 弹幕屏蔽列表
     */
    suspend fun saveUserShieldlist(userId: String, action: () -> Unit = {}) {
        // Same as saveUserBlacklist except for relationType "2".
        val param = mapOf(
            "relationType" to "2",
            "targetIds" to listOf(userId),
            "targetType" to "1",
            "userId" to UserSaved.getUserId()
        )
        // Signed the same way as saveUserBlacklist; the action is skipped on error.
        service.userRelationSaveBySign(
            param,
            SignHelper.handleParamToSign(param),
            SignHelper.signUniqueId
        ).generateDataOrNullFlow().catch { }
            .collectLatest { action.invoke() }
    }

    /**
     * 栏目/专题关注
     * @param targetType 2:栏目，1:专题
     */
    fun saveUserFocuslist(groupId: String, targetType: String = "2") = service.userRelationSave(
        mapOf(
            "relationType" to "3",
            "targetIds" to listOf(groupId),
            "targetType" to targetType,
            "userId" to UserSaved.getUserId()
        )
    ).generateBaseData()

    /**
     * Both this method and getThirdBindStatus return the service result unwrapped, so callers must
     * handle the response themselves.
     */
    fun getLinkWhitelist() = service.getLinkWhitelist()

    fun getThirdBindStatus(userId: String) = service.getThirdBindStatus(userId)

    /**
     * 事件上报（AD）
     */
    fun reportAdEvent(positionId: String, channelId: String): Flow<BaseModel<Boolean>> {
        // Non-numeric position or channel ids become null instead of failing. clientTime is whole
        // seconds: 12345678 ms becomes 12345.
        return service.reportAdEvent(
            mapOf(
                "postionId" to positionId.toIntOrNull(),
                "channelId" to channelId.toIntOrNull(),
                "myselfCbEventType" to "click",
                "clientIp" to NetworkUtils.getIPAddress(true),
                "clientTime" to TimeUtils.getNowMills() / 1000
            )
        )
    }

    /**
     * 查看会员中心
     */
    fun getMemberInfo() = service.getMemberInfo(UserSaved.getUserId())

    /**
     * The tenant key is read from GlobalConfig.tenantDecode at call time, the same key getConfigs
     * and getShareConfig use.
     */
    fun getTenantLogo() =
        service.getTenantLogo(GlobalConfig.tenantDecode).generateDataOrNullFlow()

    fun getConfigs() =
        service.getConfigs(GlobalConfig.tenantDecode).generateDataOrNullFlow()

    fun getTemplateList() =
        service.getTemplateList().generateDataOrNullFlow()

    fun getSkinByTemplateId(templateId: String) =
        service.getSkinByTemplateId(mapOf("id" to templateId)).generateDataOrNullFlow()
}
