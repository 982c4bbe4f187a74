/*
 * Holds the data for the update dialog and lets it pass through an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel must handle the six fields in the same order. The nullable Boolean
 * and Int fields are written as a presence flag followed by the value only when present, so the
 * reader checks the flag before reading a second int.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * Description：更新对话框数据
 */
data class UpgradeModel(
    /**
     * APK下载路径
     */
    val apkUrl: String?,
    /**
     * 更新内容
     */
    val content: String?, // "测试问题-3",
    /**
     * 安卓版本信息，0：不提示更新， 1：强制更新
     */
    val forceStatus: Int, // 0
    /**
     * true：提示更新，false：不提示更新
     */
    val isAndroidToUpdate: Boolean?, // true
    /**
     * 新版本号
     */
    val version: String?, // "1.12.0_2",
    val versionCode: Int? // 5
) : Parcelable {

    /**
     * 是否强制更新
     * @return true 表示强制更新，false 表示非强制更新
     */
    fun isForcedUpgrade(): Boolean = forceStatus == 1

    /**
     * 是否有新版本
     */
    fun isHasUpdate(): Boolean = isAndroidToUpdate ?: false

    override fun describeContents()= 0

    /**
     * The field order here must match createFromParcel exactly, or every later read gets the wrong
     * value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(apkUrl)
        dest.writeString(content)
        dest.writeInt(forceStatus)
        dest.run {
            // For example, true writes 1 then 1, false writes 1 then 0, and null writes a single
            // 0.
            isAndroidToUpdate?.let {
                writeInt(1)
                writeInt(if (isAndroidToUpdate) 1 else 0)
            } ?: run {
                writeInt(0)
            }
        }
        dest.writeString(version)
        dest.run {
            versionCode?.let {
                writeInt(1)
                writeInt(versionCode)
            } ?: run {
                writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<UpgradeModel> {
        override fun createFromParcel(parcel: Parcel): UpgradeModel {
            return UpgradeModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.run {
                    // A flag of 0 means null was written and no value follows; any other flag
                    // means the next int holds the Boolean, where nonzero is true.
                    val value = readInt()
                    if (value == 0) null
                    else readInt() != 0
                },
                parcel.readString(),
                parcel.run {
                    // This uses the same flag scheme: a versionCode of 5 arrives as 1 then 5, and
                    // null arrives as a lone 0.
                    val value = readInt()
                    if (value == 0) null
                    else readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<UpgradeModel?> {
            return arrayOfNulls(size)
        }
    }
}
