/*
 * Holds one video's details as parsed by Gson, with the two cover fields mapped from
 * coverimgHorizontal and coverimgVertical. It also travels between components as a Parcelable.
 * displayMode picks the cover image and placeholder: 1 means vertical, and any other value means
 * horizontal. writeToParcel and createFromParcel must keep the same field order and encodings,
 * including the two-int form of the nullable canLike.
 */
package com.welmenia.media.video.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.video.R

/**
 * @param displayMode 1 竖屏
 */
data class VideoDetailModel(val author : String?,
                            @SerializedName("coverimgHorizontal")
                            val horizontalCoverImage : String?,
                            @SerializedName("coverimgVertical")
                            val verticalCoverImage : String?,
                            val displayMode : Int,//2 横屏
                            val groupId : String?,
                            val groupImageUrl : String?,
                            val groupIsFans : Boolean,
                            val groupName : String?,
                            val groupRemark : String?,
                            val id : String,
                            val isComment : Boolean,
                            val canLike: Boolean? = true,
                            val shareDescription : String?,
                            val shareImageUrl : String?,
                            val shareTitle : String?,
                            val shareUrl : String?,
                            val title : String?,
                            val url : String?,
                            val interactiveModel: InteractiveModel?,
                            val isSuccess : Boolean) : Parcelable {

    /**
     * Builds a result that carries only isSuccess. The other fields take nulls or fixed values:
     * displayMode 2, so the horizontal covers apply, and canLike true.
     */
    constructor(isSuccess: Boolean) : this(null, null, null, 2, null, null,
            false, null, null, "", false, true, null, null,
            null, null, null, null, null, isSuccess)

    /**
     * True only when groupId is neither null nor empty.
     */
    val isMediaGroup: Boolean get() = !groupId.isNullOrEmpty()

    /**
     * A null canLike, for example when the JSON lacks the field, counts as likeable.
     */
    val isCanLike: Boolean get() = canLike ?: true

    /**
     * For example, displayMode 1 returns verticalCoverImage, while 2 or any unexpected value such
     * as 0 returns horizontalCoverImage.
     */
    fun thumbUrl() : String? {
        if (displayMode == 1) {//竖屏
            return verticalCoverImage
        }
        return horizontalCoverImage
    }

    /**
     * Follows the same rule as thumbUrl, so the placeholder's aspect ratio matches the chosen
     * cover.
     */
    fun thumbPlaceholderId() : Int {
        if (displayMode == 1){//竖屏
            return R.mipmap.pic_placeholder_3_4
        }
        return R.mipmap.pic_placeholder_16_9
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(author)
        parcel.writeString(horizontalCoverImage)
        parcel.writeString(verticalCoverImage)
        parcel.writeInt(displayMode)
        parcel.writeString(groupId)
        parcel.writeString(groupImageUrl)
        parcel.writeInt(if (groupIsFans) 1 else 0)
        parcel.writeString(groupName)
        parcel.writeString(groupRemark)
        parcel.writeString(id)
        parcel.writeInt(if (isComment) 1 else 0)
        // The block runs while the outer argument is evaluated, so the presence flag 1 is written
        // before the value. null gives [0], false gives [1, 0] and true gives [1, 1].
        parcel.writeInt(if (canLike == null) 0 else {
            parcel.writeInt(1)
            if (canLike) 1 else 0
        })
        parcel.writeString(shareDescription)
        parcel.writeString(shareImageUrl)
        parcel.writeString(shareTitle)
        parcel.writeString(shareUrl)
        parcel.writeString(title)
        parcel.writeString(url)
        // interactiveModel may be null, and writeParcelable records that so readParcelable can
        // restore it.
        parcel.writeParcelable(interactiveModel, flags)
        parcel.writeInt(if (isSuccess) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoDetailModel> {
        /**
         * Reads must follow writeToParcel's order exactly. The non-null assertion on id throws if
         * the parcel holds a null string there.
         */
        override fun createFromParcel(parcel: Parcel): VideoDetailModel {
            return VideoDetailModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable<InteractiveModel>(VideoDetailModel::class.java.classLoader),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<VideoDetailModel?> {
            return arrayOfNulls(size)
        }
    }

}
