/*
 * Binds a report's interaction state to the detail page's bottom toolbar. The extension on
 * PlatformDetailModel collects interaction status from DefaultApi only while the owner is at least
 * started. collectLatest cancels an unfinished block when a newer InteractiveModel arrives, and
 * the catch drops upstream failures. The activity extension pushes each InteractiveModel into
 * binding.bottomView.
 */
package com.welmenia.media.platform.ui.activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * 更新 BottomToolView 信息
 */
suspend fun ReportDetailActivity.updateBottomToolView(
    model: InteractiveModel,
    data: PlatformDetailModel,
) {

    // Counts such as likes and comments come from info, while the liked and collected flags come
    // from interact.
    val (info, interact) = model

    // A fresh helper is built on every emission, so the bottom view's previous helper is replaced
    // each time.
    val bottomToolViewHelper = BottomToolViewHelper(this,
        data.id,
        data.content ?: "",
        5)

    binding.bottomView.setBottomToolViewHelper(bottomToolViewHelper)
    binding.bottomView.setViewStatus(
        interact.isLike(),
        info.likeCount,
        canLike = data.isCanLike,
        commentCount = info.commentCount,
        canComment = data.isCanComment,
        isCollect = interact.isCollect()
    )
    // Click handlers are reinstalled per emission. The comment action only refreshes
    // mCommentManager, so onCreate must have assigned it already.
    binding.bottomView.initClickEvent(commentAction = {
        mCommentManager.refresh()
    }, shareAction = {
        shareContent(this@updateBottomToolView, data.id, 5,
            ShareModel(
                data.shareInfo?.shareUrl,
                data.shareInfo?.shareTitle,
                data.shareInfo?.shareImageUrl,
                data.shareInfo?.shareDescription
            ))
    })

}

/**
 * 互动状态（点赞、收藏、评论数）：owner 可见时收集，每次更新交给 block
 */
suspend fun PlatformDetailModel.collectInteractiveModel(
    owner: LifecycleOwner,
    block: suspend (InteractiveModel) -> Unit
) = DefaultApi.getInteractionStatus(id).flowWithLifecycle(owner.lifecycle).catch { }.collectLatest { block(it) }
