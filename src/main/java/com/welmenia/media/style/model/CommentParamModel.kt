/*
 * Carries the fields of a comment submission. The two shorter constructors always set display to 2
 * and let aiCommentType default to 0 instead of null.
 */
package com.welmenia.media.style.model

data class CommentParamModel(
        val content: String,
        val contentId: String,
        val sourceName: String,
        val type: Int,
        val userId: String,
        val topId: String?,
        val parentId: String?,
        val feedbackUserId: String?,
        val display: Int,
        val aiCommentType:Int?
) {
    /**
     * Top-level form: topId, parentId and feedbackUserId all become null.
     */
    constructor(content: String, contentId: String, sourceName: String, type: Int, userId: String,aiCommentType:Int=0) : this(
            content, contentId, sourceName, type, userId, null, null, null, 2,aiCommentType
    )

    /**
     * Reply form: keeps the thread ids given and only fixes display at 2.
     */
    constructor(content: String, contentId: String, sourceName: String, type: Int, userId: String, topId: String?, parentId: String?, feedbackUserId: String?,aiCommentType:Int=0) : this(
            content, contentId, sourceName, type, userId, topId, parentId, feedbackUserId, 2,aiCommentType
    )
}
