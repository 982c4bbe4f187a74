package com.welmenia.media.news.model

import com.welmenia.media.style.model.DataListModel

/**
 * One page of a component's items, from the static paged lists and the dynamic paging endpoints.
 */
data class ListPagedModel(
    val componentCode: String?,
    val nodeComponentId: String?,
    val nodeId: String?,
    val dataList: List<DataListModel>?,
    val pages: Int,
    val current: Int,
)
