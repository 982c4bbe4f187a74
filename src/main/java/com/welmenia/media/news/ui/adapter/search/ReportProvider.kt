/*
 * Binds one search result row for a user post: author avatar, bold name and time, location,
 * status, tags and an expandable text body, then at most one media area. The keyword and lifecycle
 * given to the constructor apply to every bound item. The keyword colors the content text, and the
 * lifecycle is bound to each video row's helper. The expand link in the body and a tap on the row
 * both open details with the same "2", "26", id, content and batchCode arguments.
 */
package com.welmenia.media.news.ui.adapter.search

import android.graphics.Typeface
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.ItemHeadlinesSearchBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.extensions.showTags
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.ItemVideoLifecycleHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil
import com.welmenia.media.utils.PathUtils

class ReportProvider(private val keyword: String, private val lifecycle: Lifecycle) :
    BaseComponentItemProvider<SearchItemModel, ItemHeadlinesSearchBinding>() {
    override fun convert(
        binding: ItemHeadlinesSearchBinding,
        position: Int,
        item: SearchItemModel
    ) {
        binding.ivHead.loadImage(
            item.userHeaderImage,
            com.welmenia.media.style.R.mipmap.pic_login_avatar_def,
            com.welmenia.media.style.R.mipmap.pic_login_avatar_def
        )
        binding.tvName.text = item.userName
        // Passing the current typeface keeps its family and only adds bold; tvTime gets the same
        // treatment.
        binding.tvName.setTypeface(binding.tvName.typeface, Typeface.BOLD)
        binding.tvTime.text = item.createTime?.formatTime()
        binding.tvTime.setTypeface(binding.tvTime.typeface, Typeface.BOLD)
        // Falls back to "IP " plus attr when location is null or empty, so an empty location with
        // attr "X" shows "IP X".
        binding.tvLocation.text =
            if (item.location.isNullOrEmpty()) {
                "IP ${item.attr}"
            } else {
                item.location
            }
        binding.tvStatus.handleStatusColor(
            false,
            item.showStatus,
            item.groupName
        )
        binding.tvTags.showTags(item.tags)
        binding.tvContent.run {
            bind(item)
            setContent(
                SpanUtils().run {
                    // When present, the label goes first, wrapped in # marks: label "Roads" makes
                    // the text begin with "#Roads#". Its click span opens the platform label page
                    // with jumpTitle, jumpType 2 and labelId.
                    if (!item.label.isNullOrEmpty()) {
                        append("#${item.label}#")
                            .setClickSpan(SkinTheme.colorPrimary(), false, { _ ->
                                startPlatformLabel{
                                    this.withString("jumpTitle",item.label)
                                        .withInt("jumpType",2)
                                        .withString("labelId",item.labelId)
                                }
                            })
                    }
                    // Content is appended after the label in the same builder, so create() returns
                    // one spannable holding both.
                    append(KeywordUtil.getColorString(item.content, keyword, SkinTheme.colorPrimary()))
                    create()
                }
            )
            spannableViewColor()
            spannableViewClicked()
            setExpandString(toText(com.welmenia.media.style.R.string.all_content))
            // The expand click opens the same details target as onItemClick, so expanding the text
            // and tapping the row lead to one place.
            setExpandOrContractClickListener({ view ->
                startDetails(
                    this@ReportProvider.context!!, "2", "26", item.id,
                    jumpTitle = item.content, batchCode = item.batchCode
                )
            }, false)
        }

        // Video takes precedence over images. A non-empty videoUrl shows the player and hides the
        // grid even if accessoryList has entries, and with neither, both views are hidden. Each
        // branch sets both views because a reused row may still show the previous item's media.
        if (item.videoUrl.isNullOrEmpty()) {
            if (item.accessoryList.isNullOrEmpty()) {
                binding.nineGridView.isGone = true
                binding.videoPlayer.isGone = true
            } else {
                binding.nineGridView.isVisible = true
                binding.videoPlayer.isGone = true

                binding.nineGridView.setAdapter(
                    NineGridImageAdapter(context!!, item.accessoryUrls))
                // Mode 2 selects the horizontal size and any other value the vertical one; the
                // video branch below makes the same choice.
                if (item.platformThumbDisplayMode == 2) {
                    binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
                } else {
                    binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
                }
                binding.nineGridView.previewModel(context?.getActivity(), item.accessoryList)
            }
        } else {
            binding.nineGridView.isGone = true
            binding.videoPlayer.isVisible = true

            if (item.platformThumbDisplayMode == 2) {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)

            }
            binding.videoPlayer.setRadius(4f.dp2px())
            // A helper is created on each bind, tied to this item's id and player and bound to the
            // lifecycle passed to the provider.
            ItemVideoLifecycleHelper(item.id, binding.videoPlayer).run {
                bindLifecycle(lifecycle)
            }
            // The view's playTag and the builder's tag both use item.id, and the play position is
            // this bind's adapter position.
            binding.videoPlayer.playTag = item.id
            GSYVideo.initEmptyVideoPlayerWithBuilder(
                context!!,
                item.shotImageUrl,
                item.horizontalOrVertical
            ) {
                setPlayTag(item.id)
                // Playback uses videoUrl after PathUtils.absolutePath, while previewVideo below
                // receives the raw videoUrl.
                setUrl(PathUtils.absolutePath(item.videoUrl))
                setVideoTitle(item.title)
                setPlayPosition(position)
            }.build(binding.videoPlayer)
            // Preview is set up only when the context resolves to an activity; otherwise this step
            // is skipped.
            this.context?.getActivity()
                ?.let { binding.videoPlayer.previewVideo(it,item.shotImageUrl, item.videoUrl) }

        }
    }

    override fun onItemClick(itemView: View, position: Int, item: SearchItemModel) {
        startDetails(itemView.context, "2", "26", item.id, jumpTitle = item.content, batchCode = item.batchCode)
    }
}
