/*
 * Wraps a nullable list of bottom tabs and moves it through Android Parcels, writing and reading
 * the same layout: a flag int, then a size and then each tab.
 */
package com.welmenia.media.main.model

import android.os.Parcel
import android.os.Parcelable
import com.welmenia.media.style.model.BottomTabModel

data class BottomModel(
    val columns: ArrayList<BottomTabModel>?
) : Parcelable {
    // Parcel layout: presence flag, size, then each tab as a parcelable
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // The size is read only after a nonzero flag, which mirrors the writer's order.
            val size = parcel.readInt()
            // readParcelable may return null, so the list is built as nullable and then cast. The
            // cast is unchecked, so null entries can remain inside it.
            ArrayList<BottomTabModel?>(size).apply {
                repeat(size) {
                    add(parcel.readParcelable(BottomModel::class.java.classLoader))
                }
            } as ArrayList<BottomTabModel>
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only the 0 flag, matching the reader's null branch.
        if (columns == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(columns.size)
        for (column in columns) {
            parcel.writeParcelable(column, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomModel> {
        override fun createFromParcel(parcel: Parcel): BottomModel {
            return BottomModel(parcel)
        }

        override fun newArray(size: Int): Array<BottomModel?> {
            return arrayOfNulls(size)
        }
    }
}
