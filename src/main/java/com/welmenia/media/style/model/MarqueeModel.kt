/*
 * Parcels a marquee item as three nullable strings in the order id, title, handleTime, and the
 * Parcel constructor reads them back in that same order. A null passed to writeString comes back
 * as null from readString, so absent fields survive the round trip.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 轮播数据
 *
 * @property id String?
 * @property title String? 标题
 * @property handleTime String?
 * @constructor
 */
data class MarqueeModel(
    val id: String?,
    val title: String?,
    val handleTime: String?
) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(handleTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarqueeModel> {
        override fun createFromParcel(parcel: Parcel): MarqueeModel {
            return MarqueeModel(parcel)
        }

        override fun newArray(size: Int): Array<MarqueeModel?> {
            return arrayOfNulls(size)
        }
    }

}
