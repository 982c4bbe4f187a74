/*
 * Wraps the news endpoints in one stateless object. Static content calls go to a service built on
 * GlobalConfig.baseStaticUrl and always pass GlobalConfig.tenantDecode first. Other calls go to
 * one built on GlobalConfig.baseUrl. Paged requests are built with PagedCreator by setting the
 * current page and then a query model. That model's fields come from a ComponentStyleModel or from
 * the caller's arguments. Values from GlobalConfig, UserSaved and the device identifiers are read
 * when each call runs.
 */
package com.welmenia.media.news.api

import com.blankj.utilcode.util.DeviceUtils
import com.kjsc.collection.kjscUtil.UniqueUtils
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.Spider
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.style.model.ComponentPaged
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform

/**
 * A network api aggregator.
 */
@Suppress("unused")
object Api {

    /**
     * Create a dynamic aggregator by using [Spider.create].
     *
     * @see Spider.create
     */
    val service: NewsService
        get() = Spider.create(GlobalConfig.baseUrl, NewsService::class.java)

    /**
     * A getter with no backing field, so Spider.create runs again on every access rather than the
     * result being stored here.
     */
    private val staticService: StaticService
        get() = Spider.create(GlobalConfig.baseStaticUrl, StaticService::class.java)

    fun getTopColumns(jumpId: String) =
        staticService.getColumns(GlobalConfig.tenantDecode, jumpId)

    /**
     * The raw layout flow passes through three stages. NonNullListCollector drops null elements
     * while copying msg, code, isSuccess and tenantDomainName. Then comes generateBaseDataFlow.
     * Last, ListDataCollector throws ApiException for any unsuccessful model and otherwise emits
     * its list. For example, data [a, null, b] yields [a, b], and null data yields an empty list.
     */
    fun getStaticComponents(nodeId: String): Flow<List<ComponentStyleModel>> {
        val staticLayout = staticService.getStaticLayout(GlobalConfig.tenantDecode, nodeId)
        // The explicit type argument makes this flow emit models with non-null lists, which is the
        // type generateBaseDataFlow and ListDataCollector receive.
        val nonNullLayout = flow<BaseModel<List<ComponentStyleModel>>> {
            staticLayout.collect(NonNullListCollector(this))
        }.generateBaseDataFlow()
        return flow { nonNullLayout.collect(ListDataCollector(this)) }
    }

    fun getStaticLayoutPaged(
        componentCode: String,
        nodeId: String,
        pagedComponentId: String,
        page: Int
    ) = staticService.getStaticLayoutPaged(
        GlobalConfig.tenantDecode,
        componentCode,
        nodeId,
        pagedComponentId,
        page
    )

    fun getDetailSubjectUrl(subjectId: String, page: Int) =
        staticService.getDetailSubjectUrl(GlobalConfig.tenantDecode, subjectId, page)

    fun getDetailNewsUrl(jumpId: String) =
        staticService.getDetailNewsUrl(GlobalConfig.tenantDecode, jumpId)

    fun getDetailImageSet(jumpId: String) =
        staticService.getDetailImageSet(GlobalConfig.tenantDecode, jumpId)

    /**
     * Most filters are fixed: empty content and labelId, type 3, isSelf 0 and noComment true. Only
     * isTopic and labelList come from the component, and a null labelList is sent as an empty
     * list.
     */
    fun getSocialPageData(component: ComponentStyleModel, page: Int) =
        service.getSocialPageData(
            PagedCreator().apply {
                current(page)
                model(
                    mapOf(
                        "content" to "",
                        "type" to 3,
                        "isSelf" to 0,
                        "labelId" to "",
                        "noComment" to true,
                        "isTopic" to component.propValue.isTopic,
                        "labelList" to (component.propValue.labelList ?: emptyList<Any>())
                    )
                )
            }
        )

    /**
     * @see [NewsService.getNewsListFirst]
     */
    fun getDynamicLayout(nodeId: String) = service.getNewsListFirst(
        mapOf("nodeId" to nodeId).toJsonBody()
    )

