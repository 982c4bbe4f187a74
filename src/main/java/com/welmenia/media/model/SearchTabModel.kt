/*
 * Holds a search tab's type and status code and parcels them as two ints, type first. A status of
 * 1 means the tab is enabled.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

data class SearchTabModel(
    val type: Int,
    val status: Int
) : Parcelable {
    /**
     * Defaults status to 1, so SearchTabModel(3).isEnable is true.
     */
    constructor(type: Int) : this(type, 1)

    val isEnable: Boolean
        get() = status == 1

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeInt(status)
    }

    companion object CREATOR : Parcelable.Creator<SearchTabModel> {
        override fun createFromParcel(parcel: Parcel): SearchTabModel {
            // Arguments are evaluated left to right, so the first int read becomes type, matching
            // writeToParcel.
            return SearchTabModel(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<SearchTabModel?> {
            return arrayOfNulls(size)
        }
    }

}
