/*
 * Supplies the search screen with saved search records from local storage, hot words and
 * device-based recommended words from Api.service, and the configured search tabs. Each word list
 * is sent out through its own LiveData as a UiState. A list posts empty when its source has
 * nothing and success otherwise, and the two network loaders also post an error on failure. The
 * loaders do not depend on each other and can be called in any order; each runs in viewModelScope.
 */
package com.welmenia.media.news.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kjsc.collection.kjscCore.KJSCAPI
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.global.Configuration
import com.welmenia.media.model.SearchTabModel
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.utils.getSearchTabs
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.base.BaseViewModel2
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.extensions.postEmpty
import com.welmenia.media.style.extensions.postError
import com.welmenia.media.style.extensions.postSuccess
import kotlinx.coroutines.launch

class SearchMainViewModel : BaseViewModel2() {

    private val _recordsLiveData = MutableLiveData<UiState<List<String>>>()
    val recordsLiveData: LiveData<UiState<List<String>>>
        get() = _recordsLiveData

    private val _hotWordLiveData = MutableLiveData<UiState<List<String>>>()
    val hotWordLiveData: LiveData<UiState<List<String>>>
        get() = _hotWordLiveData

    private val _recommendWordLiveData = MutableLiveData<UiState<List<String>>>()
    val recommendWordLiveData: LiveData<UiState<List<String>>>
        get() = _recommendWordLiveData

    fun getRecords() {
        viewModelScope.launch {
            // Records come from MMKVTenantOwner with no network call, so this loader has no error
            // branch.
            MMKVTenantOwner.getSearchRecords().let {
                if (it.isEmpty()) {
                    _recordsLiveData.postEmpty()
                } else {
                    _recordsLiveData.postSuccess(it)
                }
            }
        }
    }

    fun getHotWords() {
        viewModelScope.launch {
            // requestReal is given the flow to run, a handler for the data and a handler for
            // failure.
            requestReal({
                Api.service.getSearchHistoryWord()
                    .generateDataFlow()
            }, { data ->
                if (data.isNullOrEmpty()) {
                    // A null response and an empty list are treated the same and both post empty.
                    _hotWordLiveData.postEmpty()
                } else {
                    _hotWordLiveData.postSuccess(data.takeCompat(4))
                }
            }, {
                _hotWordLiveData.postError(it)
            })
        }
    }

    fun getRecommendWords(context: Context) {
        viewModelScope.launch {
            requestReal({
                // The device id from KJSCAPI is sent as tid, which is why this loader needs a
                // Context.
                val params = mapOf("tid" to KJSCAPI.getUniqueDeviceId(context))
                Api.service.getSearchRecommendWord(params)
                    .generateDataFlow()
            }, { data ->
                if (data.isNullOrEmpty()) {
                    _recommendWordLiveData.postEmpty()
                } else {
                    _recommendWordLiveData.postSuccess(data.takeCompat(4))
                }
            }, {
                // Failures reach only the recommended-word LiveData, so the hot-word and record
                // states stay as they were.
                _recommendWordLiveData.postError(it)
            })
        }
    }

    fun getSearchTab(): List<SearchTabModel> {
        // Runs synchronously from the Configuration singleton and bypasses LiveData, so callers
        // get the tab list directly.
        return Configuration.getInstance().getSearchTabs().getSearchTabs()
    }

}
