/*
 * Loads the rows of a news list screen into NewsListViewModel. First pages arrive as whole
 * component lists. StaticLayoutCollector and StaticLayoutError handle the main list, and
 * ApplyDataCombine, ApplyDataCollector and ApplyDataError handle the appeal tabs. Further pages
 * come from the load* functions, which fetch viewModel.currentPage, split the items into rows with
 * staticLayoutData and post them to _pagedListLiveData. currentPage is the shared cursor:
 * ApplyDataCollector sets it to 2, and each non-empty further page advances it by one after
 * posting. The load state tells the list whether more pages remain.
 */
package com.welmenia.media.news.viewmodels

import com.chad.library.adapter4.loadState.LoadState
import com.welmenia.media.extensions.toast
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.ApplyPageModel
import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.news.ui.filterPageList
import com.welmenia.media.news.utils.combinePageContentStatistics
import com.welmenia.media.news.utils.mergeApplyPage
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/** The first page's components split into the list's rows. */
internal fun List<ComponentStyleModel>.splitFirstData(viewModel: NewsListViewModel) =
    filterPageList(pageFlags = false, currentPage = 1, applyHandleStatus = viewModel.applyHandleStatus)

/** A further page's items as rows of [component], without its header rows. */
internal fun List<DataListModel>.staticLayoutData(component: ComponentStyleModel) =
    listOf(component.copy(propValue = component.propValue.copy(dataList = this))).filterPageList(pageFlags = true)

/** Drops the items the page shown before already holds. */
internal fun Flow<ListPagedModel>.staticLayoutMapFlow(viewModel: NewsListViewModel): Flow<ListPagedModel> =
    flow { collect(StaticLayoutMapCollector(this, viewModel)) }

/**
 * Catch handler shared by the paged loads. The throwable's message is toasted and the load state
 * becomes Error. The rows already shown stay, and currentPage is not advanced, so a retry asks for
 * the same page again.
 */
internal fun staticLayoutErrorHandler(viewModel: NewsListViewModel): suspend FlowCollector<ListPagedModel>.(Throwable) -> Unit = {
    toast(it.message)
    viewModel.showLoadState { LoadState.Error(it) }
}

internal suspend fun CoroutineScope.loadStaticLayoutPaged(component: ComponentStyleModel, viewModel: NewsListViewModel) =
    StaticLayoutPagedLoader(component, viewModel)(this)

/**
 * Dynamic layout and social pages both go through collectPage and differ only in the request. Both
 * ask for viewModel.currentPage.
 */
internal suspend fun loadDynamicLayoutPaged(component: ComponentStyleModel, viewModel: NewsListViewModel) =
    collectPage(Api.getDynamicLayoutPaged(component, viewModel.currentPage).generateDataFlow(), component, viewModel)

internal suspend fun loadSocialPageData(component: ComponentStyleModel, viewModel: NewsListViewModel) =
    collectPage(Api.getSocialPageData(component, viewModel.currentPage).generateDataFlow(), component, viewModel)

/** The next page of appeals in the chosen handling state, as rows of [component]. */
internal suspend fun loadApplyDataPaged(component: ComponentStyleModel, viewModel: NewsListViewModel) {
    // Unlike collectPage, the end of paging here depends only on totalPage, so an empty page that
    // is not the last still reports more to load. For example, totalPage 3 at currentPage 2 gives
    // NotLoading(false), posts the rows and moves to page 3. At page 3 the last row is flagged and
    // currentPage becomes 4. A missing page or totalPage counts as 0 pages, which ends paging at
    // once.
    Api.getApplyPageData(handleStatus = viewModel.applyHandleStatus, currentPage = viewModel.currentPage)
        .generateDataFlow()
        .catch {
            // An error ends this collection with nothing posted and currentPage unchanged, so the
            // next load-more retries the same page.
            toast(it.message)
            viewModel.showLoadState { LoadState.Error(it) }
        }
        .collectLatest { page ->
            val pages = page.page?.totalPage() ?: 0
            // A null page or a null data list is treated as an empty page.
            val dataList = page.page?.data().orEmpty()
            viewModel.showLoadState { LoadState.NotLoading(pages <= viewModel.currentPage) }
            // An empty page posts nothing and leaves currentPage unchanged; the load state has
            // already been updated above.
            if (dataList.isEmpty()) return@collectLatest
            // Rows are built on Dispatchers.Default. LiveData.value may only be set on the main
            // thread, so the assignment below waits until withContext returns to the collector's
            // context.
            val result = withContext(Dispatchers.Default) { dataList.staticLayoutData(component) }
            // lastItem is set only on the final row, and only when this is the last page (pages <=
            // currentPage).
            if (pages <= viewModel.currentPage) result.lastOrNull()?.lastItem = true
            viewModel._pagedListLiveData.value = result
            // Advanced only after a successful post, so currentPage keeps naming the next page to
            // request.
            viewModel.currentPage += 1
        }
}

