/*
 * Describes a city with its tenant switch options and moves it through Android Parcels. It writes
 * four strings, then a flagged, counted list of SwitchCity entries, in the same order the Parcel
 * constructor reads them.
 */
package com.welmenia.media.main.model

import android.os.Parcel
import android.os.Parcelable

data class CityModel(
    val id: String?,
    val label: String?,
    val fullName: String?,
    val areaCode: String?,
    val switchTenantList : List<SwitchCity>?
): Parcelable {
    /**
     * Field order here must match writeToParcel exactly, and a flag of 0 yields a null list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<SwitchCity>(size).apply {
                repeat(size) {
                    // Entries are read in place through SwitchCity's creator, with no class name,
                    // which pairs with the direct writeToParcel call below.
                    add(SwitchCity.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(fullName)
        parcel.writeString(areaCode)
        // For example, two cities write 1, then 2, then five strings for each entry.
        if (switchTenantList == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(switchTenantList.size)
        for (city in switchTenantList) {
            city.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CityModel> {
        override fun createFromParcel(parcel: Parcel): CityModel {
            return CityModel(parcel)
        }

        override fun newArray(size: Int): Array<CityModel?> {
            return arrayOfNulls(size)
        }
    }

}
