/*
 * Gson model for one page of results that accepts either JSON name for the record list and the
 * page count, with null-safe accessors.
 */
package com.welmenia.media.model

import com.google.gson.annotations.SerializedName

data class BasePageModel<out T>(
    @SerializedName(value = "records",alternate = ["dataList"]) val records: List<T>?,
    @SerializedName(value = "pages",alternate = ["totalPage"]) val pages: String?,
    @SerializedName("current") val current: Int
) {
    fun totalPage(): Int {
        // A missing or non-numeric pages value, such as "abc", gives 0.
        return pages?.toIntOrNull() ?: 0;
    }

    fun data(): List<T> {
        // A null list gives an empty list.
        return records?.filterNotNull() ?: emptyList()
    }
}
