package com.welmenia.media.news

/**
 * An event key of one channel page: several channel pages can be open at once, each hearing only
 * the events of its own column.
 */
fun channelKey(key: String, jumpId: String?): String = "${key}_${jumpId.orEmpty()}"
