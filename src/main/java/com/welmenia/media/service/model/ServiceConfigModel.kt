/*
 * Six integer settings passed as a Parcel, written and read back in declaration order.
 */
package com.welmenia.media.service.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceConfigModel(
    val style: Int,
    val maxRows: Int,
    val recentlyUse: Int,
    val weatherTemperature: Int,
    val windHumidity: Int,
    val geoLocation: Int
) : Parcelable {

    /**
     * No-argument form sets maxRows to 3 and every other field to 1.
     */
    constructor() : this(1, 3, 1, 1, 1, 1)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads six ints by position, so adding or reordering a field must change
        // both sides together.
        dest.writeInt(style)
        dest.writeInt(maxRows)
        dest.writeInt(recentlyUse)
        dest.writeInt(weatherTemperature)
        dest.writeInt(windHumidity)
        dest.writeInt(geoLocation)
    }

    companion object CREATOR : Parcelable.Creator<ServiceConfigModel> {
        override fun createFromParcel(parcel: Parcel): ServiceConfigModel {
            return ServiceConfigModel(
                parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ServiceConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}
