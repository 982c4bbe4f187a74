/*
 * Reacts to the result of posting a comment. On success it calls IntegralManager's
 * addIntegralComment for liveId, and on an error it shows a toast. Every other state is ignored.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.extensions.toast
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.utils.IntegralManager

/**
 * 处理发布评论状态
 */
internal suspend fun LivingDetailActivity.handleCommentState(commentState: UiState<String>) {
    when (commentState) {
        is UiState.Success -> IntegralManager().addIntegralComment(liveId)
        is UiState.Error -> {
            // The toast text comes from the state's toString.
            toast(commentState.toString())
        }
        else -> {}
    }
}

/**
 * Wraps the handler as a suspend lambda bound to the activity, for callers that need a function
 * value.
 */
internal fun onCommentState(activity: LivingDetailActivity): suspend (UiState<String>) -> Unit =
    { activity.handleCommentState(it) }
