/*
 * Holds one page of recommended DataListModel items, with the page count and item total kept as
 * nullable strings rather than numbers.
 */
package com.welmenia.media.news.model

import com.welmenia.media.style.model.DataListModel

data class RecommendModel (
                            val dataList: List<DataListModel>?,
                            val totalPage: String?,
                            val total: String?)
