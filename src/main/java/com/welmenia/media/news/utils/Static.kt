/*
 * Merges interaction statistics fetched through DefaultApi into list and page models by matching
 * ids, so that counts, like and collect flags and group fan status follow the server. The list
 * merge functions return copied items, and counts with no statistic keep their old value. The Flow
 * operators gather ids from each emitted page, request statistics and combine them with that page.
 * If the request fails, they emit the page unchanged. combineStatistics walks a list of components
 * and gathers group and content ids across all of them, then runs one group request and one
 * content request before emitting.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.model.RecommendModel
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.model.GroupStatistics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 按 jumpId 合并内容互动统计, 无统计的条目保留原始字段
 */
fun List<DataListModel>.mergeCS(statistics: List<ContentStatistics>): List<DataListModel> {
    // With no statistics the same list instance is returned untouched, so isLike and isCollect
    // keep their values only on this path.
    if (statistics.isEmpty()) return this

    val comId =
        statistics.asSequence().filter { it.id != null }.associate { it.id.orEmpty() to it.contentInteractVO }

    return this.map {
        val bean = it.jumpId?.let { jumpId -> comId[jumpId] }
        // Counts fall back to the existing value, but isLike and isCollect become 0 whenever bean
        // is null or the flag is not true; for example, an unmatched item with isLike 1 ends with
        // isLike 0.
        it.copy(
            pageViewsCount = bean?.viewCount?.toString() ?: it.pageViewsCount,
            likesCount = bean?.likeCount?.toString() ?: it.likesCount,
            commentsCount = bean?.commentCount?.toString() ?: it.commentsCount,
            shareCount = bean?.relayCount?.toString() ?: it.shareCount,
            isLike = if (bean?.isLike == true) 1 else 0, isCollect = if (bean?.isCollect == true) 1 else 0,
            collectCount = bean?.collectCount?.toString() ?: it.collectCount,
        )
    }
}

/**
 * 按 nodeComponentContentId 合并投票互动统计, 点赞数取 relayLikeCount
 */
fun List<DataListModel>.mergeVote(statistics: List<ContentStatistics>): List<DataListModel> {
    // There is no early return here, so with empty statistics every item is still copied and all
    // isLike and isCollect values become 0. Each item scans statistics linearly and the first
    // matching id wins.
    return this.map { data ->
        val bean = statistics.firstOrNull {
            data.nodeComponentContentId == it.id
        }?.contentInteractVO
        data.copy(
            pageViewsCount = bean?.viewCount?.toString() ?: data.pageViewsCount,
            likesCount = bean?.relayLikeCount?.toString() ?: data.likesCount,
            commentsCount = bean?.commentCount?.toString() ?: data.commentsCount,
            shareCount = bean?.relayCount?.toString() ?: data.shareCount,
            isLike = if (bean?.isLike == true) 1 else 0, isCollect = if (bean?.isCollect == true) 1 else 0,
            collectCount = bean?.collectCount?.toString() ?: data.collectCount,
        )
    }
}

/**
 * 按 groupId 合并圈子关注状态
 */
fun List<DataListModel>.mergeGS(statistics: List<GroupStatistics>): List<DataListModel> {
    // Empty statistics return the same list, as in mergeCS.
    if (statistics.isEmpty()) return this

    val comId =
        statistics.asSequence().filter { it.groupId != null }.associate { it.groupId.orEmpty() to it.groupStatisticsVO }

    return this.map {
        val bean = it.groupId?.let { groupId -> comId[groupId] }
        // Only groupIsFans changes, and a null isFans or an item without a match keeps the old
        // value.
        it.copy(
            groupIsFans = bean?.isFans ?: it.groupIsFans,
        )
    }
}

/**
 * 推荐模块: 合并列表的内容互动统计, 请求失败时返回原数据
 */
fun Flow<RecommendModel>.combineRecommendContentStatistics(): Flow<RecommendModel> {
    // flatMapMerge collects page flows concurrently, so merged pages may come out in a different
    // order than they arrived.
    return this.flatMapMerge { page ->
        val comId = page.dataList?.mapNotNull { it.jumpId }
        // Pages whose dataList is null or has no jumpId pass straight through without a request.
        if (!comId.isNullOrEmpty()) {
            // combine pairs the single page with every statistics emission, giving one merged page
            // per emission, each merged from the original page.
            flow { emit(page) }.combine(DefaultApi.getContentStatistics(comId)) { p, statistics ->
                p.copy(dataList = p.dataList?.mergeCS(statistics))
            }.catch {
                emit(page)
            }
        } else {
            flow {
                emit(page)
            }
        }
    }
}

/**
 * Same steps as combineRecommendContentStatistics, applied to ListPagedModel pages matched by
 * jumpId.
 */
fun Flow<ListPagedModel>.combinePageContentStatistics(): Flow<ListPagedModel> {
    return this.flatMapMerge { page ->
        val comId = page.dataList?.mapNotNull { it.jumpId }
        if (!comId.isNullOrEmpty()) {
            flow { emit(page) }.combine(DefaultApi.getContentStatistics(comId)) { p, statistics ->
                p.copy(dataList = p.dataList?.mergeCS(statistics))
            }.catch {
                emit(page)
            }
        } else {
            flow {
                emit(page)
            }
        }
    }
}

