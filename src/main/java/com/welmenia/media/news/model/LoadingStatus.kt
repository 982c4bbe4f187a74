package com.welmenia.media.news.model

/**
 * Download state of an attachment.
 */
enum class LoadingStatus { NONE, LOADING, COMPLETE }
