/*
 * BackgroundImageModel wraps a single nullable background image URL so that it can travel in
 * Intents or Bundles as a Parcelable, with the parcel constructor reading back the one string that
 * writeToParcel writes.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

data class BackgroundImageModel(
        val url: String?,
    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BackgroundImageModel> {
        override fun createFromParcel(parcel: Parcel): BackgroundImageModel {
            return BackgroundImageModel(parcel)
        }

        override fun newArray(size: Int): Array<BackgroundImageModel?> {
            return arrayOfNulls(size)
        }
    }

}
