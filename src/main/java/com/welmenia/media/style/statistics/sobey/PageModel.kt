/*
 * Holds a page's source id, source name and whether it is the home page.
 */
package com.welmenia.media.style.statistics.sobey

@Deprecated("在接入天府融媒统计的App后，索贝统计将不再使用")
data class PageModel(
        val sourceId: String,
        val sourceName: String,
        val isHome: Boolean
)
