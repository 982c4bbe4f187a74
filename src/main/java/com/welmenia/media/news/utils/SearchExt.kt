/*
 * Maps search tab type codes to localized display names and builds the tab list for the search
 * page. It also provides a helper that forwards a result item's jump fields to startDetails.
 */
package com.welmenia.media.news.utils

import android.content.Context
import com.welmenia.media.extensions.toText
import com.welmenia.media.model.SearchTabModel
import com.welmenia.media.news.R
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.style.common.startDetails

/**
 * The fallback tab list in getSearchTabs follows this insertion order.
 */
private val searchTabMap = mapOf(
    0 to toText(R.string.news_str_search_tabs_comprehensive),
    1 to toText(R.string.news_str_search_tabs_news),
    2 to toText(R.string.news_str_search_tabs_video),
    3 to toText(R.string.news_str_search_tabs_living),
    32 to toText(R.string.str_music_audio),
    33 to toText(R.string.str_music_radio),
    34 to toText(R.string.str_music_album),
    15 to toText(R.string.news_str_search_tabs_topic),
    4 to toText(R.string.news_str_search_tabs_government_affairs),
    5 to toText(R.string.txt_report_text),
    9 to toText(R.string.news_str_search_tabs_ad),
    20 to toText(R.string.news_str_search_tabs_service),
    22 to toText(R.string.news_str_search_tabs_financial_media),
)

/**
 * 获取Tab名
 */
fun SearchTabModel.getSearchTabName(): String {
    // An unknown type, such as 7, falls back to the comprehensive tab name.
    return searchTabMap[type] ?: toText(R.string.news_str_search_tabs_comprehensive)
}

/**
 * 获取Tab列表
 */
fun List<SearchTabModel>.getSearchTabs(): List<SearchTabModel> {
    if (isEmpty()) {
        // An empty input list yields one tab per map entry.
        return searchTabMap.map {
            SearchTabModel(type = it.key)
        }
    }
    return this
        .filter { it.isEnable }
        .toMutableList().also {
            // Type 0 is always prepended after filtering, so enabled types [1, 2] become [0, 1,
            // 2]; an enabled type 0 in the input would appear twice.
            it.add(0, (SearchTabModel(type = 0)))
        }
}

/**
 * 模板条目跳转
 */
fun SearchItemModel.jumpDetails(context: Context) {
    startDetails(
        context,
        jumpType = jumpType,
        jumpContentType = jumpContentType,
        jumpId = jumpId,
        jumpTitle = title,
        jumpUrl = jumpUrl,
        batchCode = batchCode
    )
}
