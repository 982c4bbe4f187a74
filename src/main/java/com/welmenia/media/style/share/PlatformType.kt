/*
 * Platform name strings used as SharePlatform.type values.
 */
package com.welmenia.media.style.share

object PlatformType {
    const val Wechat = "Wechat"
    const val WechatMoments = "WechatMoments"
    const val SinaWeibo = "SinaWeibo"
    const val QQ = "QQ"
}
