/*
 * A paged list of appointment records. current defaults to page 1 and pages to 0, and every record
 * field may be null.
 */
package com.welmenia.media.center.model

//预约列表
data class AppointmentModel(val records: List<Record>?, val current: Int = 1, val pages: Int = 0) {
    data class Record(
        val id: String?,
        val title: String?,
        val startTime: String?,
        val userName: String?,
        val coverImg: String?,
        val liveStatus: String?,
        val viewCount: String?
    )
}
