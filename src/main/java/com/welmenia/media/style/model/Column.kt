/*
 * Describes a navigation tab that may nest child tabs of the same type and may carry separate
 * images for its unselected and selected states. The getters pick an image url or its parsed size
 * by selection state and return -1 for a size that is absent or not numeric. For Parcelable
 * support, each nullable list, Boolean and image is written behind a 0/1 presence int, and the
 * Parcel constructor reads them back in the same order, recursing into children and TabImageModel.
 * Any change to field order must be made in both writeToParcel and the constructor.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

/**
 * 导航栏对象
 */
data class Column(
    val children: List<Column>?,//子级导航
    val hasChildren: Boolean?,//是否有子频道
    val showChildren: Boolean?,//是否显示子频道
    val jumpContentType: String?,//跳转类型
    val jumpId: String?,//跳转ID
    val jumpType: String,
    val jumpUrl: String?,//跳转页面站内路径
    val title: String?,//导航名称
    val navBg: String?,//导航显示背景
    val titleImg: TabImageModel?,//未选中时显示图片
    val activeTitleImg: TabImageModel?,//选中时显示的图片
    val logoImage: String?//导航栏logo
) : Parcelable {
    /**
     * 图片model
     */
    data class TabImageModel(val url: String?, val height: String?, val width: String?) : Parcelable {
        /**
         * Reads the three strings in the order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(height)
            parcel.writeString(width)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TabImageModel> {
            override fun createFromParcel(parcel: Parcel): TabImageModel {
                return TabImageModel(parcel)
            }

            override fun newArray(size: Int): Array<TabImageModel?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * 检查图片地址是否为空
     *
     * @return [Boolean] true 都不为空，false 至少一个为空
     */
    val isIconVisible: Boolean get() {
        // True only when both the unselected and selected urls are non-empty; a null image object
        // counts as empty.
        return !titleImg?.url.isNullOrEmpty()
                && !activeTitleImg?.url.isNullOrEmpty()
    }

    /**
     * 获取当前tab对应的图片地址
     * @param isSelected Boolean T:选中，F:未选中
     * @return String?
     */
    fun getImageUrl(isSelected: Boolean): String? {
        return if (isSelected) activeTitleImg?.url else titleImg?.url
    }

    /**
     * 获取当前tab对应的图片宽度
     * @param isSelected Boolean T:选中，F:未选中
     * @return Int
     */
    fun getImageWidth(isSelected: Boolean): Int {
        // The width is stored as a string, so "120" gives 120, while "120px", null or a missing
        // image gives -1.
        return if (isSelected) activeTitleImg?.width?.toIntOrNull() ?: -1
        else titleImg?.width?.toIntOrNull() ?: -1
    }

    /**
     * 获取当前tab对应的图片高度
     * @param isSelected Boolean T:选中，F:未选中
     * @return Int
     */
    fun getImageHeight(isSelected: Boolean): Int {
        // Parsed the same way as the width, with -1 as the fallback.
        return if (isSelected) activeTitleImg?.height?.toIntOrNull() ?: -1
        else titleImg?.height?.toIntOrNull() ?: -1
    }

    /**
     * Each nullable list, Boolean and image starts with a presence int; zero means null, and
     * nothing more is read for that field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            // Child count, followed by each child read recursively through this same constructor,
            // so nesting follows the tree that was written.
            val size = parcel.readInt()
            ArrayList<Column>(size).apply {
                repeat(size) {
                    add(Column(parcel))
                }
            }
        } else null,
        if (parcel.readInt() != 0) {
            // The second int holds the value, where nonzero means true.
            parcel.readInt() != 0
        } else null,
        if (parcel.readInt() != 0) {
            parcel.readInt() != 0
        } else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // TabImageModel's own parcel constructor reads its three strings inline, matching the
            // writeToParcel call at the write side.
            TabImageModel(parcel)
        } else null,
        if (parcel.readInt() != 0) {
            TabImageModel(parcel)
        } else null,
        parcel.readString()
    )

    /**
     * Must mirror the constructor's read order field for field; a missing or extra presence int
     * would shift every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // apply only lets the nullable value be referred to as this; size and forEach act on the
        // list itself.
        children.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size is written before the elements so the reader knows how many to loop
                // over; each child writes itself recursively.
                parcel.writeInt(size)
                forEach { it.writeToParcel(parcel, flags) }
            }
        }
        hasChildren.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // For example, false writes 1 then 0, true writes 1 then 1, and null writes only
                // 0.
                parcel.writeInt(if (this) 1 else 0)
            }
        }
        showChildren.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (this) 1 else 0)
            }
        }

        parcel.writeString(jumpContentType)
        parcel.writeString(jumpId)
        // jumpType is non-null and is read back with !!.
        parcel.writeString(jumpType)
        parcel.writeString(jumpUrl)
        parcel.writeString(title)
        parcel.writeString(navBg)
        titleImg.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Writes the image's three strings directly after the presence flag.
                writeToParcel(parcel, flags)
            }
        }
        activeTitleImg.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(logoImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework can find it; newArray returns an array of nulls to
     * be filled by the caller.
     */
    companion object CREATOR : Parcelable.Creator<Column> {
        override fun createFromParcel(parcel: Parcel): Column {
            return Column(parcel)
        }

        override fun newArray(size: Int): Array<Column?> {
            return arrayOfNulls(size)
        }
    }
}
