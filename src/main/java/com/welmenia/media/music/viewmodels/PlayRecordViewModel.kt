/*
 * Loads the current user's play records page by page and exposes them as a read-only StateFlow of
 * UiState. Both refresh and loadmore call getPlayRecordList, which requests the page held in
 * pageInfo. The first page replaces the list, later pages are appended, and a failure becomes an
 * error state.
 */
package com.welmenia.media.music.viewmodels

import androidx.lifecycle.viewModelScope
import com.welmenia.media.model.BasePageModel
import com.welmenia.media.music.api.Api
import com.welmenia.media.music.model.PlayRecordModel
import com.welmenia.media.network.SignHelper
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.base.BaseViewModel2
import com.welmenia.media.style.extensions.updateAddData
import com.welmenia.media.style.extensions.updateError
import com.welmenia.media.style.extensions.updateSuccess
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PlayRecordViewModel : BaseViewModel2() {

    private var _uiState = MutableStateFlow<UiState<List<PlayRecordModel>>>(UiState.None)
    val uiState: StateFlow<UiState<List<PlayRecordModel>>> = _uiState.asStateFlow()

    override fun refresh() {
        // The base refresh runs before the request, so the request reads pageInfo after any change
        // the base makes.
        super.refresh()

        getPlayRecordList()
    }

    override fun loadmore() {
        getPlayRecordList()
    }

    @Suppress("UNCHECKED_CAST")
    private fun getPlayRecordList() {
        viewModelScope.launch {
            // One map serves as both the request parameters and the input to SignHelper's
            // signature, so the two always match; it asks for type 32 records of the saved user.
            val requestParam = PagedCreator()
                .model(mapOf("type" to 32, "userId" to UserSaved.userId))
                .current(pageInfo.page)
            requestPage({
                Api.service.getPlayRecordList(
                    requestParam as Map<String, Any?>,
                    SignHelper.handleParamToSign(requestParam), SignHelper.getSignUniqueId()
                )
            }, { it: BasePageModel<PlayRecordModel>? ->
                val newDatas = it?.records?.filterNotNull() ?: emptyList()
                // A null result or null records yields an empty list. On the first page this shows
                // empty success; on later pages it appends nothing.
                if (pageInfo.isFirstPage) {
                    _uiState.updateSuccess(newDatas)
                } else {
                    _uiState.updateAddData(newDatas)
                }
            }) {
                // Any failure from requestPage replaces the state with an error, whichever page
                // was asked for.
                _uiState.updateError(it)
            }
        }
    }
}
