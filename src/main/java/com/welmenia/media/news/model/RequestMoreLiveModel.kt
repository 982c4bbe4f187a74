package com.welmenia.media.news.model

/**
 * Query of the related lives: the live shown and its group.
 */
data class RequestMoreLiveModel(val liveId: String, val groupId: String)
