/*
 * Wraps a downstream collector and drops items from each emitted page whose jumpId is in the view
 * model's snapshot list.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.style.model.DataListModel
import kotlinx.coroutines.flow.FlowCollector

class StaticLayoutMapCollector(
    private val collector: FlowCollector<ListPagedModel>,
    private val viewModel: NewsListViewModel,
) : FlowCollector<ListPagedModel> {

    override suspend fun emit(value: ListPagedModel) {
        val current = value.dataList?.filter {
            val snapshot = viewModel.snapshotLiveData.value
            // A null snapshot keeps every item, and a null dataList stays null in the copy.
            snapshot?.contains(it.jumpId) != true
        }
        val newValue = value.copy(dataList = current)
        collector.emit(newValue)
    }
}
