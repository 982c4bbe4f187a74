package com.welmenia.media.style.model

/**
 *
 * Description：微信回调数据类
 */
data class WXPayRespModel(
    val errCode: Int,
    val errStr: String?,
    val openId: String?
)
