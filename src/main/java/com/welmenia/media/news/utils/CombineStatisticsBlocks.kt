/*
 * Supplies the blocks for one component at a time. Seed and fallback blocks emit a
 * ComponentStyleModel once, unchanged. Combiners return a copy() of the model with a request's
 * result written into propValue, and the vote error handler logs the failure and emits the plain
 * model. The predicates at the end sort components by exact componentCode strings.
 */
package com.welmenia.media.news.utils

import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.news.model.ApplyPageModel
import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.news.model.RecommendModel
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.ContentStatistics
import kotlinx.coroutines.flow.FlowCollector

/*
 * Seeds, combiners and handlers of combineStatisticsFlow: each seed emits the component once, and
 * each combiner puts the data of its request into the component's items.
 */

internal fun groupSeedBlock(model: ComponentStyleModel): suspend FlowCollector<ComponentStyleModel>.() -> Unit = { emit(model) }

/**
 * Emits the social component once, as is, before any posts are merged in.
 */
internal fun socialSeedBlock(model: ComponentStyleModel): suspend FlowCollector<ComponentStyleModel>.() -> Unit = { emit(model) }

/** The first page of posts becomes the component's items, its page count the component's. */
internal fun socialCombiner(): suspend (ComponentStyleModel, ListPagedModel) -> ComponentStyleModel = { model, page ->
    model.copy(propValue = model.propValue.copy(dataList = page.dataList, totalPage = page.pages.toString()))
}

/**
 * Emits the vote component unchanged; its body matches voteSeedBlock.
 */
internal fun voteEmptyBlock(model: ComponentStyleModel): suspend FlowCollector<ComponentStyleModel>.() -> Unit = { emit(model) }

internal fun voteSeedBlock(model: ComponentStyleModel): suspend FlowCollector<ComponentStyleModel>.() -> Unit = { emit(model) }

/**
 * Passes the model and the statistics list to combineComponentWithStatistics unchanged and adds
 * nothing of its own.
 */
internal fun voteCombiner(): suspend (ComponentStyleModel, List<ContentStatistics>) -> ComponentStyleModel =
    { model, statistics -> combineComponentWithStatistics(model, statistics) }

/**
 * A failed vote request is logged and the plain model is emitted in its place, so the component
 * still appears without statistics.
 */
internal fun voteErrorHandler(model: ComponentStyleModel): suspend FlowCollector<ComponentStyleModel>.(Throwable) -> Unit = {
    LogUtils.e(it.message)
    emit(model)
}

internal fun voiceSeedBlock(model: ComponentStyleModel): suspend FlowCollector<ComponentStyleModel>.() -> Unit = { emit(model) }

/** Each voice item's news list takes the statistics of its news. */
internal fun voiceCombiner(): suspend (ComponentStyleModel, List<ContentStatistics>) -> ComponentStyleModel =
    { model, statistics ->
        model.copy(propValue = model.propValue.copy(dataList = model.propValue.dataList?.map { data ->
            data.copy(newsList = data.newsList?.let { ArrayList(it.mergeCS(statistics)) })
        }))
    }

internal fun recommendSeedBlock(model: ComponentStyleModel): suspend FlowCollector<ComponentStyleModel>.() -> Unit = { emit(model) }

/**
 * A null recommendation, or one whose dataList is null, keeps the component's current items
 * instead of clearing them.
 */
internal fun recommendCombiner(): suspend (ComponentStyleModel, RecommendModel?) -> ComponentStyleModel =
    { model, recommend ->
        model.copy(propValue = model.propValue.copy(dataList = recommend?.dataList ?: model.propValue.dataList))
    }

internal fun governanceSeedBlock(model: ComponentStyleModel): suspend FlowCollector<ComponentStyleModel>.() -> Unit = { emit(model) }

/**
 * Calls mergeApplyPage with withHeader true, so the page's marquee and pie chart replace the ones
 * shown. A page whose page object is null clears dataList but keeps totalPage.
 * curApplyHandleStatus always takes the page's handleStatus.
 */
internal fun governanceCombiner(): suspend (ComponentStyleModel, ApplyPageModel) -> ComponentStyleModel =
    { model, page -> model.mergeApplyPage(page, true) }

/**
 * Emits the model once, as is.
 */
internal fun fallbackBlock(model: ComponentStyleModel): suspend FlowCollector<ComponentStyleModel>.() -> Unit = { emit(model) }

/**
 * The appeal page's items become the component's; with [withHeader] the marquee and the pie chart
 * are replaced too, else the ones shown stay.
 */
internal fun ComponentStyleModel.mergeApplyPage(page: ApplyPageModel, withHeader: Boolean): ComponentStyleModel =
    copy(
        propValue = propValue.copy(
            dataList = page.page?.data(),
            totalPage = page.page?.pages ?: propValue.totalPage,
            applyMarquees = if (withHeader) page.marqueeList else propValue.applyMarquees,
            applyCharts = if (withHeader) page.pieChart else propValue.applyCharts,
            curApplyHandleStatus = page.handleStatus,
        )
    )

/** Components whose items carry content statistics, by kind. */
internal fun infinityNode(model: ComponentStyleModel) =
    model.componentCode == "component_infinity_content" || model.componentCode == "component_infinity_linkage_content"

/**
 * The codes compare exactly, so "component_finity_content" matches here but
 * "component_finite_waterfall_flow" matches only waterfall.
 */
internal fun finiteNode(model: ComponentStyleModel) =
    model.componentCode == "component_finity_content" || model.componentCode == "component_finity_linkage_content"

/**
 * Only the single code component_video counts as media.
 */
internal fun mediaNode(model: ComponentStyleModel) = model.componentCode == "component_video"

/**
 * True for either waterfall code.
 */
internal fun waterfall(model: ComponentStyleModel) =
    model.componentCode == "component_finite_waterfall_flow" || model.componentCode == "component_infinite_waterfall_flow"

/**
 * True for either live code. The five predicates test separate code sets, so a model matches at
 * most one of them.
 */
internal fun liveNode(model: ComponentStyleModel) =
    model.componentCode == "component_dynamic_live" || model.componentCode == "component_interaction_live"
