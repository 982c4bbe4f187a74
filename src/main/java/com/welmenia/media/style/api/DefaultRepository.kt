/*
 * Wraps selected ApiService calls with the user-facing effects of an action: a wait dialog,
 * toasts, statistics tracking, and callbacks reporting the outcome. Each call is made through
 * DefaultApi, passed through generateBaseData() and subscribed with subscribeBy, so results arrive
 * asynchronously in onNext, where BaseModel.isSuccess() picks the success or failure branch.
 * Collecting and following report the new state to the caller, comments report success or an error
 * message, protocols return the model or null, and points are reported only when positive.
 */
package com.welmenia.media.style.api

import android.content.Context
import io.reactivex.rxkotlin.subscribeBy
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.R
import com.welmenia.media.style.base.generateBaseData
import com.welmenia.media.style.model.CommentParamModel
import com.welmenia.media.style.model.ProtocolModel
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.utils.UserSaved

object DefaultRepository {

    /** 收藏或取消收藏，需要登录 */
    fun updateCollectStatus(context: Context?, contentId: String, sourceName: String, contentType: Int, isCollect: Boolean, action: (Boolean) -> Unit = {}) {
        // The request is built and sent inside the withLogin block on the nullable context;
        // nothing in this method runs outside it.
        context.withLogin {
            // isCollect is the current state, so the flag sent is its inverse: isCollect = false
            // sends isCollect 1 and on success calls action(true) with the collect toast, while
            // isCollect = true sends 0 and reports false.
            val map = mapOf(
                "contentId" to contentId,
                // 类型 30 按 1 提交
                "contentType" to if (contentType == 30) 1 else contentType,
                "isCollect" to if (!isCollect) 1 else 0
            )
            DialogManager.wait(context!!)
            DefaultApi.service.updateCollectStatus(map).generateBaseData().subscribeBy(onError = {
                DialogManager.waitDismiss()
                toast(R.string.txt_operation_failed)
            }, onNext = {
                if (it.isSuccess()) {
                    DialogManager.waitDismiss()
                    action(!isCollect)
                    if (!isCollect) toast(R.string.str_collect_success)
                    else toast(R.string.str_cancel_collect_success)

                    // Sobey and Tfrm get the new state (!isCollect), while the Kjsc label is
                    // picked from the old one, so isCollect = true is logged as 取消收藏.
                    SobeyStatisticsManager.getInstance().trackCollect(contentId, sourceName, contentType, !isCollect)
                    KjscStatisticsManager.getInstance().trackClick(if (isCollect) "取消收藏" else "收藏", contentId, contentType)
                    TfrmStatisticsManager.getInstance().trackCollect(contentId, sourceName, contentType, !isCollect)
                } else {
                    DialogManager.waitDismiss()
                    toast(R.string.txt_operation_failed)
                }
            })
        }
    }

    /**
     * No login wrapper is applied here, and failures go to errorAction instead of a toast: the
     * throwable's message on a transport error, or the server's msg on a non-success result.
     */
    fun addCommentOrReply(context: Context, model: CommentParamModel, contentType: Int, successAction: () -> Unit = {}, errorAction: (String?) -> Unit = {}) {
        DialogManager.wait(context)
        // The wait dialog is dismissed in onError and onComplete but not in onNext, so after a
        // success it stays up until the stream completes.
        DefaultApi.service.addCommentOrReply(model).generateBaseData().subscribeBy(onError = {
            DialogManager.waitDismiss()
            errorAction(it.message)
        }, onComplete = { DialogManager.waitDismiss() }, onNext = {
            if (it.isSuccess()) {
                // successAction runs first, and the three statistics managers then record the
                // comment, each receiving model.content.
                successAction()
                SobeyStatisticsManager.getInstance().trackComment(model.contentId, model.sourceName, model.content, contentType)
                KjscStatisticsManager.getInstance().trackClick("发布评论", model.contentId, contentType, model.content)
                TfrmStatisticsManager.getInstance().trackComment(model.contentId, model.sourceName, contentType, model.content)
            } else {
                errorAction(it.msg)
            }
        })
    }

    /**
     * The type is sent as its decimal string; action gets null both for a transport error and for
     * a non-success result, so callers cannot tell the two apart.
     */
    fun getProtocol(type: Int, action: (ProtocolModel?) -> Unit = {}) {
        DefaultApi.service.getProtocol(mapOf("type" to type.toString())).generateBaseData().subscribeBy(onError = {
            action(null)
        }, onNext = {
            if (it.isSuccess()) action(it.data) else action(null)
        })
    }

    /** 关注或取消关注；关注需要登录 */
    fun updateFollowState(context: Context, isFollow: Boolean, groupId: String, targetType: String = "2", action: (Boolean) -> Unit = {}) {
        // isFollow is the current state: true cancels the follow without the login wrapper, false
        // saves it inside withLogin, and on success action receives the new state.
        if (isFollow) {
            DialogManager.wait(context)
            DefaultApi.cancelUserFocuslist(groupId, targetType).subscribeBy(onError = {
                DialogManager.waitDismiss()
                toast(R.string.txt_operation_failed)
            }, onNext = {
                DialogManager.waitDismiss()
                if (it.isSuccess()) {
                    action(false)
                    KjscStatisticsManager.getInstance().trackAppSubs(false, null, groupId)
                } else toast(R.string.txt_operation_failed)
            })
        } else {
            context.withLogin {
                DialogManager.wait(context)
                DefaultApi.saveUserFocuslist(groupId, targetType).subscribeBy(onError = {
                    DialogManager.waitDismiss()
                    toast(R.string.txt_operation_failed)
                }, onNext = {
                    DialogManager.waitDismiss()
                    if (it.isSuccess()) {
                        action(true)
                        KjscStatisticsManager.getInstance().trackAppSubs(true, null, groupId)
                    } else {
                        toast(R.string.txt_operation_failed)
                    }
                })
            }
        }
    }

    /**
     * 添加积分记录，仅在已登录时提交
     * Result中的data为本次积分操作获取的积分数量，大于0时回调
     */
    fun addIntegralRecord(integralRule: Int, contentId: String?, stage: Int? = null, action: (Int) -> Unit = {}) {
        // Nothing is sent and action is never called when UserSaved.isLogin() is false.
        if (UserSaved.isLogin()) {
            // A null contentId is sent as an empty string rather than being left out.
            val map = hashMapOf(
                "dataSource" to integralRule,
                "userId" to UserSaved.userId,
                "contentId" to (contentId ?: "")
            )
            // step is added only for a non-null stage: stage = 2 adds step 2, while stage = null
            // leaves the key out.
            stage?.let { map["step"] = it }
            // The empty onError swallows failures, so a failed request produces no callback.
            DefaultApi.service.addIntegralRecord(map).generateBaseData().subscribeBy(onError = {}, onNext = {
                if (it.isSuccess()) {
                    val data = it.data
                    // action fires only when data parses to a positive Int: "5" calls action(5),
                    // while "0", "-3" or "abc" call nothing.
                    if (!data.isNullOrEmpty()) {
                        try {
                            val value = data.toIntOrNull()
                            if (value != null && value > 0) action(value)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        }
    }
}
