/*
 * Wraps calls on Api.service as a single shared object: content interactions (like, collect, read
 * and share counts, comments), user relations (black, shield, focus and their removal),
 * verification codes, third-party account binding, points, user status, upgrade checks, token
 * refresh and tenant switching. Most methods build a string-keyed parameter map and pass the
 * resulting stream through generateData or generateBaseData. They then subscribe with handler
 * objects that carry the caller's lambda, so results come back through callbacks rather than
 * return values. Several calls are wrapped in withLogin with such an object instead of being sent
 * directly. A few methods return a Flow or Deferred and leave collection or awaiting to the
 * caller.
 */
package com.welmenia.media.style.api

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.welmenia.media.extensions.error
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.style.R
import com.welmenia.media.style.base.generateBaseData
import com.welmenia.media.style.base.generateData
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.extensions.tenantStatus
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.ColumnPopupModel
import com.welmenia.media.style.model.CommentParamModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.GroupStatistics
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.ProtocolModel
import com.welmenia.media.style.model.TenantModel
import com.welmenia.media.style.model.UpgradeModel
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.utils.UserSaved
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The private constructor leaves getInstance as the only way to obtain an instance.
 */
class DefaultApiRepository private constructor() {

    companion object {
        /**
         * Shared map keys used by the read-count, share-count and interaction-status requests, so
         * every call sends the same spelling.
         */
        private const val KEY_CONTENT_ID = "contentId"
        private const val KEY_CONTENT_TYPE = "contentType"
        private const val KEY_COMMENT_ID = "commentId"
        private const val KEY_TOP_ID = "topId"

        private const val TIMEOUT = 1000L

        /**
         * Volatile makes an instance written inside the synchronized block visible to threads that
         * read it on the lock-free path in getInstance.
         */
        @Volatile
        private var instance: DefaultApiRepository? = null

        /**
         * Double-checked locking: once the instance exists, the elvis path returns it without
         * locking, and only the first callers contend for the lock.
         */
        @JvmStatic
        fun getInstance(): DefaultApiRepository {
            return instance ?: synchronized(this) {
                // Re-checking inside the lock stops two threads that both saw null from each
                // creating an instance.
                var new: DefaultApiRepository?
                if (instance == null) {
                    new = DefaultApiRepository()
                    instance = new
                } else {
                    new = instance
                }
                // synchronized is inline, so this return leaves getInstance directly; new is
                // non-null in both branches, so the double-bang cannot throw here.
                return new!!
            }
        }
    }

    /**
     * 点赞
     * @param contentId 内容id
     * @param contentType 内容类型
     * @param isLike 是否喜欢（true表示喜欢，false表示不喜欢）
     */
    fun updateLikeStatus(
        context: Context?,
        contentId: String,
        sourceName: String,
        contentType: Int,
        isLike: Boolean,
        isRepeat: Boolean? = false,
        virtualLike: Int? = null,
        action: (isLiker: Boolean, model: LikeStatusModel?) -> Unit
    ) {
        // No request is sent here. The arguments are bundled into UpdateLikeStatusLogin and handed
        // to withLogin. They are passed positionally in that constructor's order, with virtualLike
        // before isRepeat and sourceName last.
        withLogin(
            context,
            action = UpdateLikeStatusLogin(
                contentId,
                contentType,
                isLike,
                virtualLike,
                isRepeat,
                action,
                sourceName
            )
        )
    }

    /**
     * 收藏
     * @param contentId 内容id
     * @param contentType 内容类型
     * @param isCollect 是否收藏（true表示收藏，false表示取消收藏）
     */
    fun updateCollectStatus(
        context: Context?,
        contentId: String,
        sourceName: String,
        contentType: Int,
        isCollect: Boolean,
        action: (isCollect: Boolean) -> Unit
    ) {
        // Like updateLikeStatus, this only packages the arguments for withLogin; the request and
        // the callback happen inside UpdateCollectStatusLogin.
        withLogin(
            context,
            action = UpdateCollectStatusLogin(
                contentId,
                contentType,
                isCollect,
                action,
                sourceName
            )
        )
    }

