/*
 * A Parcelable top-menu model holding two icon URLs and a list of nested publish-menu entries.
 * Each level is parceled by hand in declaration order.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

/** 顶部发布按钮：深浅两套图标与发布菜单 */
data class TopMenuModel(
    val blackIconUrl: String?,
    val whiteIconUrl: String?,
    val publishMenuList: List<PublishMenuModel>?
) : Parcelable {

    data class PublishMenuModel(val name: String?, val publishStyle: Int) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            // publishStyle is written as a plain int, so unlike name it has no null state.
            parcel.writeInt(publishStyle)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PublishMenuModel> {
                override fun createFromParcel(parcel: Parcel) = PublishMenuModel(parcel.readString(), parcel.readInt())
                override fun newArray(size: Int) = arrayOfNulls<PublishMenuModel>(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(blackIconUrl)
        parcel.writeString(whiteIconUrl)
        // writeTypedList writes a count and then each PublishMenuModel through its own
        // writeToParcel. A null list is written as -1 and read back as null by
        // createTypedArrayList.
        parcel.writeTypedList(publishMenuList)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TopMenuModel> {
            override fun createFromParcel(parcel: Parcel) = TopMenuModel(
                parcel.readString(),
                parcel.readString(),
                parcel.createTypedArrayList(PublishMenuModel.CREATOR)
            )

            override fun newArray(size: Int) = arrayOfNulls<TopMenuModel>(size)
        }
    }
}
