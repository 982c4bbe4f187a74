/*
 * Holds one record of counters, content and feedback fields, plus two mutable flags, and turns its
 * total like count into display text.
 */
package com.welmenia.media.style.model

/**
 * Only isEdit and choosed can change, and because they sit in the primary constructor, equals,
 * hashCode and copy include them too.
 */
data class LikeStatusModel(
    val collectCount: Int,
    val collectCountVirtual: Int,
    val commentCount: Int,
    val commentCountVirtual: Int,
    val createTime: String,
    val createUser: String,
    val id: String,
    val likeCount: Int,
    val likeCountVirtual: Int,
    val relayCount: Int,
    val relayCountVirtual: Int,
    val updateTime: String,
    val updateUser: String,
    val viewCount: Int,
    val viewCountVirtual: Int,
    val totalLike: Int,

    val content: String,
    val contentAuthor: String,
    val contentId: String,
    val contentImage: String?,
    val contentTitle: String?,
    val display: Int,
    val feedbackUserHeadUrl: String?,
    val feedbackUserId: String?,
    val feedbackUserName: String?,
    val isAuthorized: Int,
    val isFeedback: Boolean,
    val parentId: String,
    val sort: Int,
    val status: Int,
    val topId: String,
    val totalFeedBack: Int,
    val type: Int,
    val userHeaderImage: String?,
    val userId: String,
    val userMobile: String,
    val userName: String?,

    var isEdit: Boolean,
    var choosed: Boolean,
) {

    /**
     * Gives totalLike as plain digits when it is above zero and an empty string otherwise, so 12
     * yields "12" while 0 or -3 yields "".
     */
    val formatLikeCount: String
        get() = if (totalLike > 0) {
            "${totalLike}"
        } else {
            ""
        }
}