/**
 * 合并圈子列表内容的互动统计
 */
fun Flow<MediaInfoPageModel>.combineGroupListContentStatistics(): Flow<MediaInfoPageModel> {
    return this.flatMapMerge { page ->
        val comId = page.recordList?.map { it.id }
        if (!comId.isNullOrEmpty()) {
            flow { emit(page) }.combine(DefaultApi.getContentStatistics(comId)) { p, statistics ->
                val comMap = statistics.associate { it.id.orEmpty() to it.contentInteractVO }
                p.copy(
                    records = p.recordList?.map { record ->
                        val bean = comMap[record.id] ?: return@map record
                        record.copy(
                            viewCount = bean.viewCount.toString(),
                            likeCount = bean.likeCount.toString(),
                            commentCount = bean.commentCount,
                            relayCount = bean.relayCount.toString(),
                            collectCount = bean.collectCount,
                            isLike = bean.isLike,
                        )
                    }
                )
            }.catch {
                emit(page)
            }
        } else {
            flow {
                emit(page)
            }
        }
    }
}

fun Flow<TopicPageModel>.combineSubjectContentStatistics(): Flow<TopicPageModel> {
    return this.flatMapMerge { page ->
        // 只统计 type 为空的内容条目
        val comId = page.contentPageList?.records?.filter { it.type == null }?.map { it.contentId }
        if (!comId.isNullOrEmpty()) {
            flow { emit(page) }.combine(DefaultApi.getContentStatistics(comId)) { p, statistics ->
                val comMap = statistics.associate { it.id.orEmpty() to it.contentInteractVO }
                val records = p.contentPageList?.records?.map { record ->
                    val bean = comMap[record.contentId]
                    // Records with a type stay as they are even if their contentId matched;
                    // untyped records without a match keep their counts but get isLike false.
                    if (record.type == null) {
                        record.copy(
                            collectCount = bean?.collectCount?.toString() ?: record.collectCount,
                            commentCount = bean?.commentCount?.toString() ?: record.commentCount,
                            likeCount = bean?.likeCount?.toString() ?: record.likeCount,
                            forwarCount = bean?.relayCount?.toString() ?: record.forwarCount,
                            viewCount = bean?.viewCount?.toString() ?: record.viewCount,
                            isLike = bean?.isLike == true
                        )
                    } else record
                }
                // The records are copied into a new mutable list on a copied contentPageList.
                p.copy(
                    contentPageList = p.contentPageList?.copy(records = records?.toMutableList())
                )
            }.catch {
                emit(page)
            }
        } else {
            flow { emit(page) }
        }
    }
}

/**
 * 收集组件中的圈子与内容编号, 依次合并圈子统计和内容统计
 */
fun Flow<List<ComponentStyleModel>>.combineStatistics(applyHandleStatus: Int?): Flow<List<ComponentStyleModel>> {
    // flatMapConcat handles one component list at a time, so its batch requests finish before the
    // next list starts and output order matches input. flowOn(Dispatchers.IO) moves this work and
    // the upstream onto the IO dispatcher.
    return this.flatMapConcat { original ->
        val result = ArrayList<ComponentStyleModel>()
        // groupIds and newsIds fill up across all models of one list and may hold duplicates,
        // which distinct removes before each request.
        val groupIds = ArrayList<String>()
        val newsIds = ArrayList<String>()
        // Each component brings its own data (social posts, votes, appeals, recommendations) and
        // leaves the group and news ids to look up in one batch each.
        original.forEach { model ->
            combineStatisticsFlow(model, groupIds, applyHandleStatus, newsIds)
                .collect(CombineStatisticsFilterCollector(FlowCollector { result += it }))
        }
        if (groupIds.isNotEmpty()) {
            // Group statistics are merged into result before content statistics. Errors from this
            // request are passed to the catch handler from silentGroupError.
            DefaultApi.getGroupStatistics(groupIds.distinct()).catch(silentGroupError())
                .collect(CombineStatisticsGroupCollector<ComponentStyleModel>(result))
        }
        if (newsIds.isNotEmpty()) {
            // Runs only when content ids were gathered. Its errors go to the handler from
            // silentContentError.
            DefaultApi.getContentStatistics(newsIds.distinct()).catch(silentContentError())
                .collect(CombineStatisticsMergeCollector(result))
        }
        // The list is emitted once, after both batch merges have updated result.
        flow<List<ComponentStyleModel>> { CombineStatisticsEmitter(result)(this) }
    }.flowOn(Dispatchers.IO)
}

/**
 * The extension above compiles to a static method with the same JVM signature, so this plain
 * wrapper needs a different JVM name.
 */
@JvmName("combinePageContentStatisticsOf")
fun combinePageContentStatistics(flow: Flow<ListPagedModel>) = flow.combinePageContentStatistics()
