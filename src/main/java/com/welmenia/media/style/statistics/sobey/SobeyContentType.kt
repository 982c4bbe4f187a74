/*
 * Maps a nullable integer content type to one of the string type codes listed in the doc comment
 * below, for use as a statistics source type.
 */
package com.welmenia.media.style.statistics.sobey

/**
 * 稿件类型
 *
 * 1. “0”：公司自定义的索贝video类型
 * 2. “1”：专题类型
 * 3. “2”：生活资讯
 * 4. “3”：电视类型
 * 5. “4”：新闻资讯
 * 6. “5”：电台类型
 * 7. “6”：视点评
 * 8. “7”：申办
 * 9. "8"：商城
 * 10. "9"：头条
 */
@Deprecated("在接入天府融媒统计的App后，索贝统计将不再使用")
object SobeyContentType {
    private const val TYPE_VIDEO = "0"
    private const val TYPE_TOPIC = "1"
    private const val TYPE_LIVING = "2"
    private const val TYPE_TV = "3"
    private const val TYPE_NEWS = "4"
    private const val TYPE_RADIO = "5"
    private const val TYPE_REPORT = "6"
    private const val TYPE_APPLY = "7"
    private const val TYPE_MALL = "8"
    private const val TYPE_HEADLINES = "9"

    /**
     * Null and any unlisted number fall through to the news code, so 1, 30 and, for example, 99
     * all return "4".
     */
    fun getSourceType(contentType: Int?): String {
        return when (contentType) {
            1, 30 -> TYPE_NEWS      // 新闻文章/视点解读
            2 -> TYPE_VIDEO     // 视频
            15 -> TYPE_TOPIC      // 专题
            3 -> TYPE_LIVING    // 生活
            28 -> TYPE_TV       // 电视视频
            29 -> TYPE_RADIO    // 电台
            4 -> TYPE_APPLY      // 申办
            5 -> TYPE_REPORT      // 视点评
            23 -> TYPE_HEADLINES // 头条
            // Both 1000 and 1001 return the same mall code "8".
            1000, 1001 -> TYPE_MALL // 天府商城（包括优惠券）
            else -> TYPE_NEWS       // 新闻
        }
    }
}
