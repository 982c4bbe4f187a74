package com.welmenia.media.news.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.BasePageModel
import com.welmenia.media.news.model.ApplyPageModel
import com.welmenia.media.news.model.AtlasDetailModel
import com.welmenia.media.news.model.AudienceModel
import com.welmenia.media.news.model.ChatRoomModel
import com.welmenia.media.news.model.HeadLineDetailModel
import com.welmenia.media.news.model.InLiveDataModel
import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.news.model.LiveTvModel
import com.welmenia.media.news.model.LookBackModel
import com.welmenia.media.news.model.MediaChildModel
import com.welmenia.media.news.model.MediaInfoModel
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.model.MediaMainInfoModel
import com.welmenia.media.news.model.MediaParentModel
import com.welmenia.media.news.model.MoreLiveModel
import com.welmenia.media.news.model.NewsDetailADModel
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.model.NewsRelatedModel
import com.welmenia.media.news.model.NewspaperModel
import com.welmenia.media.news.model.PersonalMainPageModel
import com.welmenia.media.news.model.PersonalRecord
import com.welmenia.media.news.model.RecommendModel
import com.welmenia.media.news.model.SearchModel
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Every call returns a cold Flow, so no request is sent until the flow is collected, and it is
 * sent again on each collection. Paths without a leading slash are resolved against the base URL's
 * path. Paths with a leading slash (viewerShow, pageByUser, getIntelligenceRecommendContent) are
 * resolved from the host root instead, so changing the base URL's path affects the two kinds
 * differently.
 */
@JvmSuppressWildcards
interface NewsService {
    /**
     * 获取分类信息
     */
    @GET("api/content/client/questionClient/listGroupType")
    fun getMediaListParent(): Flow<BaseModel<List<MediaParentModel>>>

    /**
     * 根据分类信息拉取数据
     */
    @POST("api/content/client/questionClient/listGroup")
    fun getMediaListChildWithType(@Body requestBody: RequestBody): Flow<BaseModel<List<MediaChildModel>>>

    /**
     * 获取首页布局数据
     */
    @POST("api/layout/client/nodeClient/node")
    fun getNewsListFirst(@Body requestBody: RequestBody): Flow<BaseModel<List<ComponentStyleModel>>>

    /**
     * 获取首页组件数据
     */
    @POST("api/layout/client/nodeClient/getPageRelatedWithCache")
    fun getNewsListPaged(@Body params: Map<String, Any>): Flow<BaseModel<ListPagedModel>>

    /**
     * 获取新闻详情
     */
    @POST("api/content/client/newsClient/getNewsDetail")
    fun getNewsDetail(@Body requestBody: RequestBody): Flow<BaseModel<NewsDetailModel>>

    /**
     * 获取图集详情
     */
    @POST("api/content/client/newsClient/image/info")
    fun getImageSetDetail(@Body requestBody: RequestBody): Flow<BaseModel<AtlasDetailModel>>

    /**
     * 获取新闻详情AD
     */
    @GET("api/content/client/advertisement/getNewsAdvertisementDetail")
    fun getNewsDetailAd(): Flow<BaseModel<NewsDetailADModel>>

    /**
     * 获取新闻详情
     */
    @GET("api/content/client/newsClient/getNewsDetailContent")
    fun getNewsDetailContent(@QueryMap params: Map<String, String>): Flow<BaseModel<String>>

    /**
     * 根据新闻ID 获取相关新闻
     */
    @GET("api/content/client/newsClient/queryNewsRelatedById")
    fun queryNewsRelatedById(@QueryMap params: Map<String, String>): Flow<BaseModel<List<NewsRelatedModel>>>

    /**
     * (旧)获取媒体号数据
     */
    @Deprecated(message = "老版本的融媒号首页")
    @GET("api/content/client/groupClient/info")
    fun getMediaDetailInfo(@QueryMap params: Map<String, String>): Flow<BaseModel<MediaInfoModel>>

    /**
     * (新)获取媒体号首页数据
     * [map] nodeId	节点ID	string	true
     * [map] siteCode	站点编码	string	true
     * [map] topCount	关注数量    int true ？
     * [map] type 新闻类型 int
     */
    @GET("api/content/client/groupClient/newInfo")
    fun getMediaMainInfo(@QueryMap params: Map<String, String>): Flow<BaseModel<MediaMainInfoModel>>

