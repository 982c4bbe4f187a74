/*
 * Parcels a mutable list of AppForegroundUser records as a count followed by each record in turn,
 * and rebuilds the list in the same order. Unlike the AdModel list, no null flag is written,
 * because the list here cannot be null.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

data class AppForegroundTimeBean(
        val list: MutableList<AppForegroundUser>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(this@AppForegroundTimeBean.list.size)
            this@AppForegroundTimeBean.list.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppForegroundTimeBean> {
        override fun createFromParcel(parcel: Parcel): AppForegroundTimeBean {
            val list = mutableListOf<AppForegroundUser>()
            // The count is read once, before the loop; a count of zero yields an empty list.
            for (i in 0 until parcel.readInt()) {
                list.add(AppForegroundUser.createFromParcel(parcel))
            }
            return AppForegroundTimeBean(list)
        }

        override fun newArray(size: Int): Array<AppForegroundTimeBean?> {
            return arrayOfNulls(size)
        }
    }
}
