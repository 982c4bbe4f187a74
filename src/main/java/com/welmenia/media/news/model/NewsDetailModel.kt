package com.welmenia.media.news.model

import android.os.Parcel
import android.os.Parcelable
import com.welmenia.media.utils.PathUtils

/**
 * id and title are non-null, and createFromParcel enforces this with !!. A parcel written with a
 * null in either slot throws when it is read.
 */
data class NewsDetailModel(
        val author: String?,
        val check: String?,
        val commentCount: String?,
        val createTime: String?,
        val groupId: String?,        //自媒体ID
        val groupImageUrl: String?,  //自媒体LOGO
        var groupIsFans: Boolean,        //是否关注自媒体
        val groupName: String?,      //自媒体名称
        val groupRemark: String?,    //自媒体简介
        val id: String,     //新闻ID
        val isCollect: Boolean,  //是否收藏
        val isComment: Boolean,  //是否开启评论
        val canLike: Boolean? = true, //新闻是否可以点赞
        val isLike: Boolean,     //是否喜欢
        val likeCount: String?,   //新闻点赞数
        val newsImageUrls: List<String>?,   //新闻封面图
        val publishTime: String?,   //新闻发布时间
        val shareImageUrl: String?,    //分享图片地址
        val shareTitle: String?,    //分享标题
        val shareUrl: String?,    //分享地址
        val staticUrl: String?,  //新闻静态化页面地址
        val title: String,      //新闻标题
        val topAudioUrl: String?,    //PGC顶部音频地址
        val topCover: String?,  //新闻顶部封面
        val topVideoTitle: String?,    //视频标题
        val topVideoUrl: String?,    //PGC顶部视频地址
        val videoUrl: String?,    //新闻顶部视频地址
        val viewCount: String?,  //新闻浏览数
        val shareDescription: String?,    //分享摘要
        val jobObject: List<EditorJobObject>?,    //编辑信息
        val batchCode: String?,    // 配置单ID(稿件优质内容标识)
        val attachmentObject: List<Attachment>?,    //新闻附件
        val copyrightNotice: String?,    //新闻版权申明
        val digest: String? //新闻摘要
) : Parcelable {

    //内容详情H5
    val contentUrl: String? get() = if (staticUrl.isNullOrEmpty()) null else PathUtils.absolutePath(staticUrl)

    // Blank or null groupId means the news has no self-media group.
    val isMediaGroup: Boolean get() = !groupId.isNullOrEmpty()

    // A missing canLike counts as likeable, just like the constructor default.
    val isCanLike: Boolean get() = canLike ?: true

    //单图
    val minImageUrl: String? get() = newsImageUrls?.getOrNull(0)

    //多图
    val bigImageUrl: String? get() = newsImageUrls?.getOrNull(1)
    // Indexes 0 to 4 are fixed slots in newsImageUrls. getOrNull gives null when the list is
    // shorter, e.g. a list of 3 has no secondMultiImageUrl.
    val firstMultiImageUrl: String? get() = newsImageUrls?.getOrNull(2)
    val secondMultiImageUrl: String? get() = newsImageUrls?.getOrNull(3)
    val threeMultiImageUrl: String? get() = newsImageUrls?.getOrNull(4)

    // A new list is built on every access, so changes made to the returned list are not kept in
    // this object.
    val editorJobObject: MutableList<EditorJobObject>
        get() {
            val tmpList = mutableListOf<EditorJobObject>()
            // Entries with a blank jobName or blank members are dropped, so the result may be
            // shorter than jobObject or empty. It is never null.
            jobObject?.filter { !it.jobName.isNullOrBlank() && !it.members.isNullOrBlank() }?.forEach {
                // A members value of "a,b,c" becomes "a、b,c" style output with every comma
                // replaced, e.g. "a、b、c".
                val members = it.members?.replace(",", "、")
                tmpList.add(EditorJobObject(jobName = it.jobName, members = members))
            }
            return tmpList
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsDetailModel> = Creator()
    }

    class Creator : Parcelable.Creator<NewsDetailModel> {
        override fun newArray(size: Int): Array<NewsDetailModel?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): NewsDetailModel {
            return NewsDetailModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        // The count read here decides how many EditorJobObject entries are pulled
                        // from the parcel. A count that disagrees with the writer misaligns every
                        // field after it.
                        parcel.readInt().run {
                            mutableListOf<EditorJobObject>().apply {
                                repeat(this@run) { add(kotlinx.parcelize.parcelableCreator<EditorJobObject>().createFromParcel(parcel)) }
                            }
                        }
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        parcel.readInt().run {
                            mutableListOf<Attachment>().apply {
                                repeat(this@run) { add(Attachment.CREATOR.createFromParcel(parcel)) }
                            }
                        }
                    },
                    parcel.readString(),
                    parcel.readString()
            )
        }
    }

    override fun describeContents(): Int = 0

    // Field order here must match createFromParcel exactly, because the parcel holds no names.
    // Adding, removing or reordering a field on one side shifts every later read.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(author)
        dest.writeString(check)
        dest.writeString(commentCount)
        dest.writeString(createTime)
        dest.writeString(groupId)
        dest.writeString(groupImageUrl)
        dest.writeInt(if (groupIsFans) 1 else 0)
        dest.writeString(groupName)
        dest.writeString(groupRemark)
        dest.writeString(id)
        dest.writeInt(if (isCollect) 1 else 0)
        dest.writeInt(if (isComment) 1 else 0)
        // Nullable Boolean takes a presence flag and then the value, so null, true and false all
        // survive the trip. createFromParcel reads the flag before the value.
        if (canLike == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (canLike) 1 else 0)
        }
        dest.writeInt(if (isLike) 1 else 0)
        dest.writeString(likeCount)
        dest.writeStringList(newsImageUrls)
        dest.writeString(publishTime)
        dest.writeString(shareImageUrl)
        dest.writeString(shareTitle)
        dest.writeString(shareUrl)
        dest.writeString(staticUrl)
        dest.writeString(title)
        dest.writeString(topAudioUrl)
        dest.writeString(topCover)
        dest.writeString(topVideoTitle)
        dest.writeString(topVideoUrl)
        dest.writeString(videoUrl)
        dest.writeString(viewCount)
        dest.writeString(shareDescription)
        // A null list is written as a single 0, and a list of n items as 1, then n, then each
        // item. An empty list is written as 1, 0, so null and empty stay distinct after reading.
        if (jobObject == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(jobObject.size)
            jobObject.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(batchCode)
        if (attachmentObject == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(attachmentObject.size)
            attachmentObject.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(copyrightNotice)
        dest.writeString(digest)
    }
}
