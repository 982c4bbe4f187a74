package com.welmenia.media.news.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *
 * @description 编辑部
 */
@Parcelize
data class EditorJobObject(
    val jobName: String?,
    val members: String?
) : Parcelable
