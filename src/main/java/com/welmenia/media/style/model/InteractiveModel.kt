/*
 * Carries one content item's engagement counts (Statistics) and the current user's flags on it
 * (Status), and passes both through a Parcel. Status keeps each flag as an Int under the JSON
 * names isLike, isCollect and so on, and exposes it as a Boolean where only 1 is true. Parceling
 * writes Statistics and then Status back to back with no marker between them. The readers take
 * fields in exactly that order, so every writeToParcel and createFromParcel pair must stay aligned
 * field for field.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InteractiveModel(
    val statistics: Statistics,
    val status: Status
) : Parcelable {
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<InteractiveModel> {
        override fun createFromParcel(parcel: Parcel): InteractiveModel {
            // The nested creators are called in the same order writeToParcel uses, and each
            // consumes exactly the fields its own writer wrote.
            return InteractiveModel(
                Statistics.CREATOR.createFromParcel(parcel),
                Status.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<InteractiveModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        statistics.writeToParcel(dest, flags)
        status.writeToParcel(dest, flags)
    }

    data class Statistics(
        /**
         * 收藏次数
         */
        val collectCount: Int,
        /**
         * 评论次数
         */
        val commentCount: Int,
        /**
         * 点赞次数
         */
        var likeCount: Int,
        /**
         * 转发次数
         */
        val relayCount: Int,
        /**
         * 点击次数
         */
        val viewCount: Int
    ) : Parcelable {
        /**
         * Parses the text with toInt, so a non-numeric string such as "1.2k" throws
         * NumberFormatException and leaves likeCount unchanged.
         */
        fun setLikeCount(likeCount: String) {
            this.likeCount = likeCount.toInt()
        }
        companion object CREATOR : Parcelable.Creator<Statistics> {
            override fun createFromParcel(parcel: Parcel): Statistics {
                // Reads five ints in declaration order (collect, comment, like, relay, view),
                // matching writeToParcel below.
                return Statistics(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Statistics?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(collectCount)
            dest.writeInt(commentCount)
            dest.writeInt(likeCount)
            dest.writeInt(relayCount)
            dest.writeInt(viewCount)
        }
    }

    data class Status(
        /**
         * 内容id
         */
        val contentId: String,
        /**
         * 是否被收藏
         */
        @SerializedName("isCollect")
        var _isCollect: Int,
        /**
         * 是否被点赞
         */
        @SerializedName("isLike")
        var _isLike: Int,
        /**
         * 是否被转发
         */
        @SerializedName("isRelay")
        val _isRelay: Int,
        /**
         * 是否被分享
         */
        @SerializedName("isShare")
        val _isShare: Int,
        /**
         * 是否被浏览
         */
        @SerializedName("isView")
        val _isView: Int,
        /**
         * 当前用户id
         */
        val userId: String
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Status> {
            override fun createFromParcel(parcel: Parcel): Status {
                // The non-null assertions assume contentId and userId were written as non-null
                // strings; reading a null there throws NullPointerException.
                return Status(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Status?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Only the exact value 1 counts as true, so 0, 2 or -1 all read as false.
         */
        fun isCollect(): Boolean = _isCollect == 1
        fun isLike(): Boolean = _isLike == 1
        fun isRelay(): Boolean = _isRelay == 1
        fun isShare(): Boolean = _isShare == 1
        fun isView(): Boolean = _isView == 1

        /**
         * Only the like and collect flags can change after construction, and they are always
         * stored back as 1 or 0.
         */
        fun setIsLiked(isLike: Boolean) {
            _isLike = if (isLike) 1 else 0
        }
        fun setIsCollected(isCollect: Boolean) {
            _isCollect = if (isCollect) 1 else 0
        }
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The order here (contentId, five flags, userId) must match the reads in
            // CREATOR.createFromParcel.
            parcel.writeString(contentId)
            parcel.writeInt(_isCollect)
            parcel.writeInt(_isLike)
            parcel.writeInt(_isRelay)
            parcel.writeInt(_isShare)
            parcel.writeInt(_isView)
            parcel.writeString(userId)
        }
    }
}
