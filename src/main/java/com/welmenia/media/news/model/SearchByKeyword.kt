/*
 * Holds a search title together with an integer search type.
 */
package com.welmenia.media.news.model

data class SearchByKeyword(val title: String, val searchType: Int /*搜索类型*/)
