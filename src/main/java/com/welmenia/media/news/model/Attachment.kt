/*
 * Describes an article attachment and carries it between screens as a Parcelable, writing its
 * download state as the enum's ordinal.
 */
package com.welmenia.media.news.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A file attached to an article; [loadingStatus] is the download state on this device.
 */
data class Attachment(
    val name: String?,
    val url: String?,
    var loadingStatus: LoadingStatus = LoadingStatus.NONE,
) : Parcelable {

    /** The name the file is saved under: the attachment name, else the last part of its url. */
    val downLoadFileName: String
        get() = name?.takeIf { it.isNotEmpty() } ?: url?.substringAfterLast('/')?.substringBefore('?').orEmpty()

    override fun describeContents(): Int = 0

    /**
     * Fields are written in the order createFromParcel reads them: name, url, then the state's
     * ordinal. Changing one side without the other mixes them up.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
        dest.writeInt(loadingStatus.ordinal)
    }

    companion object CREATOR : Parcelable.Creator<Attachment> {
        /**
         * The ordinal indexes LoadingStatus.entries, so reordering that enum changes what a
         * parceled state reads back as.
         */
        override fun createFromParcel(parcel: Parcel): Attachment =
            Attachment(parcel.readString(), parcel.readString(), LoadingStatus.entries[parcel.readInt()])

        override fun newArray(size: Int): Array<Attachment?> = arrayOfNulls(size)
    }
}
