/*
 * Loads a user's personal page in two parts: one info request reported through the base class's
 * single UI state, and a paged record list kept in uiState. refresh and loadmore share one list
 * request, and userId and type are read only when each request is built, so they must be set
 * first.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.network.state.ResultState
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.api.PersonalDataQuery
import com.welmenia.media.news.model.PersonalRecord
import com.welmenia.media.style.base.BaseViewModel2
import com.welmenia.media.style.extensions.updateAddData
import com.welmenia.media.style.extensions.updateError
import com.welmenia.media.style.extensions.updateSuccess
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 个人主页
 */
class PersonalViewModel : BaseViewModel2() {

    /**
     * 用户id
     */
    var userId: String? = null

    /**
     * 类型
     */
    var type: Int = 1

    /**
     * Holds None until a list request succeeds or fails; pages after the first are appended to the
     * list held here.
     */
    private var _uiState = MutableStateFlow<UiState<List<PersonalRecord>>>(UiState.None)
    val uiState: StateFlow<UiState<List<PersonalRecord>>> = _uiState.asStateFlow()

    override fun refresh() {
        // The base refresh runs before the request, so any page reset it makes is already in
        // effect when pageInfo.page is read.
        super.refresh()
        getPersonalList()
    }


    override fun loadmore() {
        getPersonalList()
    }



    /**
     * 基本信息
     */
    fun getPersonalUserInfo() {
        viewModelScope.launch {
            // Always asks for page 1, and a null userId is sent as an empty string.
            Api.getPersonalData(
                currentPage = 1, type = type, userId = userId ?: ""
            ).catch {
                // A failure is both stored as an unsuccessful ResultState and passed to toast with
                // its message.
                updateSingleUiState(ResultState(isSuccess = false, message = it.message))
                toast(it.message)
            }.collectLatest {
                updateSingleUiState(ResultState(isSuccess = true, model = it))
            }
        }
    }


    private fun getPersonalList() {
        viewModelScope.launch {
            val map = PagedCreator().apply {
                current(pageInfo.page)
                // Gson writes an anonymous object as null, so the query goes as the class the info request uses.
                model(PersonalDataQuery(type, userId ?: ""))
            }
            requestPage({
                Api.getPersonalList(map)
            }, {
                // A null response gives an empty list and null entries are dropped, e.g. records
                // [a, null, b] become [a, b].
                val list = it?.records?.filterNotNull() ?: emptyList()
                if (pageInfo.isFirstPage()) {
                    _uiState.updateSuccess(list)
                } else {
                    _uiState.updateAddData(list)
                }
            }, {
                _uiState.updateError(it)
            })
        }
    }

}
