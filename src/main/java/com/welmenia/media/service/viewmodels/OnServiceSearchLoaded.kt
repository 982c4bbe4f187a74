/*
 * Shows the empty state for a null or empty search result, otherwise publishes the results to
 * LiveData.
 */
package com.welmenia.media.service.viewmodels

import com.welmenia.media.service.model.ServiceDataModel

internal fun SearchViewModel.onServiceSearchLoaded(list: List<ServiceDataModel>?) {
    if (list.isNullOrEmpty()) {
        showEmpty()
    } else {
        _serviceListLiveData.value = list ?: emptyList()
    }
}
