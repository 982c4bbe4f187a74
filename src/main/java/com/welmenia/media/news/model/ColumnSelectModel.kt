package com.welmenia.media.news.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *
 * @description 栏目选择
 */
@Parcelize
data class ColumnSelectModel(
    val title: String?,
    val jumpId: String?,
    var isChecked: Boolean
) : Parcelable
