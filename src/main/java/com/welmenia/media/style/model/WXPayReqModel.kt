package com.welmenia.media.style.model

import com.google.gson.annotations.SerializedName

/** H5 发起微信支付的参数 */
data class WXPayReqModel(
    val appId: String?,
    val partnerId: String?,
    val prepayId: String?,
    @SerializedName("package") val packageValue: String?,
    val nonceStr: String?,
    val timeStamp: String?,
    val sign: String?
)
