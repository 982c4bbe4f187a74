/*
 * Small handlers for the block, history and message-centre list view models. Each error handler
 * shows the error state and each completion handler calls refreshComplete, whatever throwable or
 * collector it receives.
 */
package com.welmenia.media.center.viewmodels

import com.welmenia.media.center.model.BlockModel
import com.welmenia.media.center.model.MessageModel
import kotlinx.coroutines.flow.FlowCollector

/** 拉黑/屏蔽列表请求失败：显示错误页 */
internal fun BlockBlackViewModel.onRequestError(): suspend FlowCollector<BlockModel>.(Throwable) -> Unit = { showError() }

/** 拉黑/屏蔽列表请求结束：结束刷新和加载更多 */
internal fun BlockBlackViewModel.onRequestCompletion(): suspend FlowCollector<BlockModel>.(Throwable?) -> Unit = { refreshComplete() }

/**
 * Takes no throwable, so the cause of the failure is dropped.
 */
internal fun HistoryListViewModel.catchHistoryList() = showError()

internal fun HistoryListViewModel.completeHistoryList() = refreshComplete()

/**
 * The throwable is accepted but not inspected; every failure shows the same error state.
 */
internal fun MessageCenterViewModel.messageListErrorHandler(throwable: Throwable) = showError()

/**
 * The collector is never read.
 */
@Suppress("UNUSED_PARAMETER")
internal fun MessageCenterViewModel.messageListCompletionHandler(collector: FlowCollector<MessageModel>) = refreshComplete()
