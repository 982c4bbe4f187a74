/*
 * Holds a label's id and name with a mutable checked flag, and copies all three to and from a
 * Parcel field by field.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

data class PlatformLabelBean(var id: String,
                             var name: String,
                             var checked: Boolean = false) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // The Boolean goes as an Int, 1 or 0, and createFromParcel treats any nonzero value as
        // true.
        dest.writeInt(if (checked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlatformLabelBean> = object : Parcelable.Creator<PlatformLabelBean> {
            override fun createFromParcel(parcel: Parcel): PlatformLabelBean {
                // Fields are read in the same order writeToParcel writes them, and the !!
                // assertions throw if either string reads back null.
                return PlatformLabelBean(
                    parcel.readString()!!, parcel.readString()!!,parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PlatformLabelBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
