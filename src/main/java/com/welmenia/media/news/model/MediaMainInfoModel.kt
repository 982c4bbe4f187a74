/*
 * fansCount and likeCount are required while exposureCount may be null; isFans is a var so a
 * follow tap can flip it in place.
 */
package com.welmenia.media.news.model

/**
 * A media account's home page: header figures, follow state and its content groups.
 */
data class MediaMainInfoModel(
    val id: String,
    val institutionName: String?,
    val imageUrl: String?,
    val bgImageUrl: String?,
    val remark: String?,
    val grade: String?,
    val att: String?,
    val shareUrl: String?,
    val exposureCount: Long?,
    val fansCount: Long,
    val likeCount: Long,
    var isFans: Boolean,
    val isAnchorHomepage: Boolean,
    val listGroupNode: List<GroupNode>?,
) {
    /**
     * One content group of the account, with its id and display name.
     */
    data class GroupNode(val id: String, val name: String?)
}
