package com.welmenia.media.news.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A media-account category; [isChecked] marks the category shown.
 */
@Parcelize
data class MediaParentModel(
    val id: String,
    val name: String?,
    var isChecked: Boolean = false,
) : Parcelable
