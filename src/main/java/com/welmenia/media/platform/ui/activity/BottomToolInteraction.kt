/*
 * Keeps the detail screen's bottom tool bar in step with the post's interaction status.
 * loadBottomToolInteractive collects the status flow for the post id. For each emission it builds
 * a BottomToolInteraction that pushes like, comment and collect state into host.binding.bottomView
 * and wires the bar's comment and share clicks. An error from the flow ends collection with the
 * bar left as it was.
 */
package com.welmenia.media.platform.ui.activity

import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

internal class BottomToolInteraction (private val host:SocialDetailActivity,private val data:PlatformDetailModel){

    /**
     * Each call builds and sets a new helper and registers the click handlers again, so every
     * status emission rebinds the whole bar from the latest statistics and status.
     */
    fun handle(model:InteractiveModel){
        val (statistics, status) = model
        val helper = BottomToolViewHelper(host,data.id,data.content ?: "",31)
        host.binding.bottomView.setBottomToolViewHelper(helper)
        host.binding.bottomView.setViewStatus(status.isLike(),statistics.likeCount,data.isCanLike,statistics.commentCount,data.isCanComment,status.isCollect())
        host.binding.bottomView.initClickEvent(false,{
            host.mCommentManager.refresh()
        },null,{
            shareContent(host,data.id,31,ShareModel(data.shareInfo?.shareUrl,data.shareInfo?.shareTitle,data.shareInfo?.shareImageUrl,data.shareInfo?.shareDescription))
        })
    }

}

/** 底部互动栏随互动状态更新 */
internal suspend fun loadBottomToolInteractive(data: PlatformDetailModel, host: SocialDetailActivity) =
    DefaultApi.getInteractionStatus(data.id).catch { }.collectLatest { BottomToolInteraction(host, data).handle(it) }
