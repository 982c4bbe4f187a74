/*
 * Carries a list of songs and an optional date string between Android components as a Parcelable.
 * The list is written as a count followed by each entry, and CREATOR reads that count and then
 * exactly that many entries before the date, so the write and read order must stay matched.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable
import com.lzx.starrysky.SongInfo

data class ReplayInfo(
    var replayList: List<SongInfo?> = arrayListOf(),
    /** 回播单定位日期 */
    var replayDate: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix lets createFromParcel presize its list and know how many entries to
        // read. A list of [song, null] writes 2 and then both entries, and it reads back as two
        // items with the null kept.
        dest.writeInt(this.replayList.size)
        this.replayList.forEach {
            dest.writeParcelable(it, flags)
        }
        // The date goes after every list entry, so it is read only once the whole list has been
        // consumed.
        dest.writeString(this.replayDate)
    }

    companion object CREATOR : Parcelable.Creator<ReplayInfo> {
        override fun createFromParcel(parcel: Parcel): ReplayInfo {
            val listSize = parcel.readInt()
            val replayList: List<SongInfo?> =
                ArrayList<SongInfo?>(listSize).apply {
                    for (index in 0 until listSize) {
                        this.add(
                            parcel.readParcelable(ReplayInfo::class.java.classLoader)
                        )
                    }
                }
            return ReplayInfo(
                replayList,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReplayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
