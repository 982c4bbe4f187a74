/*
 * Declares the shared view-model contract for user points and profile refresh, third-party
 * binding, verification codes, share config, content interaction state and counts, the link
 * whitelist, membership info, and the collect, like, follow and vote actions. Queries return a
 * Flow, or a Deferred for the async status call, for the caller to collect or await. Actions
 * instead report through onStart, onSuccess and onError callbacks, where onStart and onError
 * default to no-ops. Error types differ: collect and like pass a Throwable, while follow, vote and
 * login-free like pass a nullable String.
 */
package com.welmenia.media.style.api

import android.content.Context
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.ThirdMemberModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

interface DefaultViewModelInterface {
    fun getMyIntegral(): Flow<Int>

    //更新用户信息
    fun updateUserInfo(): Flow<Boolean>

    //获取第三方绑定状态
    fun getThirdBindStatus(): Flow<BaseModel<List<ThirdBindStatus>>>

    /**
     * 用户加密码方接口
     */
    fun encryptAuthCode(phone: String, codeType: String, encryptCode: String): Flow<AuthCodeModel?>

    /**
     * 盗刷验证码
     */
    fun antiBrushCode(): Flow<String>

    /**
     * Returns Unit, so any loaded config is not handed back to the caller.
     */
    suspend fun getShareConfig()

    ///////////////////////////////// 互动接口 start  //////////////////////////////////
    /**
     * 获取文章、视频、直播互动状态
     *
     * @param contentId 目标id
     */
    fun getInteractionStatus(contentId: String): Flow<InteractiveModel?>


    /**
     * 获取文章、视频、直播互动状态(异步)
     *
     * @param contentId 目标id
     */
    fun getInteractionStatusAsync(contentId: String): Deferred<BaseModel<InteractiveModel>>

    /**
     * 获取文章、视频、直播统计数量（阅读、点赞、评论）
     *
     * @param ids 目标id集合
     */
    fun getContentStatistics(ids: List<String>): Flow<List<ContentStatistics>>

    /**
     * Returns Unit and takes no callbacks, so the caller gets no result from this call.
     */
    suspend fun addReadCount(contentId: String, contentType: Int)


    fun getLinkWhitelist(): Flow<BaseModel<List<String>>>

    /**
     * 会员信息
     */
    fun getMemberInfo(): Flow<BaseModel<ThirdMemberModel>>

    suspend fun updateCollectStatus(
        contentId: String,
        contentType: Int,
        sourceName: String,
        isCollect: Boolean,
        onSuccess: (Boolean) -> Unit,
        onStart: () -> Unit = {},
        onError: (Throwable) -> Unit = {}
    )

    /**
     * isRepeat defaults to false and virtualLike to null, so most callers can omit both.
     */
    suspend fun updateLike(
        contentId: String,
        sourceName: String,
        contentType: Int,
        isLike: Boolean,
        isRepeat: Boolean? = false,
        virtualLike: Int? = null,
        onSuccess: (Boolean, LikeStatusModel) -> Unit,
        onStart: () -> Unit = {},
        onError: (Throwable) -> Unit = {}
    )

    /**
     * Unlike the other actions this is not suspend, so it can be called outside a coroutine.
     */
    fun updateFollowState(
        context: Context,
        groupId: String,
        isFollow: Boolean,
        onSuccess: (Boolean) -> Unit,
        onStart: () -> Unit = {},
        onError: (String?) -> Unit = {}
    )

    /**
     * Request fields come in an untyped map, so the signature checks neither keys nor value types.
     */
    suspend fun updateVote(
        params: Map<String, Any>,
        onSuccess: (LikeStatusModel) -> Unit,
        onStart: () -> Unit = {},
        onError: (String?) -> Unit = {}
    )

    suspend fun updateLikeWithoutLogin(
        params: Map<String, Any>,
        onSuccess: (LikeStatusModel) -> Unit,
        onStart: () -> Unit = {},
        onError: (String?) -> Unit = {}
    )

}
