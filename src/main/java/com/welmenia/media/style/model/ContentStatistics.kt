/*
 * Carries a content item's id and optional interaction counts across Android Parcel boundaries.
 * The outer writeToParcel writes the id, a presence flag, then the nested Statistics fields, and
 * the outer Creator reads them back in that order, delegating to Statistics.CREATOR only when the
 * flag is nonzero. Each writeToParcel must match its Creator field for field, or every later read
 * shifts.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

data class ContentStatistics(
    val id: String?,
    val contentInteractVO: Statistics?
): Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // A leading flag marks whether the nested statistics follow
        contentInteractVO?.run {
            dest.writeInt(1)
            // Inside run the receiver is contentInteractVO, so this calls Statistics' own
            // writeToParcel, not the outer one.
            writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    data class Statistics(
        val viewCount: Int,
        val commentCount: Int,
        val relayCount: Int,
        val likeCount: Int,
        val collectCount: Int,
        val isLike: Boolean,
        val isCollect: Boolean,
        val relayLikeCount: Int
    ): Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(viewCount)
            dest.writeInt(commentCount)
            dest.writeInt(relayCount)
            dest.writeInt(likeCount)
            dest.writeInt(collectCount)
            // Booleans travel as ints; the Creator maps any nonzero value back to true.
            dest.writeInt(if(isLike) 1 else 0)
            dest.writeInt(if(isCollect) 1 else 0)
            dest.writeInt(relayLikeCount)
        }

        class Creator : Parcelable.Creator<Statistics> {
            override fun createFromParcel(parcel: Parcel): Statistics {
                // Reads eight ints positionally in the order written above, so isLike is the sixth
                // int and relayLikeCount the eighth.
                return Statistics(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            }
            /**
             * The array starts filled with nulls; callers populate it.
             */
            override fun newArray(size: Int): Array<Statistics?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Statistics> = Creator()
        }
    }

    class Creator : Parcelable.Creator<ContentStatistics> {
        override fun createFromParcel(parcel: Parcel): ContentStatistics {
            // A flag of 0 yields null statistics without reading further.
            return ContentStatistics(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Statistics.CREATOR.createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int): Array<ContentStatistics?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentStatistics> = Creator()
    }
}
