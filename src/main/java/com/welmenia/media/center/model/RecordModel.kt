/*
 * A page of list items, any of which may be null. current simply mirrors currentPage, which
 * defaults to 1.
 */
package com.welmenia.media.center.model

import com.welmenia.media.style.model.DataListModel

//收藏、阅读历史分页
data class RecordModel(val dataList: List<DataListModel?>?, val totalPage: Int = 0, val currentPage: Int = 1) {
    val current: Int get() = currentPage
}