    /**
     * 媒体号详情_全部动态
     * @param map 请求参数
     * [map] groupId	媒体号ID	string true
     * [map] pageSize	每页数目	int	false
     * [map] pageNo	页码	    int	false

     * 媒体号详情_原创
     * @param map 请求参数
     * [map] groupId   剧集媒体号id    string
     * [map] isOriginal是否是原创	boolean true
     * [map] auditStatusBatch	审核状态 array true 列表
     * [map] pageSize	每页数目	int	false
     * [map] pageNo	页码	int	false


     * 媒体号详情_投诉
     * @param map 请求参数
     * [map] auditStatusBatch	审核状态 array true 列表
     * [map] pageSize	每页数目	int	false
     * [map] pageNo	页码	int	false
     * [map] businessObjectId   群聊分组id string

     * 媒体号详情_举报
     * @param map 请求参数
     * [map] auditStatusBatch	审核状态 array true 列表
     * [map] pageSize	每页数目	int	false
     * [map] pageNo	页码	int	false
     * [map] type	学习点滴类型	string   默认40
     * [map] groupId   媒体号ID	string
     * 媒体号详情_点滴
     * @param map 请求参数
     * [map] auditStatus	审核状态 false
     * [map] pageSize	每页数目	int	false
     * [map] pageNo	页码	int	false
     * [map] type	学习点滴类型	string
     * [map] groupId   媒体号ID	string
     */
    @POST("api/content/client/groupClient/getFansGroupContentPage")
    fun getFansGroupContentPage(@Body map: Map<String, Any>): Flow<BaseModel<MediaInfoPageModel>>

    /**
     *  媒体号详情_简介数据
     *  [map] siteCode	站点编码	string	true
     *  [map] groupId	分组编码	string true
     */
    @Deprecated(message = "老版本的融媒号列表")
    @POST("api/content/client/groupClient/getGroupContentPage")
    fun getGroupContentPage(@Body map: Map<String, Any>): Flow<BaseModel<MediaInfoPageModel>>

    /**
     * 榜单列表
     * [map] pageSize	每页数目	int	false
     * [map] pageNo	页码	int	false
     * [map] nodeId节点id(备用)	string	false
     * [map] jumpId  媒体号id       string false
     */
    @POST("api/content/client/groupClient/newGetGroupContentPage")
    fun getGroupList(@Body map: Map<String, Any>): Flow<BaseModel<MediaInfoPageModel>>

    /**
     * 获取报纸
     */
    @GET("api/content/client/readingClient/getCurrentReading")
    fun getNewspaper(): Flow<BaseModel<NewspaperModel>>

    /**
     * Returns an ArrayList rather than List, so callers can change the decoded list in place.
     */
    @POST("api/content/client/liveProgramme/getLiveProgrammeList")
    fun getLiveProgrammeList(@Body requestBody: RequestBody): Flow<BaseModel<ArrayList<LookBackModel>>>

    /**
     * 获取频道直播横排列表
     */
    @POST("api/content/client/liveClient/liveTvPage")
    fun getChannelList(@Body map: Map<String, Any>): Flow<BaseModel<BasePageModel<LiveTvModel>>>

    /**
     * 获取直播间详情信息
     * @param liveId
     */
    @GET("api/content/client/liveClient/liveTvDetail/{id}")
    fun getChannelDetail(@Path("id") liveId: String): Flow<BaseModel<LiveTvModel>>

    /**
     * 获取直播间图文直播列表
     */
    @POST("api/content/client/liveClient/graphics")
    fun getAnchorMessage(@Body requestBody: RequestBody): Flow<BaseModel<List<InLiveDataModel>>>

    /**
     * 获取直播间信息
     */
    @POST("api/content/client/liveClient/getLiveDetail")
    fun liveDetailInfo(@Body map: Map<String, Any>): Flow<BaseModel<LiveDetailModel>>

    /**
     * 获取直播间热门评论列表
     */
    @POST("api/interact/client/chat/getLiveChatRecord")
    fun getLiveChatRecord(@Body map: Map<String, Any>): Flow<BaseModel<List<ChatRoomModel>>>

    /**
     * 发送评论
     */
    @POST("api/interact/client/chat/addLiveChatRecord")
    fun liveSendComment(@Body map: Map<String, Any>): Flow<BaseModel<String>>

    /**
     * 获取热门直播间的观众
     */
    @GET("/api/interact/client/user/view/viewerShow")
    fun getLiveAudience(@Query("contentId") liveId: String): Flow<BaseModel<List<AudienceModel>>>

