/*
 * Holds one page of a paged content list, as parsed from JSON with Gson, and moves it between
 * Android components through hand-written Parcelable code. The page writes its own counters, then
 * a presence flag, a count and each Record in turn. Each Record writes its own fields and its
 * Share inline. Every CREATOR must read values in exactly the order the matching writeToParcel
 * wrote them, so adding, removing or reordering a field means changing both sides together. Record
 * also carries mutable list state: the like and collect flags, the first and last markers, and an
 * expand status.
 */
package com.welmenia.media.news.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welmenia.media.expandabletextview.model.ExpandableStatusFix
import com.welmenia.media.expandabletextview.model.StatusType

/**
 * @Description : 内容列表分页信息
 */
data class MediaInfoPageModel(

    /**
     * 当前页
     */
    val current: Int,

    /**
     * 是否hit
     */
    val hitCount: Boolean,

    val pages: Int,


    /**
     * 数组
     */
    val records: List<Record>? ,


    /**
     * 是否是查询统计
     */
    val searchCount: Boolean,

    val size: Int,

    val total: Int,
) : Parcelable {

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Drops null entries, which Gson can put into the list even though the element type is
     * non-null. It returns null when records itself is null.
     */
    val recordList get() = records?.filterNotNull()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(current)
            writeInt(if (hitCount) 1 else 0)
            writeInt(pages)
            // The leading flag lets the reader tell null from empty: null writes just [0], and an
            // empty list writes [1, 0].
            if (records == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(records.size)
                records.forEach {
                    // Records are written inline rather than as a typed list, so the reader calls
                    // Record.CREATOR directly, once for each counted entry.
                    it.writeToParcel(this, flags)
                }
            }
            writeInt(if (searchCount) 1 else 0)
            writeInt(size)
            writeInt(total)
        }
    }

    data class Record (

        /**
         * 收藏量
         */
        val collectCount: Int,

        /**
         * 评论量
         */
        val commentCount: Int,

        /**
         * 内容
         */
        val content: String?,

        /**
         * 封面图
         */
        val coverImageUrl: String?,

        val displayMode: Int,

        val id: String,

        /**
         * 是否点赞
         */
        var isLike: Boolean,
        /**
         * 点赞量
         */
        var likeCount: String?,

        /**
         * 发布时间
         */
        val publishTime: String?,

        /**
         * 传播量
         */
        val relayCount: String?,

        /**
         * 标题
         */
        val title: String?,

        /**
         * 内容类型
         */
        @SerializedName("type")
        val jumpContentType: String?,

        val videoLength: String?,

        val videoUrl: String?,

        val viewCount: String?,

        val groupName: String?,

        val groupIsFans: Boolean,

        val groupId : String,

        val groupImageUrl : String?,

        val groupRemark:String?,


        val status:String?,

        val style:Int?,

        val isTop:Int?,

        val author:String?,

        val authorHeadUrl:String?,

        val imageUrlList:List<String>?,

        val isComment: Boolean,

        val labelName:String?,

        var isCollect:Boolean,

        val shareInfo: Share,

        val canLike:Boolean? = true,

        val batchCode:String?,

        var lastItem:Boolean = false,

        var firstItem : Boolean = false,

    ) : Parcelable, ExpandableStatusFix {

        /**
         * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
         * copy and toString, and it is never parceled. It stays null until setStatus is called.
         */
        private var expandableStatus: StatusType? = null
        override fun setStatus(status: StatusType) {
            expandableStatus = status
        }

        /**
         * When no status has been set, including on a Record just read back from a parcel, this
         * reports STATUS_EXPAND.
         */
        override fun getStatus() = expandableStatus ?: StatusType.STATUS_EXPAND

        /**
         * The constructor default of true only applies when the argument is omitted; Gson can
         * still leave the field null, and null is treated here as true.
         */
        val isCanLike get() = canLike ?: true

        /**
         * True only when the value is exactly 1; null, 0 and any other number give false.
         */
        fun isTop(): Boolean = isTop != null && isTop == 1

        // 将接口返回的类型映射为内容类型，未知类型按 1 处理
        val contentType : Int get() {
            // The codes are not an identity mapping. "3", "30" and "35" all become 3, while "4"
            // becomes 30, so an input of "30" and an output of 30 are different cases. A null type
            // falls to the else branch.
            return when(jumpContentType){
                "1" -> 1
                "2" -> 2
                "3" ,  "30"  , "35" -> 3
                "4" -> 30
                "23" -> 23
                "24" -> 22
                "25" -> 4
                "26" -> 5
                "29" -> 31
                "32" -> 32
                "33" -> 33
                "34" -> 34
                else -> 1
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeInt(collectCount)
                writeInt(commentCount)
                writeString(content)
                writeString(coverImageUrl)
                writeInt(displayMode)
                writeString(id)
                writeInt(if (isLike) 1 else 0)
                writeString(likeCount)
                writeString(publishTime)
                writeString(relayCount)
                writeString(title)
                writeString(jumpContentType)
                writeString(videoLength)
                writeString(videoUrl)
                writeString(viewCount)
                writeString(groupName)
                writeInt(if(groupIsFans) 1 else 0)
                writeString(groupId)
                writeString(groupImageUrl)
                writeString(groupRemark)
                writeString(status)

                // A nullable Int is written as a flag followed by the value when present. For
                // example, style 5 writes [1, 5], and null writes [0]. The reader at the matching
                // position reads the flag first.
                if (style == null) writeInt(0) else{
                    writeInt(1)
                    writeInt(style)
                }

                if(isTop == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(isTop)
                }

                writeString(author)
                writeString(authorHeadUrl)
                // A null list is written with a marker, and createStringArrayList on the read side
                // turns it back into null.
                writeStringList(imageUrlList)
                writeInt(if (isComment) 1 else 0)
                writeString(labelName)
                writeInt(if (isCollect) 1 else 0)
                // shareInfo is non-null and is written inline with no presence flag. The reader
                // calls Share.CREATOR at the same position.
                shareInfo.writeToParcel(this, flags)
                // Three states are kept apart: null writes [0], true writes [1, 1] and false
                // writes [1, 0].
                if (canLike == null) writeInt(0) else{
                    writeInt(1)
                    writeInt(if (canLike) 1 else 0)
                }

                writeString(batchCode)
                // The position markers are parceled even though they default to false, so a
                // restored Record keeps its first and last flags.
                writeInt(if (lastItem) 1 else 0)
                writeInt(if (firstItem)1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Record> {
                override fun createFromParcel(parcel: Parcel): Record {
                    return with(parcel) {
                        val collectCount = readInt()
                        val commentCount = readInt()
                        val content = readString()
                        val coverImageUrl = readString()
                        val displayMode = readInt()
                        // This is read with !! because the field is declared non-null; the parcel
                        // must hold a string at this position.
                        val id = readString()!!
                        val isLike = readInt() != 0
                        val likeCount = readString()
                        val publishTime = readString()
                        val relayCount = readString()
                        val title = readString()
                        // This local holds the raw type string and is passed as jumpContentType.
                        // It is not the mapped contentType property.
                        val contentType = readString()
                        val videoLength = readString()
                        val videoUrl = readString()
                        val viewCount = readString()
                        val groupName =  readString()
                        val groupIsFans = readInt() != 0
                        val groupId = readString()!!
                        val groupImageUrl = readString()
                        val groupRemark = readString()
                        val status = readString()
                        // Kotlin evaluates the condition first, so the flag is consumed before the
                        // value, and the value is read only when the flag is nonzero.
                        val style = if( readInt() == 0)  null else readInt()
                        val isTop =  if(readInt() == 0) null else readInt()
                        val author = readString()
                        val authorHeadUrl = readString()
                        val imageUrlList = createStringArrayList()
                        val isComment = readInt() != 0
                        val labelName = readString()
                        val isCollect = readInt() != 0
                        // Share is read at the same point it was written, between isCollect and
                        // the canLike flag.
                        val share = Share.CREATOR.createFromParcel(this)
                        // The flag and value pair restores the three-state canLike written at the
                        // matching position.
                        val canLike = if(readInt() == 0) null else readInt() != 0
                        val batchCode = readString()
                        val lastItem = readInt() != 0
                        val firstItem = readInt() != 0

                        // Arguments are positional and must follow the declaration order.
                        // expandableStatus is not restored and falls back to its default.
                        Record(
                            collectCount,
                            commentCount,
                            content,
                            coverImageUrl,
                            displayMode,
                            id,
                            isLike,
                            likeCount,
                            publishTime,
                            relayCount,
                            title,
                            contentType,
                            videoLength,
                            videoUrl,
                            viewCount,
                            groupName,
                            groupIsFans,
                            groupId,
                            groupImageUrl,
                            groupRemark,
                            status,
                            style,
                            isTop,
                            author,
                            authorHeadUrl,
                            imageUrlList,
                            isComment,
                            labelName,
                            isCollect,
                            share,
                            canLike,
                            batchCode,
                            lastItem,
                            firstItem
                        )
                    }
                }

                override fun newArray(size: Int): Array<Record?> {
                    // Returns an array of nulls of the requested length, as the Creator contract
                    // expects.
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * 分享
     */
    data class Share(
        val shareTitle: String?,
        val shareDescription: String?,
        val shareUrl: String?,
        val shareImageUrl: String?
    ): Parcelable {
        override fun describeContents() = 0

        /**
         * All four strings may be null; writeString records null so the reader gets null back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(shareTitle)
                writeString(shareDescription)
                writeString(shareUrl)
                writeString(shareImageUrl)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Share> {
                override fun createFromParcel(parcel: Parcel): Share {
                    return with(parcel){
                        // Kotlin evaluates arguments left to right, so the four reads map onto
                        // title, description, url and image in the order they were written.
                        Share(
                            readString() ,
                            readString() ,
                            readString() ,
                            readString()
                        )
                    }
                }

                override fun newArray(size: Int): Array<Share?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaInfoPageModel> {
            override fun createFromParcel(parcel: Parcel): MediaInfoPageModel {
                return with(parcel) {
                    val current = readInt()
                    val hitCount = readInt() != 0
                    val pages = readInt()
                    // A zero flag restores null; otherwise the count that follows sizes the list.
                    val records = if (readInt() == 0) null else {
                        val size = readInt()
                        ArrayList<Record>(size).apply {
                            // Each Record is read in sequence from the same parcel. A count of 0
                            // gives an empty, non-null list.
                            repeat(size) { add(Record.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                    val searchCount = readInt() != 0
                    // This is read into its own local and passed as the page's size field; it is
                    // separate from the record count read above.
                    val sizeValue = readInt()
                    val total = readInt()
                    MediaInfoPageModel(current, hitCount, pages, records, searchCount, sizeValue, total)
                }
            }

            override fun newArray(size: Int): Array<MediaInfoPageModel?> {
                // Returns an array of nulls of the requested length, like the Record and Share
                // creators.
                return arrayOfNulls(size)
            }
        }
    }
}
