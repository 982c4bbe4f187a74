/*
 * Carries an open type and its bind state, both as nullable strings. Both are parceled as strings,
 * in the same order that createFromParcel reads them.
 */
package com.welmenia.media.model

import android.os.Parcelable

/**
 * Unlike ThirdBindStatus, isBind is a String here, so no numeric check is made on it.
 */
data class ThirdInfo(
    var openType: String?,
    var isBind: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(openType)
        dest.writeString(isBind)
    }

    companion object CREATOR : Parcelable.Creator<ThirdInfo> {
        override fun createFromParcel(parcelIn: android.os.Parcel): ThirdInfo {
            return ThirdInfo(
                parcelIn.readString(),
                parcelIn.readString()
            )
        }

        override fun newArray(size: Int): Array<ThirdInfo?> {
            return arrayOfNulls(size)
        }
    }
}