    /**
     * The component's code, node component id, node id, sort number, style list and start value
     * are passed to ComponentPaged in that order.
     */
    fun getDynamicLayoutPaged(component: ComponentStyleModel, page: Int) = service.getNewsListPaged(
        PagedCreator().apply {
            current(page)
            model(
                ComponentPaged(
                    component.componentCode,
                    component.nodeComponentId,
                    component.nodeId,
                    component.sortNum,
                    component.propValue.styleList,
                    component.propValue.start
                )
            )
        }
    )

    /**
     * Marquee and pie chart data are asked for only on the first page (currentPage 1 or lower),
     * and isList marks later pages. For example, page 1 with showMarquee true sends showMarquee 1
     * and isList 0. Page 2 with the same flag sends showMarquee 0 and isList 1.
     */
    fun getApplyPageData(
        showMarquee: Boolean = false,
        showPieChart: Boolean = false,
        handleStatus: Int?,
        currentPage: Int,
    ) =
        service.getApplyPageData(
            PagedCreator().apply {
                current(currentPage)
                // A mutable HashMap is used so that handleStatus can be added after construction.
                model(
                    hashMapOf<String, Any>(
                        "showMarquee" to (if (currentPage <= 1 && showMarquee) 1 else 0),
                        "showPieChart" to (if (currentPage <= 1 && showPieChart) 1 else 0),
                        "isList" to (if (currentPage > 1) 1 else 0)
                    ).apply {
                        // The handleStatus key is left out entirely when handleStatus is null,
                        // instead of being sent as null.
                        handleStatus?.let {
                            set("handleStatus", it)
                        }
                    }
                )
            }
        )


    /**
     * The recommend types are joined with commas, so ["a", "b"] becomes "a,b", and a null list
     * becomes an empty string. The limits entry stays null when the component has no limits value.
     */
    fun getIntelligenceRecommendData(component: ComponentStyleModel) =
        service.getIntelligenceRecommendData(
            mapOf(
                "contentTypes" to (component.propValue.recommendTypes?.joinToString(separator = ",")
                    ?: ""),
                "limits" to component.propValue.limits?.toInt(),
                "styleList" to component.propValue.styleList,
                "tid" to UniqueUtils.getUniqueID(applicationContext())
            )
        )

    /**
     * 发表直播评论
     * content 内容
     * liveId 直播的id
     * liveName 直播间的名称
     */
    fun sendLiveComment(content: String, liveId: String, liveName: String) =
        service.liveSendComment(
            mapOf(
                "content" to content,
                "liveId" to liveId,
                "liveName" to liveName,
                "userId" to UserSaved.userId,
                "userHeadUrl" to (UserSaved.avatar ?: ""),
                "guid" to DeviceUtils.getUniqueDeviceId(),
                "userName" to UserSaved.nickName,
            )
        ).generateDataFlow()

    fun getNewsDetailAd() =
        service.getNewsDetailAd().generateDataOrNullFlow()

    //直播频道详情
    fun getChannelDetail(liveId: String) =
        service.getChannelDetail(liveId).generateDataOrNullFlow()

    //直播频道list
    fun getChannelList(map: Map<String, Any>) =
        service.getChannelList(map).generateDataFlow()

    //个人中心数据
    fun getPersonalData(currentPage: Int, type: Int, userId: String) =
        service.getPersonalInfo(
            PagedCreator().apply {
                current(currentPage)
                model(
                    PersonalDataQuery(type, userId)
                )
            }
        ).generateDataFlow()

    //个人中心列表
    fun getPersonalList(map: Map<String, Any?>) =
        service.getPersonalPage(map).generateDataFlow().transform {
            // Every emitted model is marked successful in place before being forwarded, so
            // collectors downstream see isSuccess true whatever value came out of
            // generateDataFlow.
            it.isSuccess = true
            emit(it)
        }
}