    /**
     * 点击文章增加阅读量
     */
    fun addReadCount(contentId: String, contentType: Int) {
        // Fire-and-forget: no caller callback exists. contentType is sent as an Int, while
        // contentId stays a String in the same map.
        Api.service.addReadCount(
            mapOf(
                KEY_CONTENT_ID to contentId,
                KEY_CONTENT_TYPE to contentType
            )
        ).generateData().subscribeBy(onError = AddReadCountError, onNext = AddReadCountNext)
    }

    /**
     * 点击分享增加分享量
     */
    fun addShareCount(contentId: String) {
        // Fire-and-forget, like addReadCount; results go only to the shared AddShareCount
        // handlers.
        Api.service.addShareCount(mapOf(KEY_CONTENT_ID to contentId))
            .generateData().subscribeBy(onError = AddShareCountError, onNext = AddShareCountNext)
    }

    /**
     * 获取协议
     */
    fun getProtocol(type: Int, action: (protocolModel: ProtocolModel?) -> Unit) {
        // The type is turned into a string before sending, for example 2 becomes "2". This call
        // uses generateBaseData rather than generateData, and both the error and success handlers
        // receive the same action.
        Api.service.getProtocol(mapOf("type" to "$type")).generateBaseData().subscribeBy(
            onError = GetProtocolError(action),
            onNext = GetProtocolNext(action)
        )
    }

    /**
     * 根据栏目主键获取弹窗信息
     * nodeId 栏目主键
     */
    fun getPopupByNodeId(columnId: String, action: (model: ColumnPopupModel?) -> Unit) {
        // The column id is sent under the key nodeId. The caller's action is given to both
        // handlers, so it can run on failure as well as on success.
        Api.service.getPopupByNodeId(mapOf("nodeId" to columnId)).generateData().subscribeBy(
            onError = GetPopupByNodeIdError(action),
            onNext = GetPopupByNodeIdNext(action)
        )
    }

    /**
     * 删除评论
     * @param commentId 评论id
     */
    fun deleteComment(
        context: Context?,
        commentId: String?,
        topId: String?,
        action: () -> Unit
    ) {
        // commentId and topId may be null and are passed on unchanged to DeleteCommentLogin, which
        // withLogin receives.
        withLogin(context, action = DeleteCommentLogin(commentId, topId, action))
    }

    /**
     * 新增评论或回复评论
     */
    fun addCommentOrReply(
        context: Context,
        model: CommentParamModel,
        contentType: Int,
        action: () -> Unit
    ) {
        // The wait dialog is shown before the request is built. Nothing in this method dismisses
        // it, so that is left to the handler objects passed below, including the onComplete one.
        DialogManager.wait(context)
        Api.service.addCommentOrReply(commentParamModel = model).generateData().subscribeBy(
            onError = AddCommentOrReplyError,
            onNext = AddCommentOrReplyNext(action, model, contentType),
            onComplete = AddCommentOrReplyComplete
        )
    }

    /**
     * 取消拉黑
     */
    fun cancelBlack(userId: String, action: (() -> Unit)? = null) {
        // Unlike the save side, removal takes no context and is not routed through withLogin; the
        // caller's optional action is wrapped in CancelBlackAction before being passed on.
        userRelationRemove(
            relationType = "1",//关系类型（1：黑名单；2：屏蔽）
            targetId = userId,//目标对象ID（用户ID）
            targetType = "1",//目标对象类型（1：用户；2：分组）
            action = CancelBlackAction(action)
        )
    }

    /**
     * 取消屏蔽
     */
    fun cancelShield(userId: String, action: (() -> Unit)? = null) {
        userRelationRemove(
            relationType = "2",//关系类型（1：黑名单；2：屏蔽）
            targetId = userId,//目标对象ID（用户ID）
            targetType = "1",//目标对象类型（1：用户；2：分组）
            action = CancelShieldAction(action)
        )
    }

