package com.welmenia.media.news.model

/**
 * A page of related lives.
 */
data class MoreLiveModel(val records: List<MoreLiveItemModel>?, val current: Int, val pages: Int)
