/*
 * Holds a skin's theme colors, background image URLs, font color codes and identifiers, and every
 * field has a default so SkinModel() can be built empty. It is parcelled as a flat run of strings
 * and ints in constructor order, and createFromParcel passes the values back to the constructor by
 * position. Adding, removing or reordering a field therefore means changing the constructor,
 * writeToParcel and createFromParcel together.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @param isPageBackground 0 -> background color
 *                         1 -> background image
 */
data class SkinModel(
    val colorThemes: String? = null,
    val isPageBackground: Int = -1,
    val urlTopBackground: String? = null,
    val urlFusingBackground: String? = null,
    val colorTop: String? = null,
    val fontColorPersonal: Int = -1,
    val urlPersonalBackground: String? = null,
    val fontColorService: Int = -1,
    val urlServiceBackground: String? = null,
    val id: String? = null,
    val name: String? = null,
    val typeId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.colorThemes)
        // The default of -1 is neither color mode (0) nor image mode (1). Ints are written as they
        // are, so -1 survives the round trip.
        dest.writeInt(this.isPageBackground)
        dest.writeString(this.urlTopBackground)
        dest.writeString(this.urlFusingBackground)
        dest.writeString(this.colorTop)
        dest.writeInt(this.fontColorPersonal)
        dest.writeString(this.urlPersonalBackground)
        dest.writeInt(this.fontColorService)
        dest.writeString(this.urlServiceBackground)
        dest.writeString(this.id)
        dest.writeString(this.name)
        // The id, name and typeId fields are three strings in a row, so swapping any two in only
        // one of the methods would mix up their values without any error.
        dest.writeString(this.typeId)
    }

    companion object CREATOR : Parcelable.Creator<SkinModel> {
        override fun createFromParcel(parcel: Parcel): SkinModel {
            // Each read matches the type and position of the write above, because the constructor
            // takes its arguments by position.
            return SkinModel(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SkinModel?> {
            return arrayOfNulls(size)
        }
    }
}
