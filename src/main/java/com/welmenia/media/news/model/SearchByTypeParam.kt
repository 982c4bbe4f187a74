/*
 * Search input where title and type are required and searchType may be null.
 */
package com.welmenia.media.news.model

data class SearchByTypeParam(
        val title: String,
        val type: Int,
        val searchType: Int?
)
