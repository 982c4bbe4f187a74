/*
 * Implements DefaultViewModelInterface by forwarding each call to DefaultApi and adapting the
 * result for callers. Some methods return DefaultApi flows unchanged or with errors turned into
 * toasts, while the suspend methods collect the flow themselves and report through onStart,
 * onSuccess and onError callbacks. The SMS code request encrypts the phone number and signs its
 * parameters with a fresh timestamp and nonce before sending. After a like or follow succeeds, the
 * result is also passed to statistics managers, and share settings and user status are written to
 * local storage.
 */
package com.welmenia.media.style.api

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.welmenia.media.extensions.encryptRSA
import io.reactivex.rxkotlin.subscribeBy
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.network.SignHelper
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.ThirdMemberModel
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import java.util.UUID

/**
 * Holds no fields, so each call builds its own request data and calls never share state.
 */
class DefaultViewModel : DefaultViewModelInterface {

    /**
     * 拉取用户状态信息并保存到本地
     */
    override fun updateUserInfo(): Flow<Boolean> = DefaultApi.service.getUserStatusInfo()
        .generateDataFlow()
        .catch { }
        .map { UserSaved.updateUserStatusInfo(it) }

    /**
     * @return Flow<Int>
     * 获取我的积分
     */
    override fun getMyIntegral(): Flow<Int> = DefaultApi.getMyIntegral()

    /**
     * @param phone String
     * @param codeType String
     * @param encryptCode String
     * @return Flow<AuthCodeModel?>
     * 发送短信
     */
    override fun encryptAuthCode(
        phone: String,
        codeType: String,
        encryptCode: String
    ): Flow<AuthCodeModel?> {
        // This single map is both signed and sent, so any key added or renamed here changes the
        // signature and the request body together; only the phone value is RSA-encrypted.
        val params = mapOf(
            "phone" to encryptRSA(phone),
            "authCodeType" to codeType,
            "tenant" to GlobalConfig.curTenant,
            "encryptCode" to encryptCode
        )
        // The current time in milliseconds, as a string, goes to both the signer and the request
        // so the two agree.
        val timestamp: String =
            (TimeUtils.getNowMills()).toString()
        // A random UUID with its four hyphens removed, leaving 32 hex characters, is used as the
        // nonce for both signing and the request.
        val randomUUID: String = UUID.randomUUID().toString().replace("-", "")
        val sign = SignHelper.handleParamToSign(params, timestamp, randomUUID, false)
        return DefaultApi.service.encryptAuthCode(params, sign, SignHelper.signUniqueId, timestamp, randomUUID)
            .generateDataFlow()
            .catch {
                // On failure the error message is toasted and the flow completes without emitting,
                // so collectors receive no AuthCodeModel.
                toast(it.message)
            }
    }

    /**
     * @return Flow<String>
     * 获取防刷code
     */
    override fun antiBrushCode(): Flow<String> =
        DefaultApi.service.antiBrushCode().generateDataFlow().catch {
            // As with the SMS request, a failure shows a toast and ends the flow empty.
            toast(it.message)
        }

