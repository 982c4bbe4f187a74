/*
 * Holds a template record that can be sent through an Android Parcel. font and templateStyle fall
 * back to 1 when null, and only status 1 marks the template available. writeToParcel and
 * CREATOR.createFromParcel must agree on field order, since a Parcel has no field names, only a
 * sequence of values.
 */
package com.welmenia.media.model

import android.os.Parcelable

data class TemplateModel(
    val checkStatus: String?,
    val coverUrl: String?,
    val createTime: String?,
    val createUser: String?,
    val description: String?,
    val id: String,
    val isAsh: Boolean,
    var isDefault: Boolean,
    val isParent: Boolean,
    val name: String?,
    val status: Int,
    val subType: String?,
    val templateId: String?,
    val type: String?,
    val updateTime: String?,
    val updateUser: String?,
    val version: String?,
    // 字体相关皮肤，为空时按1处理
    val font: Int?,
    // UI风格相关，为空时按1处理
    val templateStyle: Int?
) : Parcelable{

    fun getFontType(): Int{
        // A null font yields 1, and a font of 3 yields 3.
        return font ?: 1
    }

    fun getUiStyle(): Int{
        return templateStyle ?: 1
    }

    fun isAvailable(): Boolean{
        // Only status 1 is available; 0 or any other value is not.
        return status == 1
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(checkStatus)
        dest.writeString(coverUrl)
        dest.writeString(createTime)
        dest.writeString(createUser)
        dest.writeString(description)
        dest.writeString(id)
        // Booleans travel as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isAsh) 1 else 0)
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeInt(if (isParent) 1 else 0)
        dest.writeString(name)
        dest.writeInt(status)
        dest.writeString(subType)
        dest.writeString(templateId)
        dest.writeString(type)
        dest.writeString(updateTime)
        dest.writeString(updateUser)
        dest.writeString(version)
        // Each nullable Int is written as a flag of 1 followed by the value, or a lone 0 for null,
        // so the reader knows whether a second int follows. For example, font 2 writes 1 then 2,
        // and a null font writes only 0.
        font?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        templateStyle?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateModel>{
        override fun createFromParcel(parcelIn: android.os.Parcel): TemplateModel{
            // The arguments are read in the exact order writeToParcel writes them. Moving a read
            // on either side shifts every later field, such as a name being read as status.
            return TemplateModel(
                parcelIn.readString(), parcelIn.readString(), parcelIn.readString(), parcelIn.readString(),
                parcelIn.readString(), parcelIn.readString()!!, parcelIn.readInt() != 0, parcelIn.readInt() != 0,
                parcelIn.readInt() != 0, parcelIn.readString(), parcelIn.readInt(), parcelIn.readString(),
                parcelIn.readString(), parcelIn.readString(), parcelIn.readString(), parcelIn.readString(),
                parcelIn.readString(), parcelIn.readInt().takeIf { it != 0 } ?.let { parcelIn.readInt() },
                parcelIn.readInt().takeIf { it != 0 } ?.let { parcelIn.readInt() }
            )
        }

        override fun newArray(size: Int): Array<TemplateModel?> {
            // Returns an array of the given size filled with nulls, for the framework to fill in.
            return arrayOfNulls(size)
        }
    }
}
