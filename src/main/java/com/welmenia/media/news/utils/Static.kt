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
    if (statistics.isEmpty()) return this

    // Entries without an id are skipped. If an id repeats, associate keeps the last entry.
    val comId =
        statistics.asSequence().filter { it.id != null }.associate { it.id.orEmpty() to it.contentInteractVO }

    return this.map {
        val bean = it.jumpId?.let { jumpId -> comId[jumpId] }
        // Counts with no matching statistics keep their old values, but isLike and isCollect
        // become false whenever the item has no entry.
        it.copy(
            pageViewsCount = bean?.viewCount?.toString() ?: it.pageViewsCount,
            likesCount = bean?.likeCount?.toString() ?: it.likesCount,
            commentsCount = bean?.commentCount?.toString() ?: it.commentsCount,
            shareCount = bean?.relayCount?.toString() ?: it.shareCount,
            isLike = bean?.isLike == true, isCollect = bean?.isCollect == true,
            collectCount = bean?.collectCount?.toString() ?: it.collectCount,
        )
    }
}

/**
 * 按 nodeComponentContentId 合并投票互动统计, 点赞数取 relayLikeCount
 */
fun List<DataListModel>.mergeVote(statistics: List<ContentStatistics>): List<DataListModel> {
    return this.map { data ->
        val bean = statistics.firstOrNull {
            // There is no early return on an empty list, so isLike and isCollect are still reset
            // to false. When ids repeat, the first match wins.
            data.nodeComponentContentId == it.id
        }?.contentInteractVO
        data.copy(
            pageViewsCount = bean?.viewCount?.toString() ?: data.pageViewsCount,
            likesCount = bean?.relayLikeCount?.toString() ?: data.likesCount,
            commentsCount = bean?.commentCount?.toString() ?: data.commentsCount,
            shareCount = bean?.relayCount?.toString() ?: data.shareCount,
            isLike = bean?.isLike == true, isCollect = bean?.isCollect == true,
            collectCount = bean?.collectCount?.toString() ?: data.collectCount,
        )
    }
}

/**
 * 按 groupId 合并圈子关注状态
 */
fun List<DataListModel>.mergeGS(statistics: List<GroupStatistics>): List<DataListModel> {
    if (statistics.isEmpty()) return this

    val comId =
        statistics.asSequence().filter { it.groupId != null }.associate { it.groupId.orEmpty() to it.groupStatisticsVO }

    return this.map {
        val bean = it.groupId?.let { groupId -> comId[groupId] }
        it.copy(
            groupIsFans = bean?.isFans ?: it.groupIsFans,
        )
    }
}

/**
 * 推荐模块: 合并列表的内容互动统计, 请求失败时返回原数据
 */
fun Flow<RecommendModel>.combineRecommendContentStatistics(): Flow<RecommendModel> {
    // flatMapMerge runs pages concurrently, so merged pages may be emitted in a different order
    // than they arrived.
    return this.flatMapMerge { page ->
        val comId = page.dataList?.mapNotNull { it.jumpId }
        // Items without a jumpId are not requested. A page with none of them is emitted unchanged
        // without a request.
        if (!comId.isNullOrEmpty()) {
            // The page flow emits once, so the output emits once per statistics emission. The
            // catch falls back to the unmerged page instead of failing the stream.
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
                    recordList = p.recordList?.map { record ->
                        val bean = comMap[record.id] ?: return@map record
                        record.copy(
                            pageViewsCount = bean.viewCount.toString(),
                            likesCount = bean.likeCount.toString(),
                            commentsCount = bean.commentCount.toString(),
                            shareCount = bean.relayCount.toString(),
                            collectCount = bean.collectCount.toString(),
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
                    // Records with a non-null type are passed through even if an id matches.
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
                p.copy(
                    contentPageList = p.contentPageList?.copy(records = records)
                )
            }.catch {
                emit(page)
            }
        } else {
            // This covers no records, or no records with a null type.
            flow { emit(page) }
        }
    }
}

/**
 * 收集组件中的圈子与内容编号, 依次合并圈子统计和内容统计
 */
fun Flow<List<ComponentStyleModel>>.combineStatistics(applyHandleStatus: Int?): Flow<List<ComponentStyleModel>> {
    // flatMapConcat handles one upstream list at a time, so outputs keep upstream order.
    return this.flatMapConcat { original ->

        val d = ArrayList<ComponentStyleModel>()
        val c = ArrayList<String>()
        val g = ArrayList<String>()

        // Only Topic and InformationFlow components are collected into d, so any other component
        // type is absent from the emitted list.
        original.asFlow().filter {
            it.type == ComponentStyleModel.Type.Topic || it.type == ComponentStyleModel.Type.InformationFlow
        }.flatMapConcat {
            when (it.type) {
                ComponentStyleModel.Type.InformationFlow -> {
                    it.dataList.orEmpty().forEach { model ->
                        val groupId = model.groupId
                        // An item with a groupId goes only to the group lookup, never to the
                        // content lookup, even if it has a jumpId.
                        if (groupId == null) {
                            model.jumpId?.let { jumpId -> c += jumpId }
                        } else g += groupId
                    }
                }

                ComponentStyleModel.Type.Topic -> {
                    // Vote statistics are gathered only when applyHandleStatus is 1. Otherwise
                    // Topic components pass through unchanged.
                    if (applyHandleStatus == 1) {
                        it.activities?.forEach { activity ->
                            activity.dataList.orEmpty().forEach { model ->
                                model.nodeComponentContentId?.let { id -> c += id }
                            }
                        }
                    }
                }

                else -> Unit
            }
            flow { emit(it) }
        }.collect {
            d += it
        }
        // Group statistics are merged first. The content merge below maps over the already
        // group-merged d, so both results are kept.
        if (g.isNotEmpty()) {
            // An empty catch means a failed request leaves d unmerged and the chain continues.
            DefaultApi.getGroupStatistics(g.distinct()).catch {
            }.collect { statistics ->
                val result = d.map {
                    when (it.type) {
                        ComponentStyleModel.Type.InformationFlow -> {
                            it.copy(dataList = it.dataList?.mergeGS(statistics))
                        }

                        else -> {
                            it
                        }
                    }
                }
                // d is replaced in place so the next step and the final emit see the merged list.
                d.clear()
                d.addAll(result)
            }
        }
        if (c.isNotEmpty()) {
            // distinct() sends each id once, even when several items share it.
            DefaultApi.getContentStatistics(c.distinct()).catch {
            }.collect { statistics ->
                val result = d.map {
                    when (it.type) {
                        ComponentStyleModel.Type.InformationFlow -> {
                            it.copy(dataList = it.dataList?.mergeCS(statistics))
                        }

                        ComponentStyleModel.Type.Topic -> {
                            it.copy(activities = it.activities?.map { activity ->
                                activity.copy(dataList = activity.dataList?.mergeVote(statistics))
                            })
                        }

                        else -> {
                            it
                        }
                    }
                }
                d.clear()
                d.addAll(result)
            }
        }
        // The emitted list is d itself. It is built fresh for each upstream list.
        flow { emit(d) }
    }.flowOn(Dispatchers.IO)
}
