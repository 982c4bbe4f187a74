/*
 * Mutable Parcelable pairing a radio detail id and date with an optional RadioProgramModel, all
 * null by default.
 */
package com.welmenia.media.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayingInfoBean(
        var radioDetailId: String? = null,
        var radioDate: String? = null,
        var radioProgramModel: RadioProgramModel? = null
):Parcelable
