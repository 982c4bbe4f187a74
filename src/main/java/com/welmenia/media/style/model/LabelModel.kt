package com.welmenia.media.style.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 话题标签 */
@Parcelize
data class LabelModel(val labelId: String?, val label: String?) : Parcelable
