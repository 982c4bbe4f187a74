/*
 * One service entry with a cover, a name and jump fields, parcelled as seven strings in
 * declaration order. ServiceDataModel writes these fields inline inside its own Parcel, so the
 * order here also decides what it reads back.
 */
package com.welmenia.media.service.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceItemModel(
    val id: String?,
    val coverUrl: String?,
    val name: String,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpId: String?,
    val jumpUrl: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(coverUrl)
        dest.writeString(name)
        dest.writeString(jumpType)
        dest.writeString(jumpContentType)
        dest.writeString(jumpId)
        dest.writeString(jumpUrl)
    }

    companion object CREATOR : Parcelable.Creator<ServiceItemModel> {
        override fun createFromParcel(parcel: Parcel): ServiceItemModel {
            // A null name read back becomes an empty string, since name is non-null.
            return ServiceItemModel(
                parcel.readString(), parcel.readString(),
                parcel.readString() ?: "", parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ServiceItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
