/*
 * Parcelable holder for four optional logo strings, each null by default so any subset can be
 * given.
 */
package com.welmenia.media.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LogoModel(
    val aboutUsLogo: String? = null,
    val loginLogo: String? = null,
    val topNavigateDarkLogo: String? = null,
    val topNavigateLightLogo: String? = null,
):Parcelable
