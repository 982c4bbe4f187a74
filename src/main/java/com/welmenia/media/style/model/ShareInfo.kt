/*
 * Carries the image URL, title, link and description used for sharing, each of which may be null,
 * and copies them to and from a Parcel.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

data class ShareInfo(val shareImageUrl :String?,
                     val shareTitle :String?,
                     val shareUrl :String?,
                     val shareDescription:String?):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The four strings go in a fixed order that createFromParcel reads back; changing the order on
     * only one side swaps fields without any error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shareImageUrl)
        dest.writeString(shareTitle)
        dest.writeString(shareUrl)
        dest.writeString(shareDescription)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShareInfo> {
            override fun createFromParcel(parcel: Parcel): ShareInfo {
                // Null values come back as null, because writeString and readString both carry
                // null strings.
                return ShareInfo(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ShareInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
