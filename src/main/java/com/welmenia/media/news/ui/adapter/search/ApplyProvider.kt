/*
 * Binds a user-posted search result, with author header, rich text, location and status row, and
 * optional media, and opens the post's details on click. The text is built with SpanUtils in a
 * fixed order: an optional clickable #label# that opens the platform label screen, an optional
 * bold title in fullwidth brackets, then the content, with title and content colored using the
 * search keyword. The media area shows a video when videoUrl is non-empty, otherwise a nine-grid
 * when accessoryList is non-empty, otherwise nothing. Each bound video player gets a helper tied
 * to the Lifecycle passed to the constructor.
 */
package com.welmenia.media.news.ui.adapter.search

import android.graphics.Typeface
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.R
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.ItemHeadlinesSearchBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.ItemVideoLifecycleHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil
import com.welmenia.media.utils.PathUtils

class ApplyProvider(private val keyword: String, private val lifecycle: Lifecycle) :
    BaseComponentItemProvider<SearchItemModel, ItemHeadlinesSearchBinding> () {

    override fun convert(binding: ItemHeadlinesSearchBinding, position: Int, item: SearchItemModel) {
        binding.ivHead.loadImage(
            item.userHeaderImage,
            placeholderId = R.mipmap.pic_login_avatar_def,
            errorId = R.mipmap.pic_login_avatar_def
        )
        binding.tvName.text = item.userName
        // Passing the current typeface with BOLD keeps the font family and only adds weight, and
        // the same is done for the time.
        binding.tvName.setTypeface(binding.tvName.typeface, Typeface.BOLD)
        binding.tvTime.text = item.createTime?.formatTime()
        binding.tvTime.setTypeface(binding.tvTime.typeface, Typeface.BOLD)
        // In SpanUtils each setBold styles the segment appended just before it, so the two
        // brackets and the title are each made bold separately.
        SpanUtils().apply {
            if(!item.label.isNullOrEmpty()){
                val label = "#${item.label}#"
                // The label span uses the primary color without underline, and tapping it opens
                // the label screen with the label name, a fixed int jumpType of 1 and the label
                // id.
                append(label).setClickSpan(SkinTheme.colorPrimary(), false) {
                    startPlatformLabel {
                        withString("jumpTitle", item.label) //名称
                        withInt("jumpType", 1) //跳转类型
                        withString("labelId", item.labelId) //标签id
                    }
                }
            }
            if(!item.title.isNullOrEmpty()){
                append("\u3010")
                setBold()
                append(KeywordUtil.getColorString(item.title, keyword, SkinTheme.colorPrimary()))
                setBold()
                append("\u3011")
                setBold()
            }
            // The content is always appended, even when label and title are both empty.
            append(KeywordUtil.getColorString(item.content, keyword, SkinTheme.colorPrimary()))
        }.create().apply {
            binding.tvContent.bind(item)
            binding.tvContent.setContent(this)
            binding.tvContent.spannableViewColor()
            binding.tvContent.spannableViewClicked()
        }

        // The outer row shows if either field is present. For example, an empty location with a
        // non-empty handleStatus shows the row but hides the location part.
        binding.rootApply.isVisible = !item.location.isNullOrEmpty() || !item.handleStatus.isNullOrEmpty()
        binding.rootLocation.isVisible = !item.location.isNullOrEmpty()
        binding.tvLocation.text = item.location
        binding.tvStatus.handleStatusColor(
            isVisibleStatus = true,
            showStatus = item.showStatus,
            department = item.groupName,
            isApply = true
        )

        if (!item.videoUrl.isNullOrEmpty()) {
            binding.videoPlayer.isVisible = true
            binding.nineGridView.isVisible = false
            // Mode 2 selects the horizontal size, and any other value, null included, selects the
            // vertical size. The nine-grid branch uses the same rule.
            if (item.platformThumbDisplayMode == 2) {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            }
            binding.videoPlayer.setRadius(4f.dp2px())
            // A new helper is made on each bind, keyed by the item id and bound to the provider's
            // lifecycle.
            val helper = ItemVideoLifecycleHelper(item.id, binding.videoPlayer)
            helper.bindLifecycle(lifecycle)
            // The item id is used both as the view's play tag and as the builder's play tag,
            // alongside the adapter position.
            binding.videoPlayer.playTag = item.id
            // context!! throws if the provider has no context when convert runs.
            GSYVideo.initEmptyVideoPlayerWithBuilder(context!!, item.shotImageUrl, item.horizontalOrVertical) {
                setPlayTag(item.id)
                // Playback uses the path resolved by PathUtils, while the preview below receives
                // the raw videoUrl.
                setUrl(PathUtils.absolutePath(item.videoUrl))
                setVideoTitle(item.title)
                setPlayPosition(position)
            }.build(binding.videoPlayer)
            // The preview is attached only when the context resolves to an activity.
            context?.getActivity()?.let {
                binding.videoPlayer.previewVideo(it, item.shotImageUrl, item.videoUrl)
            }
        } else if (item.accessoryList.isNullOrEmpty().not()) {
            binding.nineGridView.isVisible = true
            binding.videoPlayer.isVisible = false
            // The adapter is built from accessoryUrls, while the visibility check and the preview
            // use accessoryList.
            binding.nineGridView.setAdapter(NineGridImageAdapter(context!!, item.accessoryUrls))
            if (item.platformThumbDisplayMode == 2) {
                binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
            }
            binding.nineGridView.previewModel(context?.getActivity(), item.accessoryList)
        } else {
            // With no video and no accessories, both media views are hidden so a reused binding
            // shows no stale media.
            binding.nineGridView.isVisible = false
            binding.videoPlayer.isVisible = false
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: SearchItemModel) {
        // Details open with the fixed codes "2" and "25" and the item id, and the jump title is
        // the content text rather than the title.
        startDetails(
            itemView.context,
            "2",
            "25",
            item.id,
            jumpTitle = item.content,
            batchCode = item.batchCode
        )
    }
}
