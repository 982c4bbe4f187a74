/*
 * Stores, for one userId, the timestamp of the app's last move to the foreground and an int time
 * value. It parcels these as a long, a string and an int, and AppForegroundTimeBean writes each
 * record in that order.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

data class AppForegroundUser(
        //上次APP进入前台时间
        var lastTimeStamp: Long,
        var userId: String,
        var time: Int
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(this@AppForegroundUser.lastTimeStamp)
            writeString(this@AppForegroundUser.userId)
            writeInt(this@AppForegroundUser.time)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppForegroundUser> {
        override fun createFromParcel(parcel: Parcel): AppForegroundUser {
            // Reads fields in write order; userId is asserted non-null, so a null string in the
            // parcel throws.
            return AppForegroundUser(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AppForegroundUser?> {
            return arrayOfNulls(size)
        }
    }
}
