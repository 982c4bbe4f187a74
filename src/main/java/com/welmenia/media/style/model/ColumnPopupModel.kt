/*
 * Holds one popup entry for a column as Gson fills it. The JSON key postionId is mapped onto
 * positionId, and the ad check is recomputed from source and platform on every read.
 */
package com.welmenia.media.style.model

import com.google.gson.annotations.SerializedName

/**
 * source, platform, 共同确定是否是华栖云广告
 */
data class ColumnPopupModel (
        val id:String,
        val imgUrl:String?,
        val jumpContentType:String?,
        val jumpId:String?,
        val jumpType:String?,
        val jumpUrl: String?,
        val name:String?,
        val source:Int,
        val platform:Int,
        @SerializedName("postionId")val positionId:String?,
        val channelId:String?,
        val openType:Int,
){

        /**
         *  是否是华栖云广告
         */
        val isHuaQiYunAd: Boolean get() {
                // True only for the pair source 2 with platform 1; for example, source 2 with
                // platform 3 gives false.
                return source == 2 && platform == 1
        }

}
