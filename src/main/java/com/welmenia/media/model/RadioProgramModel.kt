/*
 * Parcelable radio program whose only required field is id. isPlaying is declared outside the
 * constructor and ignored on parcel, so a copy rebuilt from a Parcel starts at false.
 */
package com.welmenia.media.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class RadioProgramModel(
        val id: String,
        val date: String?,
        val host: String?,
        val length: String?,
        val duration: Long?,
        val name: String?,
        val state: String?,
        val stream: String?,
        val timeEnd: String?,
        val timeStart: String?,
        val url: String?
) : Parcelable {
    /**
     * 用于标识当前正在播放的节目
     */
    @IgnoredOnParcel
    var isPlaying = false

    /**
     * The three status codes are Strings, matching the type of state.
     */
    companion object {
        /**
         * 直播中的节目
         */
        const val LIVING_RADIO="1"
        /**
         * 过往的节目
         */
        const val PAST_RADIO="2"
        /**
         * 将要进行的节目
         */
        const val FUTURE_RADIO="3"
    }
}
