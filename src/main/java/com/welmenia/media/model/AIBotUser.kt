/*
 * Carries the AI account's id, nickname and avatar between components as a hand-written
 * Parcelable.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

/** The AI assistant account that comments can mention. */
data class AIBotUser(val userId: String?, val nickName: String?, val avatar: String?) : Parcelable {
    /**
     * Reads the three strings in the order writeToParcel writes them; changing one order without
     * the other mixes up the fields.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(nickName)
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the class exposes the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<AIBotUser> {
        override fun createFromParcel(parcel: Parcel) = AIBotUser(parcel)
        override fun newArray(size: Int): Array<AIBotUser?> = arrayOfNulls(size)
    }
}
