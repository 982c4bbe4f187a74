/*
 * Wraps a countdown, a skip setting and a list of AdItem entries, with helpers that turn null
 * fields into defaults. Its Parcel format mirrors AdItem's: each nullable int is a presence flag
 * plus a value. The list is written as a flag, a count, then each item through
 * AdItem.writeToParcel, and the constructor reads these back in the same order.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

data class AdModel(
        val countDown: Int?,
        val isSkipAdvert: Int?,//0不跳过广告 1跳过广告
        val voList: List<AdItem>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                mutableListOf<AdItem>().apply {
                    // The count is read once, when the range is built and before any item is read,
                    // so items follow it in the stream.
                    for (i in 0 until parcel.readInt()) {
                        add(AdItem.createFromParcel(parcel))
                    }
                }
            }
    )

    /**
     * A null setting counts as skip: null gives true, and 0 gives false.
     */
    fun isSkipAd(): Boolean {
        return (isSkipAdvert ?: 1) == 1
    }

    fun intervalTime(): Long {
        return (countDown ?: 0).toLong()
    }

    /**
     * Both a null list and a one-element list give 0, but an empty list gives -1.
     */
    fun lastIndex(): Int {
        return voList?.lastIndex ?: 0
    }

    /**
     * Returns true as soon as any item has type 2; a null or empty list gives false.
     */
    fun isVideoAd(): Boolean {
        voList?.apply {
            if (isEmpty()) return false
            forEach {
                if (it.type != null && it.type == 2) {
                    // Because apply and forEach are inline, this return exits isVideoAd itself.
                    return true
                }
            }
        }
        return false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // As in AdItem, the nested writeInt(1) lands before the value, so a countDown of 5 writes
        // 1, 5.
        parcel.writeInt(
                if (countDown == null) 0 else {
                    parcel.writeInt(1)
                    countDown
                }
        )
        parcel.writeInt(
                if (isSkipAdvert == null) 0 else {
                    parcel.writeInt(1)
                    isSkipAdvert
                }
        )
        if (voList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(voList.size)
            voList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdModel> {
        override fun createFromParcel(parcel: Parcel): AdModel {
            return AdModel(parcel)
        }

        override fun newArray(size: Int): Array<AdModel?> {
            return arrayOfNulls(size)
        }
    }

}