    /**
     * Same endpoint as getPersonalPage below, decoded as PersonalMainPageModel. Which method is
     * called decides how the same response is read.
     */
    @POST("/api/content/client/questionClient/pageByUser")
    fun getPersonalInfo(@Body map: Map<String, Any>): Flow<BaseModel<PersonalMainPageModel>>

    /**
     * The data is a BaseModel nested inside another BaseModel, so callers unwrap two levels before
     * they reach the page of PersonalRecord.
     */
    @POST("/api/content/client/questionClient/pageByUser")
    fun getPersonalPage(@Body map: Map<String, Any?>): Flow<BaseModel<BaseModel<BasePageModel<PersonalRecord>>>>

    /**
     * 获取直播间更多直播
     */
    @POST("api/content/client/liveClient/listLive")
    fun moreRelatedLives(@Body map: Map<String, Any>): Flow<BaseModel<MoreLiveModel>>

    /**
     * 预约直播
     */
    @POST("api/content/client/interaction/appointLive")
    fun liveAppointment(@Body requestBody: RequestBody): Flow<BaseModel<String>>

    /**
     * Hot words only. getSearchCompositeWord below returns hot words and search history merged
     * into one list of strings.
     */
    @POST("api/content/client/search/hotWord/query")
    fun getSearchRecommendWord(@Body map: Map<String, Any>): Flow<BaseModel<List<String>>>

    @POST("api/content/client/search/hotWordAndHistory/query")
    fun getSearchCompositeWord(@Body map: Map<String, Any>): Flow<BaseModel<List<String>>>

    /**
     * Takes no arguments, so the server decides whose history is returned.
     */
    @GET("api/content/client/search/history/query")
    fun getSearchHistoryWord(): Flow<BaseModel<List<String>>>

    /**
     * Searches one content type and returns a page. getSearchAll runs the same search across all
     * types.
     */
    @POST("api/content/client/search/page")
    fun getSearchByType(@Body map: Map<String, Any>): Flow<BaseModel<SearchModel>>

    @POST("api/content/client/search/all/query")
    fun getSearchAll(@Body map: Map<String, Any>): Flow<BaseModel<SearchModel>>

    /**
     * Dynamic counterpart of StaticService.getDetailSubjectUrl. The returned TopicPageModel is
     * what getSubjectFragment reads subjectStyle from.
     */
    @POST("api/content/client/subject/subjectAndPageById")
    fun getTopicPageList(@Body map: Map<String, Any>): Flow<BaseModel<TopicPageModel>>

    /**
     * Same endpoint as getNewsListFirst, decoded to the same type. It is kept as a separate method
     * for column loading.
     */
    @POST("api/layout/client/nodeClient/node")
    fun getColumns(@Body requestBody: RequestBody): Flow<BaseModel<List<ComponentStyleModel>>>

    /**
     * The request body is built by the caller; this interface does not fix its fields.
     */
    @POST("api/content/client/mictopClient/findMictopDetail")
    fun findMictopDetail(@Body requestBody: RequestBody): Flow<BaseModel<HeadLineDetailModel>>

    /**
     * Loads further pages for a node. The result uses ListPagedModel, the same type as
     * getNewsListPaged, so the same paging code can read both.
     */
    @POST("api/layout/client/nodeClient/getZhengShenPageDataMore")
    fun getZhengShenPageDataMore(@Body map: Map<String, Any>): Flow<BaseModel<ListPagedModel>>

    /**
     * Also returns ListPagedModel, so social pages share paging handling with the layout lists.
     */
    @POST("api/content/client/questionClient/pageSocial")
    fun getSocialPageData(@Body map: Map<String, Any>): Flow<BaseModel<ListPagedModel>>

    /**
     * The body is sent as a prepared RequestBody rather than a map, so the caller controls its
     * encoding.
     */
    @POST("api/layout/client/nodeClient/getKingKongSiteMore")
    fun getKingKongSiteMore(@Body requestBody: RequestBody): Flow<BaseModel<ListPagedModel>>

    /**
     * Map values are typed Any and are serialized by the configured converter.
     */
    @POST("api/content/client/questionClient/governance")
    fun getApplyPageData(@Body map: Map<String, Any>): Flow<BaseModel<ApplyPageModel>>
    /** 获取智能推荐数据 */
    @POST("/api/layout/client/nodeClient/getIntelligenceRecommendContent")
    fun getIntelligenceRecommendData(@Body map: Map<String, Any?>): Flow<BaseModel<RecommendModel?>>
}
