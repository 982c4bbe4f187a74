package com.welmenia.media.style.statistics.sobey

/**
 * 直播类型
 *
 * livetype（直播类型）：int
 * <p>1 = 普通直播
 * <p>2 = 互动
 * <p>3 = 电台
 * <p>4 = 电视
 * <p>5 = 慢直播
 */
@Deprecated("在接入天府融媒统计的App后，索贝统计将不再使用")
object SobeyLiveType {
    private const val TYPE_INTERACTION = 2
    private const val TYPE_RADIO = 3
    private const val TYPE_TV = 4
    private const val TYPE_SLOW = 5
    private const val TYPE_COMMON = 1

    /**
     * Only content types 3, 28 and 29 get a specific live type. Null and every other value report
     * as 1 (common live).
     */
    fun getLiveType(contentType: Int?): Int {
        return when (contentType) {
            // Content type 3 maps to interaction (2), while the content-type mapper treats the
            // same value as living.
            3 -> TYPE_INTERACTION
            28 -> TYPE_TV
            29 -> TYPE_RADIO
            else -> TYPE_COMMON
        }
    }
}
