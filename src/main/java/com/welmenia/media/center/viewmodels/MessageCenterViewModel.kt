/*
 * Loads a paged message list for one message type and publishes pages through resultLiveData.
 * refresh restarts from page 1 and loadMore continues from currentPage, and both call
 * getMessageList with the type and page. Errors and completion are passed to
 * messageListErrorHandler and messageListCompletionHandler.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.MessageModel
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class MessageCenterViewModel(private val handle: SavedStateHandle) : BaseViewModel() {

  private val _resultLiveData: MutableLiveData<MessageModel> = MutableLiveData()
  val resultLiveData: LiveData<MessageModel>
    get() = _resultLiveData

  private var currentPage = 1

  private fun getType(): Int {
    // Reads the type stored under intent_data, falling back to 4 when it is absent.
    return handle.get<Int>("intent_data") ?: 4
  }

  override fun refresh() {
    super.refresh()
    currentPage = 1
    //类型为1且未开启问答处理通知时，直接显示空布局
    if (getType() == 1 && !Configuration.instance.isQuestionProcessNotice){
      refreshComplete()
      showEmpty()
      return
    }

    getMessageList()
  }

  override fun loadMore() {
    super.loadMore()
    getMessageList()
  }

  private fun getMessageList() {
    viewModelScope.launch {
      val pagedCreator = PagedCreator()
      pagedCreator.model(mapOf("type" to getType()))
      pagedCreator.current(currentPage)

      generateDataFlow(Api.service.getMessageList(pagedCreator))
        .catch { messageListErrorHandler(it) }
        .onCompletion { messageListCompletionHandler(this) }
        .collectLatest {
          // Passes a predicate for whether pages remain: with pages = 3 it is true on page 1 and
          // false on page 3.
          loadMoreComplete { currentPage < it.pages }
          if (currentPage == 1) {
            // Only the first page shows the empty layout for null or empty records; later pages
            // are posted even if empty.
            if (it.records.isNullOrEmpty()) showEmpty()
            else _resultLiveData.postValue(it)
          } else {
            _resultLiveData.postValue(it)
          }

          // Advances so the next loadMore requests the following page; on the last page it stays,
          // so page 3 of 3 remains 3.
          if (currentPage < it.pages) currentPage++
        }
    }
  }
}
