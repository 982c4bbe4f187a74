/*
 * Paged help questions. Each Record is Parcelable through @Parcelize, so it can travel in a Bundle
 * or an Intent.
 */
package com.welmenia.media.center.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//帮助中心
data class HelpCenterModel(val records: List<Record>?, val current: Int = 1, val pages: Int = 0) {
    @Parcelize
    data class Record(val id: String?, val question: String?, val answer: String?, val sort: Int = 0) : Parcelable
}
