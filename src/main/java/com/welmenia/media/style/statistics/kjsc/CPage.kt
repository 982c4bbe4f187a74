/*
 * Turns a numeric page or content type code into the page name string attached to statistics
 * events; codes outside the listed set, and null, give an empty string.
 */
package com.welmenia.media.style.statistics.kjsc

object CPage {
    private const val DETAIL_VIDEO = "视频详情页"
    private const val DETAIL_LIVE = "直播详情页"
    private const val DETAIL_TOPIC = "专题详情页"
    private const val DETAIL_NEWS = "新闻详情页"
    private const val DETAIL_REPORT = "爆料详情页"
    private const val DETAIL_GOODS = "商品详情页"
    private const val DETAIL_COMMENT = "评论详情页"
    private const val DETAIL_HEADLINE = "微头条详情页"
    private const val DETAIL_APPLY = "问政详情页"
    private const val DETAIL_SOCIAL = "社交详情页"
    private const val DETAIL_MALL = "积分商城"
    private const val DETAIL_GROUP = "融媒号详情页"
    private const val DETAIL_BROADCAST = "电台详情页"
    private const val DETAIL_ALBUM = "专辑详情页"

    /** Maps a content/page type code to the page name used in statistics. */
    fun getPageType(type: Int?): String {
        // Both 1 and 30 yield DETAIL_NEWS, while 1000 and 1001 split into DETAIL_MALL and
        // DETAIL_GOODS, whereas CType.getContentType(Int?) maps both to MALL; for example
        // getPageType(1001) returns DETAIL_GOODS.
        return when (type) {
            2 -> DETAIL_VIDEO
            3 -> DETAIL_LIVE
            15 -> DETAIL_TOPIC
            1, 30 -> DETAIL_NEWS
            5 -> DETAIL_REPORT
            1001 -> DETAIL_GOODS
            21 -> DETAIL_COMMENT
            23 -> DETAIL_HEADLINE
            4 -> DETAIL_APPLY
            31 -> DETAIL_SOCIAL
            1000 -> DETAIL_MALL
            22 -> DETAIL_GROUP
            33 -> DETAIL_BROADCAST
            34 -> DETAIL_ALBUM
            else -> ""
        }
    }
}
