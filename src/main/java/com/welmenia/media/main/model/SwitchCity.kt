/*
 * Holds one switchable tenant entry, parcels its five strings in declaration order, and checks
 * whether it is the current tenant.
 */
package com.welmenia.media.main.model

import android.os.Parcel
import android.os.Parcelable
import com.welmenia.media.extensions.base64Encode
import com.welmenia.media.global.GlobalConfig

data class SwitchCity(
    val id: String?,
    val code: String?,
    val name: String?,
    val image: String?,
    val areaCode: String?,
) : Parcelable {
    /**
     * Reads the five strings in the exact order writeToParcel writes them. Reordering either side
     * shifts every field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Encodes code with base64Encode before comparing, so it matches only when
     * GlobalConfig.curTenant holds the encoded form.
     */
    fun isSelected() = code.base64Encode() == GlobalConfig.curTenant

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(areaCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SwitchCity> {
        override fun createFromParcel(parcel: Parcel): SwitchCity {
            return SwitchCity(parcel)
        }

        override fun newArray(size: Int): Array<SwitchCity?> {
            return arrayOfNulls(size)
        }
    }
}