/**
 * Same page handling as loadApplyDataPaged, except that an empty page also ends paging. The catch
 * sits before combinePageContentStatistics, so it handles only failures of pageFlow itself and not
 * exceptions raised later in the chain.
 */
private suspend fun collectPage(pageFlow: Flow<ListPagedModel>, component: ComponentStyleModel, viewModel: NewsListViewModel) {
    pageFlow.catch(staticLayoutErrorHandler(viewModel))
        .combinePageContentStatistics()
        .collectLatest {
            val dataList = it.dataList.orEmpty()
            val pages = it.pages
            // Example: pages 5 at currentPage 2 with 10 items gives NotLoading(false), and
            // currentPage then moves to 3. An empty page gives NotLoading(true) even when pages is
            // larger.
            viewModel.showLoadState { LoadState.NotLoading(dataList.isEmpty() || pages <= viewModel.currentPage) }
            if (dataList.isEmpty()) return@collectLatest
            val result = withContext(Dispatchers.Default) { dataList.staticLayoutData(component) }
            if (pages <= viewModel.currentPage) result.lastOrNull()?.lastItem = true
            viewModel._pagedListLiveData.value = result
            viewModel.currentPage += 1
        }
}

/** The first page: kept whole for the appeal tabs, split into rows and shown. */
class StaticLayoutCollector(private val viewModel: NewsListViewModel) : suspend (List<ComponentStyleModel>) -> Unit {
    /**
     * The unsplit components are stored in allComponentList before handleFirstDataCombine runs;
     * its result becomes the first list. refreshComplete then ends the refresh state.
     */
    override suspend fun invoke(components: List<ComponentStyleModel>) {
        viewModel.allComponentList = components
        viewModel.handleFirstDataCombine(components) { viewModel._firstListLiveData.value = it }
        viewModel.refreshComplete()
    }
}

/**
 * Handles a failed first-page load. The whole screen shows its error state, the refresh ends and
 * the load state becomes Error.
 */
class StaticLayoutError(private val viewModel: NewsListViewModel) :
    suspend (FlowCollector<List<ComponentStyleModel>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<ComponentStyleModel>>, e: Throwable) {
        viewModel.showError()
        viewModel.refreshComplete()
        viewModel.showLoadState { LoadState.Error(e) }
    }
}

/** The page's components with the appeal component holding the appeals of the chosen state. */
class ApplyDataCombine(
    private val component: ComponentStyleModel,
    private val isRefreshChartAndMarquee: Boolean,
) : suspend (List<ComponentStyleModel>, ApplyPageModel) -> List<ComponentStyleModel> {
    /**
     * Only the component that matches both nodeComponentId and componentCode is replaced by its
     * merge with the appeal page. The second argument to mergeApplyPage is true when
     * isRefreshChartAndMarquee is set or when that component has no applyCharts yet.
     */
    override suspend fun invoke(components: List<ComponentStyleModel>, page: ApplyPageModel): List<ComponentStyleModel> {
        val merged = components.map {
            if (it.nodeComponentId == component.nodeComponentId && it.componentCode == component.componentCode) {
                it.mergeApplyPage(page, isRefreshChartAndMarquee || it.propValue.applyCharts == null)
            } else it
        }
        // The merged list is split into rows off the main thread as page 1, filtered by the
        // handling state carried in the page.
        return withContext(Dispatchers.Default) {
            merged.filterPageList(pageFlags = false, currentPage = 1, applyHandleStatus = page.handleStatus)
        }
    }
}

/**
 * Appeal tab failures only toast and set the Error load state. Unlike StaticLayoutError, they keep
 * the current rows and show no error page.
 */
class ApplyDataError(private val viewModel: NewsListViewModel) :
    suspend (FlowCollector<List<ComponentStyleModel>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<ComponentStyleModel>>, e: Throwable) {
        toast(e.message)
        viewModel.showLoadState { LoadState.Error(e) }
    }
}

class ApplyDataCollector(private val viewModel: NewsListViewModel) : suspend (List<ComponentStyleModel>) -> Unit {
    override suspend fun invoke(rows: List<ComponentStyleModel>) {
        // These rows are page 1, so the next loadApplyDataPaged asks for page 2.
        viewModel.currentPage = 2
        // The page count comes from the first row whose componentCode is
        // component_consult_governance. A missing row, or a null or non-numeric totalPage, counts
        // as 1. For example, "3" gives NotLoading(false), while "1" or "x" gives NotLoading(true).
        val total = rows.firstOrNull { it.componentCode == "component_consult_governance" }?.propValue?.totalPage?.toIntOrNull() ?: 1
        viewModel.showLoadState { LoadState.NotLoading(total <= 1) }
        viewModel._applyTabLiveData.value = rows
    }
}