    /**
     * 取消关注
     */
    fun cancelFocus(groupId: String, action: (() -> Unit)? = null) {
        // Unfollowing targets a group id with target type "2", unlike the blacklist and shield
        // removals, which target a user with "1".
        userRelationRemove(
            relationType = "3",//关系类型（1：黑名单；2：屏蔽；3：关注）
            targetId = groupId,//目标对象ID（分组ID）
            targetType = "2",//目标对象类型（1：用户；2：分组）
            action = CancelFocusAction(action)
        )
    }

    /**
     * 拉黑
     */
    fun black(
        context: Context?,
        userId: String,
        action: (() -> Unit)? = null
    ) {
        // A single user id is wrapped in a list, because the save request takes several targets
        // while removal takes one; codes "1" and "1" mean blacklist and user, per
        // userRelationSave's docs.
        userRelationSave(
            context,
            relationType = "1",
            targetIds = listOf(userId),
            targetType = "1",
            action = BlackAction(action)
        )
    }

    /**
     * 屏蔽
     */
    fun shield(context: Context?, userId: String, action: (() -> Unit)? = null) {
        // Same shape as black, differing only in relation type "2" and the ShieldAction wrapper.
        userRelationSave(
            context,
            relationType = "2",//关系类型（1：黑名单；2：屏蔽）
            targetIds = listOf(userId),//目标对象ID（用户ID）
            targetType = "1",//目标对象类型（1：用户；2：分组）
            action = ShieldAction(action)
        )
    }

    /**
     * 关注
     */
    fun focus(context: Context?, groupId: String, action: (() -> Unit)? = null) {
        // Following passes context so that withLogin can act on it; the group id becomes a
        // one-item target list.
        userRelationSave(
            context,
            relationType = "3",//关系类型（1：黑名单；2：屏蔽；3：关注）
            targetIds = listOf(groupId),//目标对象ID（分组ID）
            targetType = "2",//目标对象类型（1：用户；2：分组）
            action = FocusAction(action)
        )
    }

    /**
     * 用户对分组、用户
     * 关系保存（拉黑/屏蔽/关注）
     * @param relationType 关系类型（1：黑名单；2：屏蔽；3：关注）
     * @param targetIds 目标对象ID（用户ID/分组ID）
     * @param targetType 目标对象类型（1：用户；2：分组）
     */
    private fun userRelationSave(
        context: Context?,
        relationType: String,//关系类型（1：黑名单；2：屏蔽；3：关注）
        targetIds: List<String>,//目标对象ID（用户ID/分组ID）
        targetType: String,//目标对象类型（1：用户；2：分组）
        action: () -> Unit
    ) {
        // The request itself is made by UserRelationSaveLogin; the action object is passed here
        // positionally, not by name as in the other withLogin calls.
        withLogin(
            context,
            UserRelationSaveLogin(
                relationType,
                targetIds,
                targetType,
                action
            )
        )
    }

    /**
     * 用户取消对分组、用户
     * （拉黑/屏蔽/关注）关系取消
     * @param relationType 关系类型（1：黑名单；2：屏蔽；3：关注）
     * @param targetId 目标对象ID（用户ID/分组ID）
     * @param targetType 目标对象类型（1：用户；2：分组）
     */
    private fun userRelationRemove(
        relationType: String,//关系类型（1：黑名单；2：屏蔽；3：关注）
        targetId: String,//目标对象ID（用户ID/分组ID）
        targetType: String,//目标对象类型（1：用户；2：分组）
        action: () -> Unit
    ) {
        // The user id is read from UserSaved when the request is built. All four values are
        // strings, and the caller's action reaches only the success handler.
        Api.service.userRelationRemove(
            mapOf(
                "relationType" to relationType,
                "targetId" to targetId,
                "targetType" to targetType,
                "userId" to UserSaved.userId
            )
        ).generateData().subscribeBy(
            onError = UserRelationRemoveError,
            onNext = UserRelationRemoveNext(action)
        )
    }

