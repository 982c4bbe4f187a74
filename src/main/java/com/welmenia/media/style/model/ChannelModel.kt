/*
 * Holds one channel entry (thumbnails, publish time, live and replay sources, id, title, selection
 * flag and component type) and makes it Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

/**
 * 频道对象
 */
data class ChannelModel(
    val imgs: List<ImageUrlModel>,//缩略图
    val publishTime: String?,//节目发布时间
    val liveStream: String?,//直播源
    val replay: String?,//回看源
    val jumpId: String,//频道ID
    val title: String,//频道标题
    var isChoose: Boolean,//当前频道列表中的播放频道
    var componentType: Int
) : Parcelable {

    /**
     * Url of the first thumbnail; null when imgs is empty or that url is null.
     */
    val thumbUrl: String? get() = imgs.firstOrNull()?.url

    /**
     * Reads fields in exactly the order writeToParcel writes them: the image count, each image,
     * the strings, isChoose, then componentType. jumpId and title use !!, so a parcel holding null
     * there throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<ImageUrlModel>(size).apply {
                // The count written first decides how many images are read; the list is pre-sized
                // with it.
                repeat(size) {
                    add(ImageUrlModel.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imgs.size)
        imgs.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(publishTime)
        parcel.writeString(liveStream)
        parcel.writeString(replay)
        parcel.writeString(jumpId)
        parcel.writeString(title)
        // The Boolean is stored as an int, and the constructor treats any nonzero value as true.
        parcel.writeInt(if (isChoose) 1 else 0)
        parcel.writeInt(componentType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelModel> {
        override fun createFromParcel(parcel: Parcel): ChannelModel {
            return ChannelModel(parcel)
        }

        override fun newArray(size: Int): Array<ChannelModel?> {
            return arrayOfNulls(size)
        }
    }
}
