/*
 * Normalizes content type codes from two sources into one set of statistics content codes: a
 * numeric content type, or a banner jump type paired with a jump content type, both given as
 * strings. Each lookup falls back to UNKNOWN (12) when nothing matches, including null input.
 */
package com.welmenia.media.style.statistics.kjsc

object CType {
    /**
     * These are output codes and differ from the input codes that select them: input 2 gives VIDEO
     * (0), and input 3 gives LIVE (2).
     */
    private const val VIDEO = 0
    private const val LIVE = 2
    private const val TOPIC = 1
    private const val TV = 3
    private const val RADIO = 4
    private const val NEWS = 5
    private const val REPORT = 6
    private const val APPLY = 7
    private const val MALL = 8
    private const val HEADLINES = 9
    private const val SOCIAL = 10
    private const val AD = 11
    private const val UNKNOWN = 12
    private const val MUSIC = 13
    private const val BROADCAST = 14
    private const val ALBUM = 15

    /** Maps a content type code to the content type code used in statistics. */
    fun getContentType(type: Int?): Int {
        // For example getContentType(26) returns UNKNOWN (12), since 26 is matched only by the
        // string overload, and input 9 is the only way to get AD (11).
        return when (type) {
            2 -> VIDEO
            3 -> LIVE
            28 -> TV
            29 -> RADIO
            15 -> TOPIC
            1, 30 -> NEWS
            5 -> REPORT
            1000, 1001 -> MALL
            4 -> APPLY
            31 -> SOCIAL
            23 -> HEADLINES
            9 -> AD
            33 -> BROADCAST
            34 -> ALBUM
            32 -> MUSIC
            else -> UNKNOWN
        }
    }

    /** Maps a banner jump target to the content type code used in statistics. */
    fun getContentType(jumpType: String?, jumpContentType: String?): Int {
        // The content code is read per jump type, so "4" means NEWS (5) under jump type "2" but TV
        // (3) under jump type "3"; any other jump type ignores jumpContentType.
        return when (jumpType) {
            "2" -> when (jumpContentType) {
                "2" -> {
                    VIDEO
                }
                "3", "30", "35" -> {
                    LIVE
                }
                "15" -> {
                    TOPIC
                }
                "1", "4" -> {
                    NEWS
                }
                "26" -> {
                    REPORT
                }
                "25" -> {
                    APPLY
                }
                "23" -> {
                    HEADLINES
                }
                "29" -> {
                    SOCIAL
                }
                "33" -> {
                    BROADCAST
                }
                "34" -> {
                    ALBUM
                }
                "32" -> {
                    MUSIC
                }
                else -> {
                    UNKNOWN
                }
            }
            "3" -> when (jumpContentType) {
                "4" -> {
                    TV
                }
                else -> {
                    UNKNOWN
                }
            }
            else -> {
                UNKNOWN
            }
        }
    }
}
