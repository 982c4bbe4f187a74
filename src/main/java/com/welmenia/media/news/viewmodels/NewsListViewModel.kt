/*
 * Drives a column-style news list page, loading its first page of components and then routing
 * "load more" requests to the right loader. refresh and autoRefresh reset currentPage and fetch
 * the static layout for mJumpId through a cached request, with catch and collection handed to
 * StaticLayoutError and StaticLayoutCollector. handleFirstDataCombine inspects a first-page
 * component list and stores any paged component in pagedLiveData. It also sets the load-more state
 * and publishes the layout type, the list and any layer component. loadMore and getApplyDataByType
 * both read pagedLiveData and do nothing while it is null, so a first page must arrive before
 * either works.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter4.loadState.LoadState
import com.welmenia.media.extensions.logE
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.ColumnTypeModel
import com.welmenia.media.news.ui.hasLayerComponent
import com.welmenia.media.news.ui.hasPagedComponent
import com.welmenia.media.news.ui.layoutType
import com.welmenia.media.news.utils.combineStatistics
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import org.jaaksi.rxcache.CacheType
import org.jaaksi.rxcache.rxCache
import org.jaaksi.rxcache.stategy.CacheStrategy

class NewsListViewModel : BaseViewModel() {

    /**
     * Holds the paged component picked by handleFirstDataCombine; its componentCode decides which
     * loader loadMore uses.
     */
    private val pagedLiveData = MutableLiveData<ComponentStyleModel>()

    private val _typeLiveData = MutableLiveData<ColumnTypeModel>()

    val typeLiveData : LiveData<ColumnTypeModel> get() = _typeLiveData

    internal val _firstListLiveData = MutableLiveData<List<ComponentStyleModel>>()

    val firstListLiveData : LiveData<List<ComponentStyleModel>> get() = _firstListLiveData

    //区分静动态的page，判断是调用哪个接口
    internal var currentPage = 2
    //业务局跳转id
    var mJumpId : String? = null
    //申请页tab栏切换
    var applyHandleStatus : Int? = null
    internal val _pagedListLiveData  = MutableLiveData<List<ComponentStyleModel>>()

    val pagedListLiveData : LiveData<List<ComponentStyleModel>> get() = _pagedListLiveData

    private val _layerLiveData = MutableLiveData<ComponentStyleModel>()

    val layerLiveData : LiveData<ComponentStyleModel> get() = _layerLiveData
    //列表所有component（列表中第一次展示的）
    internal var allComponentList : List<ComponentStyleModel>? = null
    //用于判断动态接口展示后的id快照 jumpid
    internal val snapshotLiveData = MutableLiveData<List<String>>()
    internal val _applyTabLiveData = MutableLiveData<List<ComponentStyleModel>>()

    val applyTabLiveData : LiveData<List<ComponentStyleModel>> get() = _applyTabLiveData


    /**
     * Resets to page 2 and uses FIRST_REMOTE, so the first page normally comes from the network.
     */
    override fun refresh() {
        showLoadState {
            LoadState.None
        }

        currentPage = 2
        getStaticLayout(false)
    }

    /**
     * Same as refresh but with CACHE_AND_REMOTE, so a cached first page can be emitted before the
     * remote one; collectLatest drops work on an older emission when a newer one arrives.
     */
    fun autoRefresh() {
        showLoadState {
            LoadState.None
        }

        currentPage = 2
        getStaticLayout(true)
    }

    override fun loadMore(){
        // Until a paged component has been found this is a no-op.
        pagedLiveData.value?.run {
            when(componentCode){
                //群策群力
                "component_social_contact" -> getSocialPageData(this)

                //申请页
                "component_consult_governance" -> getApplyDataPaged(this)
                //多路联播最后一个component
                "component_infinity_linkage_content" -> getDynamicLayoutPaged(this)
                else -> if (currentPage > 5)
                    // For other component codes the page counter picks the API; right after a
                    // refresh currentPage is 2, so this goes to the static pager.
                    getDynamicLayoutPaged(this)
                else
                    getStaticLayoutPaged(this)
            }
        }
    }

    /**
     * An empty or missing mJumpId ends the refresh with the empty state and sends no request.
     */
    private fun getStaticLayout(autoRefresh: Boolean){
        viewModelScope.launch {
            //如果没有跳转id就第一次页面显示空状态,不发起请求
            if (mJumpId.isNullOrEmpty()){
                showEmpty()
                refreshComplete()
                return@launch
            }

            logE("first page start id:$mJumpId","NewsListViewModel")

            //获取静态布局的数据
            Api.getStaticComponents(mJumpId!!).combineStatistics(applyHandleStatus)
                .rxCache(
                    "component_static_id:${mJumpId}_page:1",
                    object : CacheType<List<ComponentStyleModel>>() {},
                    { true },
                    if (autoRefresh) CacheStrategy.CACHE_AND_REMOTE else CacheStrategy.FIRST_REMOTE
                )
                .mapNotNull { it.data }
                .catch(StaticLayoutError(this@NewsListViewModel))
                .collectLatest(StaticLayoutCollector(this@NewsListViewModel))
        }
    }

    //首次请求数据合并
    internal suspend fun handleFirstDataCombine(
        components: List<ComponentStyleModel>,
        postValue : (List<ComponentStyleModel>) -> Unit
    ){
        //根据布局中的卡片类型 判断页面应用哪个布局
        val layoutType = components.layoutType()
        //判断有没有分页组件,有就说明要使用分页的api
        components.hasPagedComponent()?.let { pagedComponent ->

            val total = pagedComponent.propValue.totalPage?.toIntOrNull() ?: 1
            //如果总页数比当前页大就继续分页加载，否则就没有分页了
            showLoadState {
                // The flag marks the end of paging when there is only one page; for example,
                // totalPage "3" gives false and keeps load-more on, while null or non-numeric text
                // counts as 1 and ends it.
                LoadState.NotLoading(total <= 1)
            }

            // Stored first so that later loadMore calls see this component.
            pagedLiveData.value = pagedComponent
            //政务申请页面，默认缺省使用type为1的查询接口
            if (pagedComponent.componentCode == "component_consult_governance"
                && pagedComponent.propValue.styleType != "2"
                && applyHandleStatus == null
            ) {
                // Defaults the status only when nothing has set it yet and the style type is not
                // "2".
                applyHandleStatus = 1
            }

            pagedComponent.propValue.dataList?.run {
                // The first item is always flagged, but the last only when there is no further
                // page.
                firstOrNull()?.firstItem = true
                //当分页的总页数大于1时 需要显示loading,所以尾数item就没有被命中，这里需要手动改下
                if ( total <= 1 ) lastOrNull()?.lastItem = true
            }

            // Records the jumpIds shown on the first page; items without a jumpId are left out,
            // and a null list gives an empty snapshot.
            snapshotLiveData.value = pagedComponent.propValue.dataList?.mapNotNull { it.jumpId } ?: emptyList()
        } ?: run {
            // Without a paged component there is nothing more to load.
            showLoadState { LoadState.NotLoading(true) }
        }

        //处理第一页数据
        val result = withContext(Dispatchers.Default){
            // Splitting runs on the Default dispatcher so it stays off the main thread; the
            // function resumes on the caller's context afterwards.
            components.splitFirstData(this@NewsListViewModel)
        }

        //弹层类组件的位置
        val hasLayerIndex = result.indexOfFirst {
            // indexOfFirst gives -1 when no item has one of these view types; the same holds for
            // the ad index below.
            it.itemViewType in listOf(1000, 1002, 26, 27, 29)
        }

        //广告组件的位置
        val hasAd = result.indexOfFirst {
            it.itemViewType == 20
        }

        // The type model is published before the list is handed to postValue.
        _typeLiveData.value = ColumnTypeModel(layoutType,hasLayerIndex,hasAd)

        //展示数据刷新
        if (result.isNotEmpty()){
            postValue(result)
        } else {
            // An empty split result shows the empty state and stops paging.
            showEmpty()
            showLoadState { LoadState.NotLoading(true) }
        }

        _layerLiveData.value = components.hasLayerComponent()
    }

    //静态分页
    private fun getStaticLayoutPaged(component: ComponentStyleModel){
        viewModelScope.launch {
            loadStaticLayoutPaged(component, this@NewsListViewModel)
        }
    }

    //动态分页
    private fun getDynamicLayoutPaged(component: ComponentStyleModel){
        viewModelScope.launch {
            loadDynamicLayoutPaged(component,this@NewsListViewModel)
        }
    }
    //群策群力
    private fun getSocialPageData(component: ComponentStyleModel){
        viewModelScope.launch {
            loadSocialPageData(component, this@NewsListViewModel)
        }
    }

    //请求申请页面数据
    fun getApplyDataByType(isRefreshChartAndMarquee:Boolean = true){
        viewModelScope.launch {
            pagedLiveData.value?.also { component->

                if (allComponentList == null || component.componentCode != "component_consult_governance") return@also

                //本地组件与接口数据合并
                flow {
                    // This flow emits the stored component list once, and combine pairs it with
                    // each result of the page-1 apply request before ApplyDataCombine merges them.
                    emit(allComponentList!!)
                }.combine(
                    generateDataFlow(Api.getApplyPageData(component.propValue.showMarquee,component.propValue.showPieChart,applyHandleStatus,1)),
                    ApplyDataCombine(component,isRefreshChartAndMarquee)
                )
                    .catch(ApplyDataError(this@NewsListViewModel))
                    .collectLatest(ApplyDataCollector(this@NewsListViewModel))
            }
        }
    }


    //请求申请页面 部门办理列表分页
    private fun getApplyDataPaged(component: ComponentStyleModel){
        // Paging for the governance list goes through loadApplyDataPaged.
        viewModelScope.launch {
            loadApplyDataPaged(component, this@NewsListViewModel)
        }
    }
}
