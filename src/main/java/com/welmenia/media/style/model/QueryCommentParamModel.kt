/*
 * Plain mutable holder of a comment id, content id and display-checking flag.
 */
package com.welmenia.media.style.model

data class QueryCommentParamModel(
    var commentId :String?,
    var contentId :String?,
    var isDisplayChecking :Boolean
)
