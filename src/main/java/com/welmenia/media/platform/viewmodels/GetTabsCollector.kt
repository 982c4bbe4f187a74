/*
 * Sends fetched tab groups to the view model, or shows its empty state when there are none.
 */
package com.welmenia.media.platform.viewmodels

import com.welmenia.media.platform.model.GroupMediaId

/**
 * @desc 处理获取Tab
 */
internal class GetTabsCollector(private val model: ApplyObjectViewModel) {
    suspend fun collect(list: List<GroupMediaId>) {
        if (list.isNotEmpty()) {
            model._tabLiveData.value = list
        } else {
            model.showEmpty()
        }
    }
}
