/*
 * Forwards each page from the news list paged flow to dealData.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.model.ListPagedModel

internal fun MoreListViewModel.collectNewsListPaged(it: ListPagedModel?) {
    dealData(it)
}
