/*
 * Loads a live room's chat history in pages of PAGE_SIZE_DEF and publishes each page along with a
 * flag saying whether older messages can still be fetched. refresh requests the first page by
 * mLiveId alone. loadMore pages backward using a cursor of id, createTime and auditTime.
 * handleChatRecord takes that cursor from the topmost message of the last page it handled, so
 * loadMore does nothing until a refresh has returned data. Both paths run in viewModelScope.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.ChatRoomModel
import com.welmenia.media.news.model.ChatRoomPageModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataOrNullFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChatRoomViewModel : BaseViewModel() {

    private val _chatData = MutableLiveData<ChatRoomPageModel>()

    val result: LiveData<ChatRoomPageModel> = _chatData

    private val _isUpFetchEnableLiveData = MutableLiveData<Boolean>()

    val isUpFetchEnableLiveData: LiveData<Boolean> = _isUpFetchEnableLiveData

    //顶部位置
    private var chatIdTop: String? = null
    /**
     * Like chatIdTop, these stay null until handleChatRecord runs, and loadMore returns early
     * while any of them is null or empty.
     */
    private var createTimeTop: String? = null
    private var auditTimeTop: String? = null

    /**
     * Must be set before refresh; a null or empty id makes refresh show the error state without
     * any request.
     */
    var mLiveId: String? = null

    companion object {
        private const val PAGE_SIZE_DEF = 20
    }

    override fun refresh() {
        if (mLiveId.isNullOrEmpty()) {
            showError()
            return
        }
        viewModelScope.launch {
            Api.service.getLiveChatRecord(
                map = mapOf(
                    "liveId" to mLiveId!!,
                    "size" to PAGE_SIZE_DEF
                )
            ).generateDataOrNullFlow()
                .catch { refreshErrorHandler(BaseViewModel.OnRefreshErrorListener { showError() }) }.collectLatest {
                    // A null or empty first page shows the empty state and leaves the cursor
                    // unchanged.
                    if (it.isNullOrEmpty()) {
                        showEmpty()
                    } else {
                        handleChatRecord(it, true)
                    }
                }
        }
    }

    override fun loadMore() {
        if (mLiveId.isNullOrEmpty() || chatIdTop.isNullOrEmpty() || createTimeTop.isNullOrEmpty() || auditTimeTop.isNullOrEmpty()
        ) {
            return
        }
        // 以当前最顶部一条消息为起点，向前加载更早的消息
        viewModelScope.launch {
            // Sends the stored top cursor with queryType 2. The catch block is empty, so a failed
            // request leaves the cursor and the up-fetch flag unchanged.
            Api.service.getLiveChatRecord(
                map = mapOf(
                    "auditTime" to auditTimeTop!!,
                    "chatId" to chatIdTop!!,
                    "createTime" to createTimeTop!!,
                    "liveId" to mLiveId!!,
                    "queryType" to 2,
                    "size" to PAGE_SIZE_DEF
                )
            ).generateDataOrNullFlow()
                .catch { }.collectLatest {
                    if (it.isNullOrEmpty()) {
                        // An empty page turns off upward fetching and keeps the old cursor.
                        _isUpFetchEnableLiveData.value = false
                    } else {
                        handleChatRecord(it, false)
                    }
                }
        }
    }

    private fun handleChatRecord(chatRecord: List<ChatRoomModel>, isFirstPage: Boolean) {
        // Both callers pass only non-empty lists, so first() below cannot throw. A page of 20
        // keeps up-fetch enabled, while a page of 19 disables it.
        val list = chatRecord.reversed()
        //如果数目 小于一页就当作没有数据
        _isUpFetchEnableLiveData.value = list.isNotEmpty() && list.size >= PAGE_SIZE_DEF
        _chatData.value = ChatRoomPageModel(list, isFirstPage)
        // After reversing, the first element becomes the cursor that the next loadMore sends.
        chatIdTop = list.first().id?.toString()
        createTimeTop = list.first().createTime
        auditTimeTop = list.first().auditTime
    }
}
