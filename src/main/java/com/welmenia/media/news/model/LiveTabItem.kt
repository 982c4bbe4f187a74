package com.welmenia.media.news.model

/**
 * A tab of the live detail page: 1 room, 2 chat, 3 more lives.
 */
data class LiveTabItem(val type: Int, val name: String)
