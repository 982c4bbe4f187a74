/*
 * Converts a share platform name into the numeric share category used for statistics.
 */
package com.welmenia.media.style.statistics.sobey

/**
 * 分享类型
 *
 * sharetype(分享类别): 0 = 微信，1 = 微博, 2 = QQ
 */
@Deprecated("在接入天府融媒统计的App后，索贝统计将不再使用")
object SobeyShareType {

    private const val WECHAT = 0 // 微信
    private const val WEIBO = 1 // 微博
    private const val T_QQ = 2 // QQ

    private const val UNKNOWN = 3 // 未知

    /**
     * 获取分享类型
     */
    fun getShareType(shareType: String?): Int {
        // Matching is exact and case-sensitive, so null or a name such as "wechat" returns 3.
        return when (shareType) {
            "Wechat", "WechatMoments" -> WECHAT
            "SinaWeibo" -> WEIBO
            "QQ" -> T_QQ
            else -> UNKNOWN
        }
    }
}
