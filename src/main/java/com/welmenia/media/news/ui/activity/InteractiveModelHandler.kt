/*
 * Applies one interactive model to the detail screen's bottom toolbar. It installs a fresh toolbar
 * helper for the item, sets the like, comment and collect state together with the item's
 * permission flags, and wires the clicks. Input and comment actions both reload the comment list,
 * and share sends the item's share fields.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.news.model.HeadLineDetailModel
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper

internal fun handleInteractiveModel(
    activity: HeadLineDetailActivity,
    data: HeadLineDetailModel,
    model: InteractiveModel
) {
    // Destructures the model positionally, so the first component is read as statistics and the
    // second as status.
    val (statistics, status) = model
    activity.binding.bottomView.setBottomToolViewHelper(
        BottomToolViewHelper(
            activity, data.id, data.title
                ?: "", 23
        )
    )
    activity.binding.bottomView.setViewStatus(
        status.isLike(), statistics.likeCount, data.isCanLike,
        statistics.commentCount, data.isCanComment, status.isCollect()
    )
    activity.binding.bottomView.initClickEvent(
        inputAction = { activity.mCommentManager.refresh() },
        commentAction = { activity.mCommentManager.refresh() },
        shareAction = {
            shareContent(
                activity,
                data.id,
                23,
                ShareModel(data.shareUrl, data.shareTitle, data.shareImageUrl, data.shareDescription)
            )
        }
    )
}
