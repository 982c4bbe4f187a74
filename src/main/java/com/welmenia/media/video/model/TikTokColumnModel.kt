/*
 * Holds the three nullable strings pre, cur and next, and makes them Parcelable so the trio can
 * pass between components. writeToParcel and createFromParcel read and write the fields in the
 * same fixed order. A null value goes through as null.
 */
package com.welmenia.media.video.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 刷新tiktok接口返回的三个数据
 */
data class TikTokColumnModel(val pre : String?,
                         val cur : String?,
                         val next : String?) : Parcelable {

    /**
     * The order pre, cur, next must match the read order in createFromParcel, or values land in
     * the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pre)
        parcel.writeString(cur)
        parcel.writeString(next)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<TikTokColumnModel> {
        override fun createFromParcel(parcel: Parcel): TikTokColumnModel {
            return TikTokColumnModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<TikTokColumnModel?> {
            return arrayOfNulls(size)
        }
    }

}
