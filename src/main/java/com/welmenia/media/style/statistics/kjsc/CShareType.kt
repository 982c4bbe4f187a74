package com.welmenia.media.style.statistics.kjsc

object CShareType {
    private const val WECHAT = "1"
    private const val T_QQ = "2"
    private const val MOMENTS = "3"
    private const val WEIBO = "4"
    private const val UNKNOWN = "5"

    /** Maps a share platform name to the share type code used in statistics. */
    fun getShareType(type: String?): String {
        // A null or unrecognised platform name falls back to code "5", so every share is reported
        // with some type. Matching is case-sensitive.
        return when (type) {
            "Wechat" -> WECHAT
            "WechatMoments" -> MOMENTS
            "SinaWeibo" -> WEIBO
            "QQ" -> T_QQ
            else -> UNKNOWN
        }
    }
}
