package com.welmenia.media.news.model

import com.welmenia.media.style.model.DataListModel

/**
 * The items of one loaded page with its page number; page 1 replaces the list, later pages append.
 */
data class BasePageDataList(val page: Int, val data: List<DataListModel>)
