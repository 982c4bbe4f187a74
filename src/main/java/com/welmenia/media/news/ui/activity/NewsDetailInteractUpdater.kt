/*
 * Fills the news detail bottom toolbar and read-count line from interaction data. interactModule
 * collects the view model's interaction flow, skips nulls and swallows errors, and builds a fresh
 * updater for each value. Each update rebinds the toolbar helper, the like, comment and collect
 * state, the click handlers and the read count. The updater reads and writes the activity's
 * binding, content id, comment manager and scroll fields, so the binding must exist before
 * collection starts.
 */
package com.welmenia.media.news.ui.activity

import android.view.View
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContentPoster
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * 更新互动数据
 */
internal class NewsDetailInteractUpdater(
    val activity: NewsDetailActivity,
    val model: NewsDetailModel
) {

    fun update(interactive: InteractiveModel) {
        // Destructuring separates the counts (likes, comments, views) from the current user's
        // liked and collected flags.
        val (interactiveData, interactiveLikedData) = interactive
        val bottomToolViewHelper = BottomToolViewHelper(
            activity,
            activity.mContentId,
            model.title,
            1
        )
        activity.binding.bottomView.setBottomToolViewHelper(bottomToolViewHelper)
        // Each like and comment count is paired with a model flag that says whether that action is
        // allowed for this article.
        activity.binding.bottomView.setViewStatus(
            interactiveLikedData.isLike(),
            interactiveData.likeCount,
            model.isCanLike,
            interactiveData.commentCount,
            model.isComment,
            interactiveLikedData.isCollect(),
        )

        // The three lambdas handle, in order, a comment refresh, the jump between the comment list
        // and the article, and poster sharing; the AI bot switch comes from global configuration.
        activity.binding.bottomView
            .initClickEvent(Configuration.instance.isAiBotOpen, {
                activity.mCommentManager.refresh()
            }, {
                // Each tap flips the flag. Going to the comments first saves scrollY into
                // scrollOffset, and the next tap scrolls back to the web view.
                activity. isClickedToComment = !activity.isClickedToComment
                if (activity.isClickedToComment) {
                    activity.  scrollOffset = activity.binding.scrollerLayout.scrollY
                    activity. binding.scrollerLayout.scrollToChild(activity.binding.tvAllComment)
                } else {
                    activity. binding.scrollerLayout.scrollToChild(
                        activity.binding.webView
                    )
                }
            }, {
                activity.shareContentPoster(
                    model.id, 1, ShareModel(
                        shareUrl = model.shareUrl,
                        shareTitle = model.shareTitle,
                        shareImageUrl = model.shareImageUrl,
                        shareDescription = model.shareDescription,
                        shareDigest = model.digest,
                        coverBigImageUrl = model.bigImageUrl,
                    ), true
                )
            })
        // Media group articles follow the group read-count switch and all others follow the
        // general one; GONE means the hidden row takes no layout space.
        activity.binding.tvReadCount.visibility = if (if (model.isMediaGroup) {
                Configuration.instance.groupReadDataShow()
            } else {
                Configuration.instance.readDataShow()
            }
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The view count is written even while the row is hidden, so a later visibility change
        // shows the current value.
        activity.binding.tvReadCount.setReadIcon(interactiveData.viewCount.toString())
    }
}

/** 拉取互动数据并刷新底栏；取不到时底栏保持原样 */
internal suspend fun interactModule(model: NewsDetailModel, activity: NewsDetailActivity) =
    activity.viewModel.getInteractionStatus(model.id).filterNotNull().catch { }
        .collectLatest { NewsDetailInteractUpdater(activity, model).update(it) }
