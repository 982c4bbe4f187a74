/*
 * Carries one live channel group (type, channel list, name and total strings) across Android
 * Parcels. writeToParcel emits the type, the list size, each ChannelModel, then the three strings,
 * and the Parcel constructor reads them back in exactly that order, so the two must change
 * together.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 直播频道
 *
 * @property componentType Int 频道类型
 * @property dataList List<ChannelModel>
 * @property name String
 * @property total String
 * @property totalPage String
 * @constructor
 */
data class LiveModel(
    val componentType: Int,
    var dataList: MutableList<ChannelModel>,
    val name: String,
    val total: String,
    val totalPage: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<ChannelModel>().apply {
            // The size written ahead of the entries bounds this loop. Each CREATOR call consumes
            // one ChannelModel's fields, and a size of 0 yields an empty list.
            for (i in 0 until parcel.readInt()) {
                add(ChannelModel.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(componentType)
        parcel.writeInt(dataList.size)
        dataList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        parcel.writeString(total)
        parcel.writeString(totalPage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveModel> {
        override fun createFromParcel(parcel: Parcel): LiveModel {
            return LiveModel(parcel)
        }

        override fun newArray(size: Int): Array<LiveModel?> {
            return arrayOfNulls(size)
        }
    }

}
