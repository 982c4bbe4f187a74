/*
 * Contact entry that sorts by firstChar and travels through a Parcel; chinese() hands name to CN,
 * and the four mutable fields below are filled from outside.
 */
package com.welmenia.media.service.model

import android.os.Parcel
import android.os.Parcelable
import com.welmenia.media.style.model.pinyin.CN

/**
 *  联系人数据
 */

data class ContactItemModel(
    val id: String?,
    val coverUrl: String?,
    val name: String,
    val phone: String?,
    val isHead: Boolean
) : CN, Comparable<ContactItemModel>, Parcelable {

    /**
     * Read only by compareTo and never parcelled, so a copy made by CREATOR has it null again.
     */
    @JvmField
    var firstChar: Char? = null
    @JvmField
    var firstChars: String? = null
    @JvmField
    var pinyinsTotalLength = 0
    @JvmField
    var pinyins = arrayOf<String>()

    constructor(
        name: String,
        isHead: Boolean
    ) : this(null, null, name, null, isHead)

    override fun chinese(): String {
        return this.name
    }

    override fun compareTo(other: ContactItemModel): Int {
        // E.g. 'A' against '#' gives 65 - 91 = -26, so 'A' comes first; the same letter falls back
        // to name order.
        val i = compareValue() - other.compareValue()
        if (i == 0) {
            return this.name.compareTo(other.name)
        }
        return i
    }

    /**
     * A null firstChar maps to 0, so such contacts sort before any letter.
     */
    private fun compareValue(): Int {
        //'#' 排在 'Z' 之后
        return if (firstChar == '#') 91 else firstChar?.code ?: 0
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order here must match the reads in createFromParcel; isHead goes as 1 or 0.
        dest.writeString(id)
        dest.writeString(coverUrl)
        dest.writeString(name)
        dest.writeString(phone)
        dest.writeInt(if (isHead) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ContactItemModel> {
        override fun createFromParcel(parcel: Parcel): ContactItemModel {
            return ContactItemModel(
                parcel.readString(), parcel.readString(),
                parcel.readString() ?: "", parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ContactItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
