/*
 * Maps content types to string codes, either from a single integer type or from a jump type plus
 * jump content type pair. Several inputs can share a code. Any input that does not match,
 * including null, falls through to the UNKNOWN code "12". The two overloads use different tables,
 * so the same digit can map to different codes depending on which one is called.
 */
package com.welmenia.media.style.statistics.tfrm

/**
 * 将内容类型映射为 tfrm 统计用的内容类型编码
 */
object TfrmContentType {

    private const val VIDEO = "0"
    private const val TOPIC = "1"
    private const val LIVE = "2"
    private const val TV = "3"
    private const val NEWS = "4"
    private const val RADIO = "5"
    private const val REPORT = "6"
    private const val APPLY = "7"
    private const val MALL = "8"
    private const val HEADLINES = "9"
    private const val SOCIAL = "10"
    private const val AD = "11"
    private const val UNKNOWN = "12"


    /**
     * Example: both 1 and 30 return NEWS ("4"), and 1000 or 1001 return MALL.
     */
    fun getSourceType(type: Int?): String {
        when (type) {
            1,
            30 -> return NEWS

            2 -> return VIDEO

            15 -> return TOPIC

            3 -> return LIVE

            28 -> return TV

            29 -> return RADIO

            4 -> return APPLY

            5 -> return REPORT

            23 -> return HEADLINES

            31 -> return SOCIAL

            9 -> return AD

            1000,
            1001 -> return MALL
        }
        // Null or any unlisted value, such as 7, reaches this line.
        return UNKNOWN
    }

    /**
     * Only jumpType "2" consults jumpContentType; here "4" yields NEWS, whereas integer 4 in the
     * other overload yields APPLY.
     */
    fun getSourceType(jumpType: String?, jumpContentType: String?): String {
        when (jumpType) {
            "2" -> {
                when (jumpContentType) {
                    "1", "4" -> return NEWS
                    "2" -> return VIDEO
                    "3", "30", "35" -> return LIVE
                    "15" -> return TOPIC
                    "23" -> return HEADLINES
                    "25" -> return APPLY
                    "26" -> return REPORT
                    "29" -> return SOCIAL
                }
            }
        }
        // Reached for any other jumpType, or for an unmatched content type under "2".
        return UNKNOWN
    }

}
