package com.welmenia.media.news.model

/**
 *
 * @description 栏目类型
 */
data class ColumnTypeModel(val columnType: Int, val firstGridAndStaggeredIndex: Int, val firstBannerBackgroundIndex: Int = -1)
