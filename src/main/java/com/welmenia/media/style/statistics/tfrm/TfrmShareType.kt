package com.welmenia.media.style.statistics.tfrm

/**
 * Description: 分享渠道方式
 */
object TfrmShareType {
    //0:微信好友 1:微博 2:QQ空间 3:未知
    private const val WECHAT = 0 //微信好友
    private const val WEIBO = 1 //微博
    private const val T_QQ = 2 //QQ空间
    private const val UNKNOWN = 3 //未知

    /**
     * Both "Wechat" and "WechatMoments" report as the WeChat channel; null or any unlisted
     * platform name gives UNKNOWN (3).
     */
    fun getShareType(type: String?): Int {
        return when (type) {
            "Wechat", "WechatMoments" -> WECHAT
            "SinaWeibo" -> WEIBO
            "QQ" -> T_QQ
            else -> UNKNOWN
        }
    }

}
