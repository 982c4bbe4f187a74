/*
 * Holds one advertisement entry for a news detail page, read by Gson, which maps the JSON keys
 * redirectUrl, isAdmarkShow and postionId onto differently named properties.
 */
package com.welmenia.media.news.model

import com.google.gson.annotations.SerializedName

data class NewsDetailADModel(
    val name: String?,
    val imageUrl: String?,
    @SerializedName("redirectUrl")
    val jumpUrl: String?,
    //是否显示"广告"角标
    @SerializedName("isAdmarkShow")
    val isAdMarkShow: Boolean,
    val source: Int,
    val platform: Int,
    /**广告位id*/
    @SerializedName("postionId")
    val positionId: String?,
    val channelId: String?
) {
    /**
     * True only when source is 2 and platform is 1; source 2 with platform 0 gives false.
     */
    fun isHuaQiYunAd(): Boolean {
        return source == 2 && platform == 1
    }
}
