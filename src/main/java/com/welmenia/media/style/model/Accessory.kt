/*
 * Accessory holds one image or video attachment's metadata as nullable strings. It presents that
 * metadata to a viewer through ViewerPhoto and can be passed between Android components as a
 * Parcelable. The parcel constructor reads seventeen strings in exactly the order writeToParcel
 * writes them, so adding, removing or reordering a property must change both in step.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.welmenia.media.model.ViewerPhoto
import java.util.Objects

data class Accessory(
    //创建时间
    var createTime: String?,
    //创建者
    var createUser: String?,
    //Id
    var id: String?,
    //图片高
    var imageHeight: String?,
    //图片宽
    var imageWidth: String?,
    //元素图长度
    var length: String?,
    //评论Id
    var commentId: String?,
    //图片顺序
    var imageSort: String?,
    //类型
    var type: String?,
    //更新时间
    var updateTime: String?,
    //更新者
    var updateUser: String?,
    //对应生成后的图片url
    var imageUrl: String?,
    //元素原图url
    var shotImageUrl: String?,
    //视频url
    var videoUrl: String?,
    //视频文件大小
    var videoSize: String?,
    //视频时长
    var videoLength: String?,
    var videoCoverImage: String?
) : ViewerPhoto, Parcelable {

    /**
     * Each readString takes the next value in the parcel, so the arguments line up with the
     * primary constructor's properties purely by position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun extra(): Any? {
        return super<ViewerPhoto>.extra()
    }

    override fun url(): String {
        // A null imageUrl is reported as an empty string, because url() must return a non-null
        // String.
        return imageUrl ?: ""
    }

    override fun id(): Long {
        // A null or empty id falls back to a hash of imageUrl; a null imageUrl hashes to 31, so
        // all such accessories share that value.
        return if (TextUtils.isEmpty(id)) {
            Objects.hash(imageUrl).toLong()

        } else {
            // A non-numeric id such as "a1" makes toLong throw NumberFormatException.
            id!!.toLong()
        }
    }

    override fun itemType(): Int {
        // Reports 1 whatever the type or videoUrl values are.
        return 1
    }

    override fun videoCover(): String? {
        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createTime)
        parcel.writeString(createUser)
        parcel.writeString(id)
        parcel.writeString(imageHeight)
        parcel.writeString(imageWidth)
        parcel.writeString(length)
        parcel.writeString(commentId)
        parcel.writeString(imageSort)
        parcel.writeString(type)
        parcel.writeString(updateTime)
        parcel.writeString(updateUser)
        parcel.writeString(imageUrl)
        parcel.writeString(shotImageUrl)
        parcel.writeString(videoUrl)
        parcel.writeString(videoSize)
        parcel.writeString(videoLength)
        parcel.writeString(videoCoverImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Accessory> {
        override fun createFromParcel(parcel: Parcel): Accessory {
            return Accessory(parcel)
        }

        override fun newArray(size: Int): Array<Accessory?> {
            // Parcel reading uses this to size the array before filling it with createFromParcel
            // results.
            return arrayOfNulls(size)
        }
    }
}
