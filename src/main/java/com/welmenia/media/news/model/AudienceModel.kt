package com.welmenia.media.news.model

/**
 * A viewer of a live room.
 */
data class AudienceModel(val userId: String?, val userName: String?, val userHeadUrl: String?)
