/*
 * Holds one comment or reply, with its reply target, attachments, moderation status and menu
 * state. It is passed between Android components through a hand-written Parcelable implementation.
 * writeToParcel writes the constructor properties in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so any added or reordered property
 * must change both together. Nullable numbers and objects are stored as a 0/1 presence int,
 * followed by the value only when it is present.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable
import com.welmenia.media.basiclib.R
import com.welmenia.media.expandabletextview.model.ExpandableStatusFix
import com.welmenia.media.expandabletextview.model.StatusType
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.widget.mask.BaseMenuItem
import com.welmenia.media.utils.UserSaved

/**
 * Only these constructor properties take part in the generated equals, hashCode and copy, and only
 * they are parcelled; mStatus is declared in the body, so it is neither compared nor parcelled.
 */
data class CommentList(
    var commentId: String,//评论ID
    var content: String,//评论内容；如果是回复别人的，则格式为：@用户名：评论内容
    var contentId: String,//素材  文章ID
    var createTime: String?,//评论时间
    var feedbackSourceCommentInfo: String?,//回复别人的评论内容
    var feedbackSourceIsExist: Int?,//回复别人的评论已删除或屏蔽，0：已删除或屏蔽；1：正常显示
    var feedbackUserHeadUrl: String?,//被回复的用户的头像
    var feedbackUserId: String?,//被回复的用户ID
    var feedbackUserName: String?,//被回复的用户名
    var feedbackAiCommentType: Int?,//被回复用户为AI类型，0否1是
    var isAuthorized: Int,//作者是否认证
    var feedbackUserIsAuthorized: Int?,//被回复用户作者是否认证
    var parentId: String?,//被回复的ID
    var replyInfoCommentPage: ReplyInfoCommentPage?,//非第一层评论数据
    var topFlag: String?,//是否置顶 1置顶
    var topId: String,//置顶评论ID
    var totalFeedBack: String,//回复数量
    var totalLike: String?,//点赞数量
    var userHeaderImage: String?,//评论用户头像
    var userId: String,//评论用户Id
    var userName: String,//评论用户名
    var isLike: Int,//是否喜欢：0否 1是
    var replySourceIsFeedbackFlag: Int?,//解说回复；0否 1是 2 问答审核通过
    var questionReplyAnnexList: List<Accessory>?,//附件列表
    var isLongClick: Boolean,
    var isShowOperation: Int,//界面显示的操作菜单标示，-1：未执行展开；0：未展开；1：已展开
    var attribution: String?,
    var statusId: Int,  //状态（1.待审核 2.正常 3.已屏蔽 4.删除）
    val statusDesc: String,//状态为正常的筛选项文字描述
    val aiCommentType: Int?,//用户类型 0:真人 1：AI生成
    ) : BaseMenuItem(), Parcelable, ExpandableStatusFix {

    /**
     * An unset status reads as STATUS_EXPAND, so a new or unparcelled comment starts expanded.
     */
    override fun getStatus(): StatusType = mStatus ?: StatusType.STATUS_EXPAND

    override fun setStatus(value: StatusType?) {
        mStatus = value
    }

    var mStatus: StatusType? = null
    /**
     * Only 1 reads as true, and the setter writes back 1 or 0, so isLike and isLiked stay in step.
     */
    var isLiked: Boolean
        get() = isLike == 1
        set(value) {
            isLike = if (value) 1 else 0
        }

    val isFeedbackUserIsAuthorized: Boolean
        get() = feedbackUserIsAuthorized == 1

    val isFeedbackSourceIsExist: Boolean
        get() = feedbackSourceIsExist == 1

    val isReplySourceIsFeedbackFlag: Boolean
        get() = replySourceIsFeedbackFlag == 1

    /**
     * Falls back to the string resource text only when attribution is null; an empty string is
     * returned unchanged.
     */
    val attr: String
        get() = attribution ?: R.string.str_unknown_text.toText()

    /**
     * A null attachment list yields an empty list, so callers need no null check.
     */
    fun getAccessoryUrls(): List<String> =
        questionReplyAnnexList?.map { it.url() } ?: emptyList()

    /**
     * True only when topFlag is exactly "1"; null, empty or any other value is false.
     */
    val isTop: Boolean get() {
        return !topFlag.isNullOrEmpty() && topFlag == "1"
    }

    /**
     * Only comments with statusId 2 support the mask menu; pending, blocked or deleted ones do
     * not.
     */
    override fun isSupportMask() = this.statusId == 2

    /**
     * Matches against the saved current user id to mark the user's own comments.
     */
    override fun isMyselfContent(): Boolean {
        return userId == UserSaved.userId
    }

    val authorized get() = isAuthorized == 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(commentId)
        parcel.writeString(content)
        parcel.writeString(contentId)
        parcel.writeString(createTime)
        parcel.writeString(feedbackSourceCommentInfo)
        // For example, a value of 0 writes 1 then 0, while null writes a single 0; the reader uses
        // that first int to decide whether a second int follows.
        feedbackSourceIsExist?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(feedbackUserHeadUrl)
        parcel.writeString(feedbackUserId)
        parcel.writeString(feedbackUserName)

        feedbackAiCommentType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(isAuthorized)
        feedbackUserIsAuthorized?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(parentId)
        // The nested page writes its fields right after the flag, so its reader must consume
        // exactly what its writer produced, or every later field shifts.
        replyInfoCommentPage?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(topFlag)
        parcel.writeString(topId)
        parcel.writeString(totalFeedBack)
        parcel.writeString(totalLike)
        parcel.writeString(userHeaderImage)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeInt(isLike)

        replySourceIsFeedbackFlag?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)


        // Written as a presence flag, then the item count, then each Accessory in order; an empty
        // list writes 1 and 0 and reads back as an empty list, not null.
        questionReplyAnnexList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (accessory in it) accessory.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // Booleans travel as ints, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isLongClick) 1 else 0)
        parcel.writeInt(isShowOperation)
        parcel.writeString(attribution)
        parcel.writeInt(statusId)
        parcel.writeString(statusDesc)

        aiCommentType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CommentList> {
        /**
         * Kotlin evaluates arguments left to right, so each read lines up with its constructor
         * parameter and with the matching write. Non-null String parameters use !!, so a null at
         * those positions throws instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel): CommentList {
            return CommentList(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ReplyInfoCommentPage.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else arrayListOf<Accessory>().apply {
                    // The count written before the items decides how many Accessory objects are
                    // read.
                    repeat(parcel.readInt()) {
                        add(Accessory.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<CommentList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentList> = Creator()
    }
}
