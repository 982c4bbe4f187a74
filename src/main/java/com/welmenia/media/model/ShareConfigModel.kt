/*
 * Holds share settings read by Gson, where the JSON key poster fills posterPlaceholder, and passes
 * them between components as a Parcelable. The boolean getters turn the int codes into switches,
 * and each one is true only when its value is exactly 1. Fields are parcelled in declaration
 * order, with digestShow preceded by a presence int, and createFromParcel reads them back in that
 * same order.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @param shareContentType  0 -> cmsInfo.description
 *                          1 -> cmsInfo.shareContent
 * @param shareContent      若shareContentType = 1 -> 显示的内容文字
 * @param shareImageType    0 -> cmsInfo.poster
 *                          1 -> cmsInfo.shareImageUrl
 * @param shareImageUrl     若shareImageType = 1 -> 显示的分享内容图片URL
 * @param posterPlaceholder 可分享的默认图片（与上面2字段无关）
 * @param digestShow        [圖文摘要] 功能開啟判斷 1 -> 開啟
 * */
data class ShareConfigModel(
    val shareContentType: Int,
    val shareContent: String?,
    val shareImageType: Int,
    val shareImageUrl: String?,
    @SerializedName("poster")
    val posterPlaceholder: String?,
    val digestShow: Int?
) : Parcelable {
    /**
     * Any value other than 1 makes this false, and the doc comment maps 0 to the description text.
     */
    val isUseContentText: Boolean
        get() = this.shareContentType == 1
    val isUseContentImage: Boolean
        get() = this.shareImageType == 1
    /**
     * A null digestShow gives false, just as 0 does.
     */
    val isDigestShow: Boolean
        get() = this.digestShow == 1

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.shareContentType)
        dest.writeString(this.shareContent)
        dest.writeInt(this.shareImageType)
        dest.writeString(this.shareImageUrl)
        dest.writeString(this.posterPlaceholder)
        // writeInt cannot carry null, so a flag int goes first. Null writes a lone 0, while 5
        // writes 1 and then 5.
        if (digestShow != null) {
            dest.writeInt(1)
            dest.writeInt(this.digestShow)
        } else dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<ShareConfigModel> {
        override fun createFromParcel(parcel: Parcel): ShareConfigModel {
            return ShareConfigModel(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ShareConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}
