/*
 * Integer codes classifying a comment's role in AI interaction.
 */
package com.welmenia.media.style

object AICommentType {
    const val NORMAL = 0 // 普通评论
    const val QUESTION_FOR_AI = 1 // 提问AI
    const val AI_REPLY = 2 // AI回复
}
