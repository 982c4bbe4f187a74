/*
 * Holds one ad entry parsed from JSON by Gson and flattens it into an Android Parcel. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. Each nullable Int
 * is framed by a presence flag, so a null costs one int and a value costs two. AdModel nests these
 * items in its own parcel by calling writeToParcel and CREATOR.createFromParcel directly.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdItem(
        val id: String,
        val name: String,
        val imageUrl: String?,
        val jumpType: String?,
        val jumpContentType: String?,
        val jumpId: String?,
        val jumpUrl: String?,
        @SerializedName(value = "isadvertisement")
        val isAdMark: Int,
        val videoUrl: String?,
        val type: Int?,//1：图片 2：视频
        val advertisementSource: Int?,//广告来源(1:自有 2:第三方)
        val advertisementPlatform: Int?,//第三方平台
        val postionId: String?,
        val channelId: String?,
) : Parcelable {

    /**
     * True only when the source is 2 and the platform is 1; for example, source 2 with platform
     * null gives false, and source 1 with platform 1 gives false.
     */
    fun isReportAd(): Boolean {
        return (advertisementSource != null && advertisementSource == 2)
                && (advertisementPlatform != null && advertisementPlatform == 1)
    }

    /**
     * Reads fields back in write order; id and name are asserted non-null, so a parcel holding
     * null there throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                // A flag of 0 means the field was written as null, and no value int follows.
                null
            } else {
                // Any nonzero flag means the next int is the stored value.
                parcel.readInt()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(jumpType)
        parcel.writeString(jumpContentType)
        parcel.writeString(jumpId)
        parcel.writeString(jumpUrl)
        parcel.writeInt(isAdMark)
        parcel.writeString(videoUrl)
        // The inner writeInt(1) runs while the argument is evaluated, before the outer writeInt,
        // so the stream gets flag 1 and then the value. For example, type 2 writes 1, 2, while
        // null writes only 0.
        parcel.writeInt(
                if (type == null) {
                    0
                } else {
                    parcel.writeInt(1)
                    type
                }
        )
        parcel.writeInt(
                if (advertisementSource == null) 0 else {
                    parcel.writeInt(1)
                    advertisementSource
                }
        )
        parcel.writeInt(
                if (advertisementPlatform == null) {
                    0
                } else {
                    parcel.writeInt(1)
                    advertisementPlatform
                }
        )
        parcel.writeString(postionId)
        parcel.writeString(channelId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR companion to rebuild AdItem instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AdItem> {
        override fun createFromParcel(parcel: Parcel): AdItem {
            return AdItem(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<AdItem?> {
            return arrayOfNulls(size)
        }
    }

}
