/*
 * Builds, for one page component, the flow that delivers it, picking a path by its component code.
 * Vote, government voice, social contact, recommend and governance components are combined with
 * statistics or page data from the network. Group and content list components are emitted
 * unchanged, but their ids are appended to the caller's groupIds and newsIds lists as a side
 * effect. Any other code falls back to fallbackBlock.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.news.api.Api
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun combineStatisticsFlow(
    model: ComponentStyleModel,
    groupIds: ArrayList<String>,
    applyHandleStatus: Int?,
    newsIds: ArrayList<String>
): Flow<ComponentStyleModel> = when (model.componentCode) {
    "component_group" -> {
        model.propValue.dataList?.mapNotNull { it.groupId }?.let {
            // Group ids are collected only when the list is non-empty and a user is logged in;
            // otherwise groupIds is left untouched.
            if (it.isNotEmpty() && UserSaved.isLogin()) groupIds.addAll(it)
        }
        flow(groupSeedBlock(model))
    }
    "component_social_contact" ->
        combine(
            flow(socialSeedBlock(model)),
            Api.getSocialPageData(model, 1).generateDataFlow(),
            socialCombiner()
        )
    "component_vote" -> {
        // Vote statistics are looked up by both the vote entries and the bound news
        val ids = ArrayList<String>()
        // Null ids are added as empty strings, so ids holds one entry per vote item and bound
        // news; two items and one bound news give three ids even if one is null.
        model.propValue.dataList?.map { ids.add(it.nodeComponentContentId ?: "") }
        model.propValue.bindNewsList?.map { ids.add(it.jumpId ?: "") }
        // This is empty only when both lists are null or empty.
        if (ids.isEmpty()) {
            flow(voteEmptyBlock(model))
        } else {
            // combine emits only after both the seed flow and the statistics flow have emitted,
            // and failures are routed to voteErrorHandler.
            combine(
                flow(voteSeedBlock(model)),
                DefaultApi.getContentStatistics(ids),
                voteCombiner()
            ).catch(voteErrorHandler(model))
        }
    }
    "component_government_voice" -> {
        // Ids are the non-null jumpIds of every data entry's newsList, flattened into one list; a
        // null dataList gives null.
        val ids = model.propValue.dataList?.mapNotNull { data -> data.newsList?.mapNotNull { it.jumpId } }?.flatten()
        if (ids.isNullOrEmpty()) {
            flow(voiceEmptyBlock(model))
        } else {
            combine(
                flow(voiceSeedBlock(model)),
                DefaultApi.getContentStatistics(ids),
                voiceCombiner()
            ).catch(voiceErrorHandler(model))
        }
    }
    "component_finity_recommend" ->
        combine(
            flow(recommendSeedBlock(model)),
            Api.getIntelligenceRecommendData(model).generateDataFlow().filterNotNull().combineRecommendContentStatistics(),
            recommendCombiner()
        )
    "component_consult_governance" ->
        combine(
            flow(governanceSeedBlock(model)),
            Api.getApplyPageData(
                model.propValue.showMarquee, model.propValue.showPieChart,
                if (model.propValue.styleType == "2") null else applyHandleStatus ?: 1, 1
            ).generateDataFlow(),
            governanceCombiner()
        )
    "component_dynamic_live",
    "component_interaction_live",
    "component_finity_content",
    "component_finite_waterfall_flow",
    "component_video",
    "component_infinity_linkage_content",
    "component_infinite_waterfall_flow",
    "component_infinity_content",
    "component_finity_linkage_content" -> {
        // Content list components only record their non-null jumpIds in newsIds and are emitted as
        // is.
        model.propValue.dataList?.mapNotNull { it.jumpId }?.let { newsIds.addAll(it) }
        flow(defaultBlock(model))
    }
    else -> flow(fallbackBlock(model))
}
