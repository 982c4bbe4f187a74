package com.welmenia.media.platform.ui.activity

import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper

/**
 * 更新 BottomToolView 信息
 */
suspend fun ReportDetailActivity.updateBottomToolView(
    model: InteractiveModel,
    data: PlatformDetailModel,
) {

    // Destructures the model into counts (info) and the current user's state (interact).
    val (info, interact) = model

    // A fresh helper is created and set on each interactive update, using the same content type 5
    // as the detail screen.
    val bottomToolViewHelper = BottomToolViewHelper(this,
        data.id,
        data.content ?: "",
        5)

    binding.bottomView.setBottomToolViewHelper(bottomToolViewHelper)
    binding.bottomView.setViewStatus(
        interact.isLike,
        info.likeCount,
        isCanLike = data.isCanLike,
        commentCount = info.commentCount,
        isCanComment = data.isCanComment,
        isCollect = interact.isCollect
    )
    // The comment button only reloads the comment list; sharing reuses the detail's share info.
    binding.bottomView.initClickEvent(commentBlock = {
        mCommentManager.refresh()
    }, shareBlock = {
        shareContent(this@updateBottomToolView, data.id, 5,
            ShareModel(
                data.shareInfo?.shareUrl,
                data.shareInfo?.shareTitle,
                data.shareInfo?.shareImageUrl,
                data.shareInfo?.shareDescription
            ))
    })

}
