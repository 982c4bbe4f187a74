/*
 * Loads the static components for jumpId and publishes the children of the first component when it
 * is the TV/radio live component and at least one child has data. Every other outcome, including a
 * missing jumpId, a failed load, a different first component or children without data, shows the
 * empty state. jumpId must be assigned before initialLoad runs.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.model.LiveModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TvViewModel : BaseViewModel() {
    var jumpId: String? = null

    override fun initialLoad() {
        getStaticLayout()
    }

    private val _resultLiveData = MutableLiveData<List<LiveModel>>()
    var resultLiveData: LiveData<List<LiveModel>> = _resultLiveData

    private fun getStaticLayout() {
        viewModelScope.launch {
            if (jumpId.isNullOrEmpty().not()) {
                // A failed load shows the empty state instead of an error.
                Api.getStaticComponents(jumpId!!).catch { showEmpty() }.collectLatest {
                    // Only the first component is examined; the others are ignored.
                    val item = it.getOrNull(0)
                    if (item != null && item.componentCode == "component_tv_radio_live") {
                        val result = item.propValue.children

                        // This is null when result is null, and that case is already handled by
                        // the isNullOrEmpty check below.
                        val checkDataStatus = result?.any { liveModel ->
                            liveModel.dataList.isNotEmpty()
                        }

                        // Empty when no child carries any data
                        if (result.isNullOrEmpty() || checkDataStatus == false) {
                            showEmpty()
                        } else {
                            _resultLiveData.value = result
                        }
                    } else {
                        showEmpty()
                    }
                }
            } else {
                // A null or empty jumpId skips the request entirely.
                showEmpty()
            }
        }
    }
}
