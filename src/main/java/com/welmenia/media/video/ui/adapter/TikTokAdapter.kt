/*
 * Binds each VideoDetailModel into a full-page video row. A failed item shows only its error hint.
 * A loaded item gets its title, author, blurred cover, like, comment, share and collect controls,
 * plus a notice link whose text comes from the global Configuration. The collect toggle keeps its
 * state in a variable local to each convert call: the click handler sends that state to
 * DefaultRepository, and the callback overwrites it with the returned state.
 */
package com.welmenia.media.video.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadBlurImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.api.DefaultRepository
import com.welmenia.media.style.extensions.execute
import com.welmenia.media.style.extensions.formatNumberHandle
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.ui.dialog.BottomCommentDialog
import com.welmenia.media.style.ui.dialog.ResponsibilityDialog
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoItemTiktokBinding
import com.welmenia.media.video.model.VideoDetailModel

class TikTokAdapter : BaseQuickAdapter<VideoDetailModel, BaseViewHolder>(R.layout.video_item_tiktok) {

    /**
     * Not written by [convert]; each bound row keeps its own collect state in a local variable.
     */
    private var isCollect: Boolean = false

    override fun convert(holder: BaseViewHolder, item: VideoDetailModel) {
        val binding = VideoItemTiktokBinding.bind(holder.itemView)
        val isSuccess = item.isSuccess
        // Both visibilities are set on every bind, so a recycled view never shows content and
        // error together. The early return then skips all other binding for failed items.
        binding.rlContainer.visibility = if (isSuccess) View.VISIBLE else View.GONE
        binding.tvErrorHint.visibility = if (isSuccess) View.GONE else View.VISIBLE
        if (!isSuccess) return
        binding.tvTitle.text = item.title
        binding.tvName.text = item.author
        binding.ivCover.loadBlurImage(item.thumbUrl(), radius = 25f)

        val updateHelper = LikeUpdateHelper(context, item.id, item.title, 2)
        // Like status and count come through interactiveModel and are null when that model is
        // absent. initEvent gets item.isCanLike, and the update helper is attached after the view
        // is set up.
        val helper = LikeHelper(context, binding.llLike)
        helper.initView(
            7,
            item.interactiveModel?.status?.isLike(),
            item.interactiveModel?.statistics?.likeCount,
            binding.ivLike,
            binding.tvLikeNum,
            true
        )
        helper.initEvent(item.isCanLike)
        helper.setUpdateHelper(updateHelper)
        // commentCount may be null anywhere along the chain. When formatNumberHandle yields an
        // empty string, the label falls back to the plain comment text instead of a number.
        val comment = item.interactiveModel?.statistics?.commentCount?.toString().formatNumberHandle()
        binding.tvCommentNum.text = if (comment.isEmpty()) R.string.video_comment.toText() else comment
        binding.llComment.throttleClick {
            // If no Activity can be found from the view's context, the click does nothing.
            // Otherwise the dialog gets the item id, a non-null title and the item's comment and
            // like permissions.
            getActivity(it.context)?.run {
                BottomCommentDialog.showComment(
                    this, item.id, item.title.orEmpty(), item.isComment, item.isCanLike, 2
                )
            }
        }
        binding.llShare.throttleClick {
            getActivity(it.context)?.run {
                val shareModel = ShareModel(
                    item.shareUrl, item.shareTitle, item.shareImageUrl, item.shareDescription
                )
                shareTiktok(this, item.id, 2, shareModel)
            }
        }
        // Defaults to not collected when the status is absent. The click handler below captures
        // it, so it keeps this bind's latest state between clicks.
        var isCollect = item.interactiveModel?.status?.isCollect() ?: false
        binding.tvCollect.text = if (isCollect) {
            R.string.video_have_collection.toText()
        } else {
            R.string.video_collection.toText()
        }
        // The first bind sets a static icon. Later toggles go through execute instead, which takes
        // the lottie asset and the new checked state, with the white icon as the default image.
        binding.ivCollect.setImageResource(
            if (isCollect) R.mipmap.icon_video_cllection_orange_32_sel
            else R.mipmap.icon_video_cllection_white_32
        )

        binding.llCollect.throttleClick {
            val context = it.context
            // Passes this row's collect state; the callback writes the returned state back into
            // the same row-local variable.
            DefaultRepository.updateCollectStatus(
                context, item.id, item.title.orEmpty(), 2, isCollect
            ) {
                isCollect = it
                binding.tvCollect.text = if (isCollect) {
                    R.string.video_have_collection.toText()
                } else {
                    R.string.video_collection.toText()
                }
                binding.ivCollect.execute(
                    assetName = "lottie/collect_douyin.json",
                    checked = isCollect,
                    defaultImageRes = R.mipmap.icon_video_cllection_white_32
                )
            }
        }
        // Only displayMode 2 shows the full-screen entry; any other value hides it.
        binding.llFull.visibility = if (item.displayMode == 2) View.VISIBLE else View.GONE

        // 版权声明&免责声明
        var title = R.string.txt_responsibility.toText()
        val disclaimer = if (item.isMediaGroup) {
            Configuration.instance.disclaimer
        } else {
            title = R.string.str_copyright_notice.toText()
            Configuration.instance.copyrightNotice
        }
        // The row is shown and its click is set only when the chosen text is non-empty. The dialog
        // receives that same text and title.
        if (!disclaimer.isNullOrEmpty()) {
            binding.tvResponsibility.run {
                text = title
                visibility = View.VISIBLE
                throttleClick {
                    ResponsibilityDialog.show(it.context, disclaimer, title)
                }
            }
        }
    }

}