    /**
     * 获取手机验证码
     * @param phone 手机号
     * @param code_type 短信验证码场景
     */
    fun authCode(phone: String, code_type: String, action: (AuthCodeModel?) -> Unit) {
        // The tenant from GlobalConfig is sent with every code request, and the result reaches
        // action only through AuthCodeNext.
        Api.service.authCode(
            mapOf(
                "phone" to phone,
                "authCodeType" to code_type,
                "tenant" to GlobalConfig.instance.tenant
            )
        ).generateData().subscribeBy(onError = AuthCodeError, onNext = AuthCodeNext(action))
    }

    /**
     * 登录并调用取消关注或关注的接口
     */
    fun updateFollowState(
        context: Context?,
        isFollow: Boolean,
        groupId: String,
        action: (isFollow: Boolean) -> Unit
    ) {
        // isFollow is the current state: true unfollows, false follows. For example, a followed
        // group (true) goes to cancelFocus. Only the follow branch uses context and so passes
        // through withLogin.
        if (isFollow) {
            cancelFocus(groupId, UpdateFollowStateAction1(action, groupId))
        } else {
            focus(context, groupId, UpdateFollowStateAction2(action, groupId))
        }
    }

    /**
     * 获取互动数据
     */
    fun getInteractionStatus(
        lifecycleOwner: LifecycleOwner,
        contentId: String,
        action: (model: InteractiveModel) -> Unit
    ) {
        // AutoDispose ties the subscription to the owner's lifecycle, so it is disposed when that
        // lifecycle ends. Errors are only passed to error with their message, and action never
        // sees them.
        Api.service.getInteractionStatus(mapOf(KEY_CONTENT_ID to contentId))
            .generateData()
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(lifecycleOwner)
                )
            )
            .subscribe(
                { model -> action(model) },
                { error(it.message) }
            )
    }

    /**
     * Returns the raw Deferred without generateData, so the caller must await it and unwrap
     * BaseModel itself.
     */
    fun getInteractionStatusAsync(contentId: String): Deferred<BaseModel<InteractiveModel>> =
        Api.service.getInteractionStatusAsync(mapOf(KEY_CONTENT_ID to contentId))

    /**
     * 解绑第三方登录账号
     * openType  第三方登录类型
     */
    fun unBindThirdPartyInfo(
        openType: String,
        action: () -> Unit
    ) {
        // userId is taken from UserSaved at call time. On success, action runs with no data, and
        // errors go to UnBindThirdPartyInfoError.
        Api.service.unBindThirdPartyInfo(
            mapOf(
                "openType" to openType,
                "userId" to UserSaved.userId
            )
        )
            .generateData()
            .subscribeBy(
                onError = UnBindThirdPartyInfoError,
                onNext = { action() }
            )
    }

    /**
     * 绑定第三方登录账号
     * openId  openid
     * openType  第三方登录类型
     */
    fun bindThirdPartyInfo(
        openId: String,
        openType: String,
        action: () -> Unit
    ) {
        // On failure the user sees the operation-failed toast, and action is not called.
        Api.service.bindThirdPartyInfo(
            mapOf(
                "openId" to openId,
                "openType" to openType,
                "userId" to UserSaved.userId,
            )
        )
            .generateData()
            .subscribeBy(
                onError = { toast(R.string.txt_operation_failed.toText()) },
                onNext = { action() }
            )
    }

    /**
     * 添加积分记录接口
     * dataSource   数据来源
     * contentId  介质id
     */
    fun addIntegralRecord(
        integralRule: Int,
        contentId: String?,
        action: (tips: String) -> Unit
    ) {
        // When not logged in, nothing is sent and action is never called. A null contentId is sent
        // as an empty string, and integralRule is sent under the key dataSource.
        if (UserSaved.isLogin()) {
            Api.service.addIntegralRecord(
                mapOf(
                    "dataSource" to integralRule,
                    "userId" to UserSaved.userId,
                    "contentId" to (contentId ?: "")
                )
            )
                .generateData()
                .subscribeBy(onError = AddIntegralRecordError, onNext = AddIntegralRecordNext(action))
        }
    }

    /**
     * 获取我的积分接口
     */
    fun getMyIntegral(action: (growthValue: Int) -> Unit) {
        // When not logged in, no request is made, so action gets no call on either path.
        if (UserSaved.isLogin()) {
            Api.service.getMyIntegral()
                .generateData()
                .subscribeBy(
                    onError = GetMyIntegralError(action),
                    onNext = GetMyIntegralNext(action)
                )
        }
    }

    fun getUserStatusInfo() {
        // Only runs for a logged-in user. The response fields are copied into the saved user info,
        // with renames such as isLive to live, mobile to phone and sex_2 to sexDesc.
        if (UserSaved.isLogin()) {
            Api.service.getUserStatusInfo()
                .generateData()
                .subscribeBy(
                    onError = GetUserStatusInfoError,
                    onNext = {
                        UserSaved.updateUserInfo {
                            account = it.account
                            avatar = it.avatar
                            live = it.isLive
                            nickName = it.nickName
                            phone = it.mobile
                            sexDesc = it.sex_2
                            attribution = it.attribution
                        }
                    }
                )
        }
    }

    /**
     * 检查升级
     */
    fun getAppUpgrade(): Flow<UpgradeModel> = if (tenantStatus()) emptyFlow()
    else Api.getAppUpgradeInfo().generateDataFlow()

    /**
     * 刷新token
     *
     * @param refreshToken 刷新用token
     */
    fun refreshToken(refreshToken: String?, onNext: (UserInfo) -> Unit, onError: () -> Unit) {
        // This call skips generateData and sets its own schedulers: the request runs on io and
        // results arrive on the main thread. refreshToken may be null and is placed in the map as
        // is. onError goes to both handlers, so the success path can also report failure.
        Api.service.refreshToken(
            mapOf(
                "grantType" to "refresh_token",
                "refreshToken" to refreshToken
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = RefreshTokenError(onError), onNext = RefreshTokenNext(onNext, onError))
    }

    /**
     * 静默注册
     * [newTenant] 新租户代码
     * [block]     注册结果回调
     */
    fun silentRegister(newTenant: String, block: (UserInfo?) -> Unit) {
        // The current tenant and token are sent along with the target tenant. block is shared by
        // both handlers, and its UserInfo parameter is nullable.
        Api.service.getNewTenantToken(
            mapOf(
                "sourceTenant" to GlobalConfig.instance.tenant,
                "sourceToken" to UserSaved.getToken(),
                "targetTenant" to newTenant
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = SilentRegisterError(block),
                onNext = SilentRegisterNext(block)
            )
    }

    /**
     * 获取租户数据
     */
    fun getTenantByAreaCode(areaCode: String, onSuccess: (TenantModel?) -> Unit) {
        // The error handler takes no callback, so onSuccess is not called when the request fails.
        Api.service.getTenantByAreaCode(mapOf("areaCode" to areaCode))
            .generateBaseData()
            .subscribeBy(
                onError = GetTenantByAreaCodeError,
                onNext = GetTenantByAreaCodeNext(onSuccess)
            )
    }

    /**
     * The ids list is passed to the service as is, and the flow is returned without being
     * collected, so no work starts here.
     */
    fun getGroupStatistics(ids: List<String>): Flow<List<GroupStatistics>> =
        Api.service.getGroupStatistics(ids)
            .generateDataFlow()

    /**
     * Same as getGroupStatistics, but for content ids and ContentStatistics.
     */
    fun getContentStatistics(ids: List<String>): Flow<List<ContentStatistics>> =
        Api.service.getContentStatistics(ids)
            .generateDataFlow()

    /**
     * The params are converted to a JSON body, and BaseModel is returned still wrapped, unlike the
     * statistics methods that go through generateDataFlow.
     */
    fun oneKeyLogin(params: Map<String, String>): Flow<BaseModel<UserInfo>> =
        Api.service.oneKeyLogin(params.toJsonBody())

    /**
     * Built like oneKeyLogin, but sent to the third-party login endpoint.
     */
    fun thirdPartyLogin(params: Map<String, String>): Flow<BaseModel<UserInfo>> =
        Api.service.thirdPartyLogin(params.toJsonBody())

}
