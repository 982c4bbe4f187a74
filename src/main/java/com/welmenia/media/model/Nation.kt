/*
 * Parcelable pair of nullable key and data strings.
 */
package com.welmenia.media.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Nation(
        val key: String?,
        val data: String?
) : Parcelable
