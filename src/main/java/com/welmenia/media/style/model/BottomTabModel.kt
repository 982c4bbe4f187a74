/*
 * Holds the settings for one bottom tab and lets Android pass it between components as a Parcel.
 * The secondary constructor and writeToParcel work as a pair. writeToParcel writes every field in
 * declaration order, and the constructor reads them back in that same order. Any field that is
 * added, removed or reordered must therefore be changed in both places. Nested models are written
 * and read by their own Parcelable code inside the same stream, and the companion CREATOR is where
 * the platform starts rebuilding an instance.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

data class BottomTabModel(
    val coverUrl: String,
    val coverUrlSelected: String,
    //tab是否可以有启动的权限
    val isStartUp: Boolean,
    val jumpId: String?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpUrl: String?,
    val status: Int,
    val title: String,
    //二级的类型
    val subType: String?,
    val isTopSearch: Boolean,
    val topStyle: Int,
    val customStyle: Int?,
    //综合页面样式
    val customStyleTwo: Int?,
    //综合页面是否放大
    val isAmplified: Boolean,
    //消息，新闻是否一直选中
    val isAlwaysSelected: Boolean,
    //抖音样式的Url
    val douyinUrl: String?,
    val customEntity: TopMenuModel?,
    val customEntityTwo: TopMenuModel?,
    val isPlayerMode: Int?,
    val customJump: TopCustomModel?,
    val customJumpTwo: TopCustomModel?,
    val customTemplate: TopCustomTemplateModel?,
    val customTemplateTwo: TopCustomTemplateModel?
) : Parcelable {
    /**
     * Rebuilds an instance by reading the parcel by position only, since the stream stores no
     * field names. If one read is out of step, every later value shifts. Any nonzero int becomes
     * true for a Boolean, and each nullable Int or nested model first reads a presence flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() != 0) TopMenuModel.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) TopMenuModel.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) TopCustomModel.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) TopCustomModel.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) TopCustomTemplateModel.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) TopCustomTemplateModel.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coverUrl)
        parcel.writeString(coverUrlSelected)
        // Booleans are stored as ints, 1 for true and 0 for false, because the constructor reads
        // them back with readInt.
        parcel.writeInt(if (isStartUp) 1 else 0)
        parcel.writeString(jumpId)
        parcel.writeString(jumpType)
        parcel.writeString(jumpContentType)
        parcel.writeString(jumpUrl)
        parcel.writeInt(status)
        parcel.writeString(title)
        parcel.writeString(subType)
        parcel.writeInt(if (isTopSearch) 1 else 0)
        parcel.writeInt(topStyle)
        // Each nullable value starts with a flag. For example, customStyle = 3 writes 1 and then
        // 3, while null writes only 0. The reader then skips the value read and yields null.
        if (customStyle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customStyle)
        }
        if (customStyleTwo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customStyleTwo)
        }
        parcel.writeInt(if (isAmplified) 1 else 0)
        parcel.writeInt(if (isAlwaysSelected) 1 else 0)
        parcel.writeString(douyinUrl)
        // Nested objects are written inline right after their flag. Their writeToParcel must
        // produce exactly what the matching CREATOR.createFromParcel reads, or the fields after
        // them are read from the wrong position.
        if (customEntity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customEntity.writeToParcel(parcel, flags)
        }
        if (customEntityTwo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customEntityTwo.writeToParcel(parcel, flags)
        }
        if (isPlayerMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isPlayerMode)
        }
        if (customJump == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customJump.writeToParcel(parcel, flags)
        }
        if (customJumpTwo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customJumpTwo.writeToParcel(parcel, flags)
        }
        if (customTemplate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customTemplate.writeToParcel(parcel, flags)
        }
        if (customTemplateTwo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customTemplateTwo.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BottomTabModel> {
        override fun createFromParcel(parcel: Parcel): BottomTabModel {
            return BottomTabModel(parcel)
        }

        override fun newArray(size: Int): Array<BottomTabModel?> {
            // The array returned here has every slot set to null.
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on the class, which is where Android's
         * Parcelable mechanism looks up the creator by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BottomTabModel> = Creator()
    }

}
