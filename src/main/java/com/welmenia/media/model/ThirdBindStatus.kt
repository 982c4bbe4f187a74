/*
 * Records one third-party binding with an Int bind flag. It parcels its four fields in declaration
 * order, and createFromParcel reads them back in that same order.
 */
package com.welmenia.media.model

import android.os.Parcelable

data class ThirdBindStatus(
    var openType: String?,
    var isBind: Int,
    var openId: String?,//授权id
    var openUserNickName: String? //：昵称
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 第三方授权是否已绑定
     */
    val isBindStatus: Boolean get() {
        // Only 1 counts as bound; 0 or any other value is unbound.
        return isBind == 1
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // This order must match the reads in createFromParcel.
        dest.writeString(openType)
        dest.writeInt(isBind)
        dest.writeString(openId)
        dest.writeString(openUserNickName)
    }

    companion object CREATOR : Parcelable.Creator<ThirdBindStatus> {
        override fun createFromParcel(parcelIn: android.os.Parcel): ThirdBindStatus {
            return ThirdBindStatus(
                parcelIn.readString(),
                parcelIn.readInt(),
                parcelIn.readString(),
                parcelIn.readString()
            )
        }

        override fun newArray(size: Int): Array<ThirdBindStatus?> {
            return arrayOfNulls(size)
        }
    }
}
