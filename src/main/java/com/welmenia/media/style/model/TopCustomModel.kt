/*
 * Two Parcelable models for top-bar buttons, each parceled by hand. Every field is written as a
 * nullable string and read back positionally in the same order.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

/** 顶部自定义按钮：图标与跳转目标 */
data class TopCustomModel(
    val iconUrl: String?,
    val title: String?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpId: String?,
    val jumpUrl: String?
) : Parcelable {
    /**
     * This write order is the parcel format: createFromParcel reads six strings by position, so
     * adding or reordering a field means changing both sides together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl)
        parcel.writeString(title)
        parcel.writeString(jumpType)
        parcel.writeString(jumpContentType)
        parcel.writeString(jumpId)
        parcel.writeString(jumpUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TopCustomModel> {
            // Arguments follow the constructor order, which matches the write order, and a null
            // string written out comes back as null.
            override fun createFromParcel(parcel: Parcel) = TopCustomModel(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<TopCustomModel>(size)
        }
    }
}

/** 顶部模板按钮的图标 */
data class TopCustomTemplateModel(val iconUrl: String?) : Parcelable {
    /**
     * Single-field format: one nullable string, read back by the matching createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TopCustomTemplateModel> {
            override fun createFromParcel(parcel: Parcel) = TopCustomTemplateModel(parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<TopCustomTemplateModel>(size)
        }
    }
}
