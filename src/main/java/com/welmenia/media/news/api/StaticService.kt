/*
 * Declares Retrofit GET endpoints that fetch prebuilt JSON files under a static/{tenant}/ path,
 * each returning a Flow of a BaseModel-wrapped result. They return the same model types that
 * NewsService gets from its POST calls for layouts, paged lists, news, image sets, topics and
 * media accounts. Ids and page numbers are built into the file names instead of being sent in a
 * request body. Every call needs the tenant segment, and Retrofit puts each argument into the
 * matching {placeholder}.
 */
package com.welmenia.media.news.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.news.model.AtlasDetailModel
import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.news.model.MediaInfoModel
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.model.TopColumnModel
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Paged file names join their values with underscores: componentCode c, nodeId 12,
 * pagedComponentId 5 and page 2 give static/t/list/c/12_5_2.json for tenant t. getStaticLayout and
 * getColumns use the same URL template but decode the file into different model lists. Retrofit
 * URL-encodes path values by default, so an id that contains a slash stays a single encoded
 * segment.
 */
interface StaticService {

    /**
     * 获取新闻列表
     */
    @GET("static/{tenant}/list/{nodeId}.json")
    fun getStaticLayout(
        @Path("tenant") tenant: String,
        @Path("nodeId") nodeId: String
    ): Flow<BaseModel<List<ComponentStyleModel>>>

    /**
     * 获取新闻分页列表
     */
    @GET("static/{tenant}/list/{componentCode}/{nodeId}_{pagedComponentId}_{page}.json")
    fun getStaticLayoutPaged(
        @Path("tenant") tenant: String,
        @Path("componentCode") componentCode: String,
        @Path("nodeId") nodeId: String,
        @Path("pagedComponentId") pagedComponentId: String,
        @Path("page") page: Int
    ): Flow<BaseModel<ListPagedModel>>

    /**
     * 获取顶部栏目
     */
    @GET("static/{tenant}/list/{nodeId}.json")
    fun getColumns(
        @Path("tenant") tenant: String,
        @Path("nodeId") nodeId: String
    ): Flow<BaseModel<List<TopColumnModel>>>

    /**
     * 获取新闻详情
     */
    @GET("static/{tenant}/detail/news/{newsId}.json")
    fun getDetailNewsUrl(
        @Path("tenant") tenant: String,
        @Path("newsId") newsId: String
    ): Flow<BaseModel<NewsDetailModel>>
    /**
     * 获取图集详情
     */
    @GET("static/{tenant}/detail/images/{jumpId}.json")
    fun getDetailImageSet(
        @Path("tenant") tenant: String,
        @Path("jumpId") jumpId: String
    ): Flow<BaseModel<AtlasDetailModel>>
    /**
     * 获取专题详情
     */
    @GET("static/{tenant}/detail/subject/{subjectId}_{page}.json")
    fun getDetailSubjectUrl(
        @Path("tenant") tenant: String,
        @Path("subjectId") subjectId: String,
        @Path("page") page: Int
    ): Flow<BaseModel<TopicPageModel>>

    /**
     * 获取媒体号详情
     */
    @GET("static/{tenant}/detail/groupclient/{groupId}.json")
    fun getDetailGroupUrl(
        @Path("tenant") tenant: String,
        @Path("groupId") groupId: String
    ): Flow<BaseModel<MediaInfoModel>>

    /**
     * 获取媒体号详情
     */
    @GET("static/{tenant}/detail/groupclient/{groupId}_{page}.json")
    fun getDetailGroupListUrl(
        @Path("tenant") tenant: String,
        @Path("groupId") groupId: String,
        @Path("page") page: Int
    ): Flow<BaseModel<MediaInfoPageModel>>
}