    /**
     * @param contentId String 内容id
     * @param sourceName String 内容来源
     * @param contentType Int 内容类型
     * @param isLike Boolean 是否点赞
     * @param isRepeat Boolean? 为true时isLike按1提交
     * @param virtualLike Int? 虚拟点赞数
     * @param onSuccess Function2<Boolean, LikeStatusModel, Unit> 请求成功
     * @param onStart Function0<Unit> 请求开始
     * @param onError Function1<Throwable, Unit> 请求失败
     */
    override suspend fun updateLike(
        contentId: String,
        sourceName: String,
        contentType: Int,
        isLike: Boolean,
        isRepeat: Boolean?,
        virtualLike: Int?,
        onSuccess: (isLike: Boolean, model: LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // isRepeat == true forces isLike to 1 whatever isLike is; otherwise it is 1 or 0 from
        // isLike. For example, isLike=false with isRepeat=true submits 1.
        var map = mutableMapOf<String, Any>(
            "contentId" to contentId,
            "contentType" to contentType,
            "isLike" to (if (null != isRepeat && isRepeat) 1 else if (isLike) 1 else 0)
        )
        // virtualLike is sent only when it is non-null; otherwise the key is left out.
        virtualLike?.apply {
            map["virtualLike"] = virtualLike
        }
        // isRepeat is also handed to DefaultApi.updateLike along with the map. onStart runs when
        // collection begins, before the request. On error, onError runs, a toast is shown and the
        // message is logged, and onSuccess and the trackers are skipped.
        DefaultApi.updateLike(isRepeat, map).onStart { onStart() }
            .catch {
                onError(it)
                toast(R.string.txt_operation_failed)
                LogUtils.e(it.message)
            }.collectLatest {
                // onSuccess gets the caller's isLike, not the submitted value, so a repeat call
                // with isLike=false reports false even though 1 was sent. All three trackers run
                // only after this callback.
                onSuccess(isLike, it)
                SobeyStatisticsManager.getInstance()
                    .trackLike(contentId, sourceName, isLike, contentType)
                // The click label is chosen from isLike as passed in, so isLike=true records
                // "点赞" and false records "取消点赞", matching the flag the other trackers get.
                KjscStatisticsManager.getInstance().trackClick(
                    if (isLike) "点赞" else "取消点赞", contentId, contentType
                )
                // Here contentType comes before isLike, an argument order unlike the Sobey call
                // above.
                TfrmStatisticsManager.getInstance()
                    .trackLike(contentId, sourceName, contentType, isLike)
            }
    }


    /**
     * @param contentId String 内容id
     * @param contentType Int 内容类型
     * @param sourceName String 内容来源
     * @param isCollect Boolean 是否收藏
     * @param onSuccess Function1<Boolean, Unit> 请求成功
     * @param onStart Function0<Unit> 请求开始
     * @param onError Function1<Throwable, Unit> 请求失败
     */
    override suspend fun updateCollectStatus(
        contentId: String,
        contentType: Int,
        sourceName: String,
        isCollect: Boolean,
        onSuccess: (Boolean) -> Unit,
        onStart: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // contentType 30 is sent as 1. isCollect is treated as the current state: true sends 0,
        // false sends 1.
        var map = mapOf(
            "contentId" to contentId,
            "contentType" to if (contentType == 30) 1 else contentType,
            "isCollect" to if (!isCollect) 1 else 0
        )
        // Failures call onError and show a toast but, unlike updateLike, are not logged.
        DefaultApi.updateCollectStatus(map).onStart { onStart() }
            .catch {
                onError(it)
                toast(R.string.txt_operation_failed)
            }.collectLatest {
                // The new state is passed back, the inverse of the isCollect supplied.
                onSuccess(!isCollect)
            }
    }

    /**
     *  增加阅读数
     */
    override suspend fun addReadCount(contentId: String, contentType: Int) =
        DefaultApi.addReadCount(contentId, contentType)

    /**
     * 获取点赞和评论数量
     */
    override fun getContentStatistics(ids: List<String>): Flow<List<ContentStatistics>> =
        DefaultApi.getContentStatistics(ids)

    /**
     * 获取点赞状态和收藏状态
     */
    override fun getInteractionStatus(contentId: String): Flow<InteractiveModel?> =
        DefaultApi.getInteractionStatus(contentId)


    /**
     *  获取分享设置
     */
    override suspend fun getShareConfig() {
        // Errors are swallowed silently, so a failed fetch leaves any stored share config as it
        // was.
        DefaultApi.getShareConfig().generateDataOrNullFlow(
            false
        ).catch { }.collectLatest {
            it?.apply {
                // Only non-null data overwrites the stored share config; a null payload is
                // ignored.
                MMKVTenantOwner.setShareConfig(it)
            }
        }
    }

    /**
     * 获取点赞状态和收藏状态（异步）
     */
    override fun getInteractionStatusAsync(contentId: String): Deferred<BaseModel<InteractiveModel>> =
        DefaultApi.getInteractionStatusAsync(contentId)


    /**
     * @param groupId String
     * @param onSuccess Function1<Boolean, Unit> 成功
     * @param onStart Function0<Unit> 开始
     * @param onError Function1<String?, Unit> 错误
     * 关注
     */
    override fun updateFollowState(
        context: Context,
        groupId: String,
        isFollow: Boolean,
        onSuccess: (Boolean) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit
    ) {
        // isFollow is the current state. When already following, a confirmation dialog is shown
        // before unfollowing; otherwise the follow request is sent at once with no dialog.
        if (isFollow) {
            DialogManager.showMessageDialog(
                context,
                toText(R.string.is_cancel_follow),
                null,
                null,
                {
                    // onStart and the cancel request run only inside the lambda given to the
                    // dialog, so neither happens until that lambda is invoked.
                    onStart()
                    // A transport error passes the exception message to onError, while a response
                    // that is not a success passes the server's msg; both also show a toast.
                    DefaultApi.cancelUserFocuslist(groupId).subscribeBy(onError = {
                        toast(R.string.txt_operation_failed)
                        onError(it.message)
                    }, onNext = {
                        if (it.isSuccess()) {
                            // false is the new state, not following, and the same flag goes to
                            // trackAppSubs.
                            onSuccess(false)
                            KjscStatisticsManager.getInstance()
                                .trackAppSubs(false, null, groupId)
                        } else {
                            toast(R.string.txt_operation_failed)
                            onError(it.msg)
                        }
                    })
                },
                null,
            )
        } else {
            // On the follow path onStart fires immediately, because no confirmation comes first.
            onStart()

            // Error handling mirrors the unfollow branch; on success the new state true is
            // reported and tracked.
            DefaultApi.saveUserFocuslist(groupId).subscribeBy(onError = {
                toast(R.string.txt_operation_failed)
                onError(it.message)
            }, onNext = {
                if (it.isSuccess()) {
                    onSuccess(true)
                    KjscStatisticsManager.getInstance().trackAppSubs(true, null, groupId)
                } else {
                    toast(R.string.txt_operation_failed)
                    onError(it.msg)
                }
            })
        }
    }

    /**
     * 民调
     */
    override suspend fun updateVote(
        params: Map<String, Any>,
        onSuccess: (model: LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit
    ) {
        // Unlike updateLike, failures show no toast; only the exception message reaches onError,
        // and params are passed through unchanged.
        DefaultApi.updateVote(
            params
        ).onStart { onStart() }.catch {
            onError(it.message)
        }.collectLatest {
            onSuccess(it)
        }
    }

    /**
     * 未登录点赞
     */
    override suspend fun updateLikeWithoutLogin(
        params: Map<String, Any>,
        onSuccess: (model: LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit
    ) {
        // Same callback pattern as updateVote: onStart on collection, the message to onError on
        // failure, and each emitted model to onSuccess.
        DefaultApi.updateLikeWithoutLogin(
            params
        ).onStart { onStart() }.catch {
            onError(it.message)
        }.collectLatest {
            onSuccess(it)
        }
    }

    /**
     * Returned without catch, so the caller must handle errors and check the BaseModel result
     * itself.
     */
    override fun getLinkWhitelist(): Flow<BaseModel<List<String>>> = DefaultApi.getLinkWhitelist()

    /**
     * UserSaved.userId is read when this method is called, not when the flow is collected.
     */
    override fun getThirdBindStatus(): Flow<BaseModel<List<ThirdBindStatus>>> =
        DefaultApi.getThirdBindStatus(UserSaved.userId)

    /**
     * Passed through unchanged like the whitelist call, so error handling is left to the
     * collector.
     */
    override fun getMemberInfo(): Flow<BaseModel<ThirdMemberModel>> = DefaultApi.getMemberInfo()
}
