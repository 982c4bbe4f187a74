/*
 * Lets a paged component and its styles travel through a Parcel. writeToParcel writes the fields
 * in a fixed order, with an int flag before the nullable list and number, and CREATOR reads them
 * back in that same order, so both must change together.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

data class ComponentPaged(val componentCode: String?, val nodeComponentId: String?, val nodeId: String?, val sort: String?, val styleList: List<Style>?, val start: Int? = null, val dateTime: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(componentCode)
        dest.writeString(nodeComponentId)
        dest.writeString(nodeId)
        dest.writeString(sort)
        // Flag 0 means a null list; otherwise flag 1, then the size, then each Style through its
        // own writer.
        if (styleList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(styleList.size)
            styleList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // Same flag scheme for start, so null and 0 stay distinct.
        if (start == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(start)
        }
        dest.writeString(dateTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComponentPaged> = object : Parcelable.Creator<ComponentPaged> {
            override fun createFromParcel(parcel: Parcel): ComponentPaged {
                // Arguments are evaluated left to right, so the reads follow the write order; a
                // two-style list reads flag 1, size 2, then two Style records.
                return ComponentPaged(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (0 == parcel.readInt()) null else (0 until parcel.readInt()).map {
                    Style.CREATOR.createFromParcel(parcel)
                }, if (parcel.readInt() != 0) parcel.readInt() else null, parcel.readString())
            }

            override fun newArray(size: Int): Array<ComponentPaged?> {
                return arrayOfNulls(size)
            }
        }
    }
}
