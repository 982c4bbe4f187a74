/*
 * Pages through the platform question list and publishes each response through result. refresh
 * restarts from page one and loadMore requests the stored next page. The public filter fields are
 * read when each request is built.
 */
package com.welmenia.media.platform.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.platform.api.Api
import com.welmenia.media.platform.model.PlatformListModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 平台列表
 */
class ListViewModel : BaseViewModel() {

  private val _liveData = MutableLiveData<PlatformListModel>()

  val result: LiveData<PlatformListModel>
    get() = _liveData

  /**
   * The page to request next. It starts at 1 and grows by one after each page that is not the
   * last.
   */
  private var currentPage = 1

  var keyword: String? = null
  var platformType: Int = -1
  var isMyself: Boolean = false
  var handleStatus: Int = 0
  var labelId: String? = null

  /**
   * 下拉刷新
   */
  override fun refresh() {
    super.refresh()
    currentPage = 1
    questionClientPage()
  }

  /**
   * 上拉加载更多
   */
  override fun loadMore() {
    super.loadMore()
    questionClientPage()
  }

  /**
   * 获取数据
   */
  private fun questionClientPage() {
    viewModelScope.launch {
      PagedCreator().apply {
        current(currentPage)
        model {
          put("content", keyword)
          put("type", platformType)
          put("isSelf", if (isMyself) 1 else 0)
          put("labelId", labelId)
          // 1 and 2 both send checkStatus 5, with handleStatus 1 or 0. 3 sends only checkStatus 1,
          // and any other value adds no status filter.
          when (handleStatus) {
            1 -> {
              put("checkStatus", 5)
              put("handleStatus", 1)
            }
            2 -> {
              put("checkStatus", 5)
              put("handleStatus", 0)
            }
            3 -> {
              put("checkStatus", 1)
            }
          }
        }
      }.let {
        Api.service.questionClientpage(it)
        .generateDataFlow().catch { ex ->
          toast(ex.message)
          // Only a failed first page shows the error screen. A failed later page keeps the loaded
          // items and just shows a toast.
          if (currentPage == 1) showError()
        }.onCompletion {
          refreshComplete()
          hideLoading()
        }.collectLatest { dataItem ->
          val list = dataItem.records ?: listOf()
          dataItem.current = currentPage
          if (dataItem.current == 1 && list.isEmpty()) {
            showEmpty()
          } else {
            _liveData.value = dataItem
          }
          if (dataItem.current == 1) list.firstOrNull()?.firstItem = true
          if (currentPage == dataItem.pages) list.lastOrNull()?.lastItem = true
          // With pages 3, after page 2 currentPage becomes 3 and loadMoreComplete gets true. After
          // page 3 the last item is flagged and loadMoreComplete gets false.
          if (currentPage < dataItem.pages) {
            currentPage += 1
            loadMoreComplete { true }
          } else {
            loadMoreComplete { false }
          }
        }
      }
    }
  }

}
