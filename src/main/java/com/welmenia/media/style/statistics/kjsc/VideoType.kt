package com.welmenia.media.style.statistics.kjsc

object VideoType {
    const val VIDEO = "视频"
    const val LIVE = "互动直播"
    const val TV = "电视直播"
    const val RADIO = "广播电台"
    const val BROADCAST = "电台"
    const val MUSIC = "音频"

    /** Maps a content type code to the media type name used in statistics. */
    fun getVideoType(contentType: Int?): String {
        // Uses the same input numbering as CType.getContentType(Int?). Types that are not media,
        // and null, return an empty string.
        return when (contentType) {
            2 -> VIDEO
            3 -> LIVE
            28 -> TV
            29 -> RADIO
            33 -> BROADCAST
            32 -> MUSIC
            else -> ""
        }
    }
}
