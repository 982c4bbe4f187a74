/*
 * An image item with a nullable url and id that the photo viewer can show and that can be passed
 * as a Parcelable, so writeToParcel and CREATOR must keep the same field order.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable
import com.welmenia.media.model.ViewerPhoto
import java.util.Objects

data class AccList(
    val url: String?,
    val id:String?,
) : ViewerPhoto, Parcelable {

    override fun url(): String = url ?: ""

    /**
     * The id is a hash of both fields, so equal url and id pairs give the same value and null
     * fields are accepted.
     */
    override fun id(): Long = Objects.hash(url,id).toLong()

    override fun itemType(): Int = 1

    override fun videoCover(): String? {
        return null
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(url)
            writeString(id)
        }

    }
    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<AccList> = object : Parcelable.Creator<AccList>{
            override fun createFromParcel(source: Parcel): AccList = with(source) {
                // Reads url and then id, matching the write order.
                AccList(readString(),readString())
            }

            override fun newArray(size: Int): Array<AccList?> {
                return arrayOfNulls(size)
            }

        }

    }
}
