/*
 * Declares the Retrofit endpoints of the user center: account cancellation, phone, password and
 * profile changes, sign-in and points data, follows, comments, messages, reading history,
 * subscriptions, favourites, feedback, invite groups, comment blocking and the help center. Each
 * method returns a Flow of BaseModel wrapping its payload, so the Retrofit instance that creates
 * this interface needs a call adapter that produces Flows. Request bodies take three forms: a raw
 * RequestBody sent without conversion, a String-keyed map, or one of the two Param model classes.
 * The maps and the Param models are serialized by the configured converter. Every path starts with
 * a slash, so Retrofit resolves it against the host of the base URL and drops any path segment the
 * base URL carries.
 */
package com.welmenia.media.center.api

import com.welmenia.media.center.model.AppointmentModel
import com.welmenia.media.center.model.BlockModel
import com.welmenia.media.center.model.HelpCenterModel
import com.welmenia.media.center.model.InviteCodeModel
import com.welmenia.media.center.model.InvitedGroupModel
import com.welmenia.media.center.model.MessageModel
import com.welmenia.media.center.model.MessageUnreadCount
import com.welmenia.media.center.model.MyCommentModel
import com.welmenia.media.center.model.MyFocusModel
import com.welmenia.media.center.model.ParamCollectionModel
import com.welmenia.media.center.model.ParamDeleteHistoryModel
import com.welmenia.media.center.model.RecordModel
import com.welmenia.media.center.model.UserAttribution
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.model.IntegralModel
import com.welmenia.media.style.model.SignBean

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CenterService {
    //注销账号
    @POST("/api/oauth/client/user/cancelUserAccountNew")
    fun cancelAccount(@Body body: RequestBody): Flow<BaseModel<String>>

    //修改手机号
    @POST("/api/oauth/client/user/checkPhoneNew")
    fun setNewNumber(
        @Body map: Map<String, @JvmSuppressWildcards Any>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String
    ) : Flow<BaseModel<String>>

    //修改密码
    @POST("/api/oauth/client/user/updateUserPwd")
    fun updateUserPwd(
        @Body map: Map<String, String>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String
    ) : Flow<BaseModel<Any>>

    //修改用户资料
    @POST("/api/oauth/client/user/updateUserDetailNew")
    fun updateUserDetail(
        @Body map: Map<String, @JvmSuppressWildcards Any>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String
    ) : Flow<BaseModel<UserInfo>>


    //获取邀请图片列表
    @POST("/api/layout/client/configureClient/getInviteImageList")
    fun getInviteCode() : Flow<BaseModel<InviteCodeModel>>

    //根据用户的ip判断所在的地址
    @GET("/api/oauth/client/user/getUserIpAttribution")
    fun getUserIpAttribution() : Flow<BaseModel<UserAttribution>>

    //获取底部导航节点列表
    @GET("/api/layout/client/nodeClient/getBottomNavigateNodeList")
    fun getBottomNavigateNodeList() : Flow<BaseModel<List<TemplateModel>>>

    //获取签到数据
    @GET("/api/mall/client/integralRecord/getMySignInData")
    fun getMySignInData(@QueryMap body: Map<String, String> = emptyMap()) : Flow<BaseModel<SignBean>>

    //签到
    @POST("/api/mall/client/integralRecord/userSignIn")
    fun signIn(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ) : Flow<BaseModel<SignBean>>

    //我的关注
    @POST("/api/content/client/groupClient/getMyFollowGroups")
    fun getMyFocusList(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ) : Flow<BaseModel<MyFocusModel>>

    //我的评论
    @POST("/api/interact/client/comment/getMyCommentPageData")
    fun getMyCommentList(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Flow<BaseModel<MyCommentModel>>

    //消息列表
    @POST("/api/interact/client/messageClient/page")
    fun getMessageList(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ) : Flow<BaseModel<MessageModel>>

    //清空消息列表
    @POST("/api/interact/client/messageClient/clear")
    fun clearMessageList(
        @Body body: Map<String, String>
    ) : Flow<BaseModel<String>>

    //消息已读
    @POST("/api/interact/client/messageClient/markRead")
    fun messageAllRead(
        @Body body: Map<String, String>
    ) : Flow<BaseModel<String>>

    //获取消息未读
    @GET("/api/interact/client/messageClient/getUnreadCount")
    fun getMessageUnreadCount() : Flow<BaseModel<MessageUnreadCount>>

    //获取阅读历史
    @POST("/api/interact/client/history/page")
     fun getHistoryList(
        @Body body: Map<String, @JvmSuppressWildcards Any>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String
    ) : Flow<BaseModel<RecordModel>>


    //获取订阅列表
    @POST("/api/content/client/appointment/page")
    fun getAppointmentList(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ) : Flow<BaseModel<AppointmentModel>>

    //获取收藏列表
    @POST("/api/interact/client/usercenter/getUserCollectPage")
    fun getUserCollectPage(
        @Body body: Map<String, @JvmSuppressWildcards Any>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String
    ) : Flow<BaseModel<RecordModel>>


    //删除收藏列表
    @POST("/api/interact/client/usercenter/emptyUserCollectPage")
    fun deleteCollection(
        @Body body: ParamCollectionModel
    ) : Flow<BaseModel<Boolean>>

    //提交反馈意见
    @POST("/api/interact/client/usercenter/addUserFeedback")
    fun addUserFeedback(
        @Body body: RequestBody
    ) : Flow<BaseModel<Boolean>>


    //删除阅读记录列表
    @POST("/api/interact/client/history/remove")
    fun deleteViewHistory(
        @Body body: ParamDeleteHistoryModel
    ) : Flow<BaseModel<Boolean>>

    //是否邀请来的
    @GET("/api/authority/client/inviteGroup/getInviteGroupByUser")
    fun getInviteGroupByUser() : Flow<BaseModel<InvitedGroupModel>>

    //获取邀请来的信息
    @GET("/api/authority/client/inviteGroup/editInviteGroup")
    fun editInviteGroup(
        @Query("code") code: String,
    ) : Flow<BaseModel<InvitedGroupModel>>

    //设置邀请群组
    @GET("/api/authority/client/inviteGroup/setInviteGroup")
    fun setInviteGroup(
        @Query("code") code: String,
    ) : Flow<BaseModel<Any>>

    //退出邀请群组
    @GET("/api/authority/client/inviteGroup/quitInviteGroup")
    fun quitInviteGroup() : Flow<BaseModel<Any>>

    //获取评论屏蔽列表
    @POST("/api/interact/client/userRelation/getByUserId")
    fun getUserRelationList(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ) : Flow<BaseModel<BlockModel>>


    //删除我的评论
    @POST("/api/interact/client/comment/deleteMyComment")
    fun deleteMyComment(
        @Body body: RequestBody
    ) : Flow<BaseModel<String>>

    //获取赚取积分页面
    @POST("/api/mall/client/integralRecord/getEarnPointPageData")
    fun getEarnPointPageData(
        @Body body: Map<String, @JvmSuppressWildcards Any> = emptyMap()
    ) : Flow<BaseModel<IntegralModel>>

    //获取帮助中心
    @POST("/api/interact/client/help/page")
    fun getHelpCenter(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ) : Flow<BaseModel<HelpCenterModel>>
}
