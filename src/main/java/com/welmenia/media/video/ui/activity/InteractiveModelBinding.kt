/*
 * Binds the bottom toolbar of the video detail screen to one video's interaction data. The
 * InteractiveModel is split into statistics and status, and these feed the like, comment and
 * collect display of binding.bottomView. Taps on the input and comment buttons both reload the
 * activity's comment list through mCommentManager, so that manager must already be set. The share
 * button sends the video's four share fields to shareContent.
 */
package com.welmenia.media.video.ui.activity

import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import com.welmenia.media.video.model.VideoDetailModel

/**
 * @Description: 收藏与点赞
 */
internal fun VideoDetailActivity.bindInteractiveModel(
    videoModel: VideoDetailModel,
    interactive: InteractiveModel
) {
    val (statistics, status) = interactive
    // A null title is passed on as an empty string, so the helper always gets a non-null title.
    val bottomToolViewHelper = BottomToolViewHelper(
        this,
        videoModel.id, videoModel.title ?: "",
        2
    )
    binding.bottomView.setBottomToolViewHelper(bottomToolViewHelper)
    binding.bottomView.setViewStatus(
        status.isLike(),
        statistics.likeCount,
        videoModel.isCanLike,
        statistics.commentCount,
        videoModel.isComment,
        status.isCollect()
    )
    binding.bottomView.initClickEvent(
        inputAction = {
            mCommentManager.refresh()
        },
        commentAction = {
            mCommentManager.refresh()
        },
        shareAction = {
            shareContent(
                this,
                videoModel.id,
                2,
                ShareModel(videoModel.shareUrl, videoModel.shareTitle, videoModel.shareImageUrl, videoModel.shareDescription)
            )
        }
    )
}
