/*
 * Holds an image address and its width and height, all as nullable strings, so it can be shown as
 * a viewer photo, Java-serialized or put in a Parcel. writeToParcel writes url, width and height
 * in that order, and CREATOR reads three strings back in the same order, so the two must change
 * together.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable
import com.welmenia.media.model.ViewerPhoto
import java.io.Serializable
import java.util.Objects

data class ImageUrlModel(
    var url: String?,
    var width: String?,
    var height: String?
) : Serializable, Parcelable, ViewerPhoto {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageUrlModel> {
            override fun createFromParcel(input: Parcel): ImageUrlModel = with(input) {
                return@with ImageUrlModel(
                    readString(),
                    readString(),
                    readString()
                )
            }

            override fun newArray(size: Int): Array<ImageUrlModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Sets width and height to "0", so getWidth and getHeight return 0.
     */
    constructor(url: String) : this(url, "0", "0")

    override fun url(): String = url ?: ""
    override fun videoCover(): String? = null
    override fun itemType(): Int = 1
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(width)
        dest.writeString(height)
    }

    /**
     * Hashes the three fields, so instances with equal fields share an id, and different images
     * can still collide.
     */
    override fun id(): Long {
        return Objects.hash(url, width, height).toLong()
    }

    /**
     * Null or empty gives 0; any other text goes through toInt, which throws NumberFormatException
     * on input such as "12.5".
     */
    fun getWidth():Int{
        return if(width.isNullOrEmpty()) 0 else width!!.toInt()
    }

    fun getHeight():Int{
        return if(height.isNullOrEmpty()) 0 else height!!.toInt()
    }

}
