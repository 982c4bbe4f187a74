/*
 * A Parcelable pair of nullable style strings, written and read back field by field by hand.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One display style of a component as the server lists it in styleList; the app keeps it and
 * hands it back with the next page request. Field order here is the parcel format.
 */
data class Style(val styleCode: String?, val styleValue: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(styleCode)
        dest.writeString(styleValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Style> = object : Parcelable.Creator<Style> {
            // Reads in the order writeToParcel writes, styleCode then styleValue; swapping the
            // order on either side swaps the two fields.
            override fun createFromParcel(parcel: Parcel) = Style(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<Style?> = arrayOfNulls(size)
        }
    }
}
