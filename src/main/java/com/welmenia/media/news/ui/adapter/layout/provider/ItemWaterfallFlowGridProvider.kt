/*
 * Binds one waterfall grid cell from the item's singleModel and routes taps on it. convert fills
 * in the cover, the title and an optional count row. It then picks a media badge by
 * jumpContentType and shows either the hot view or the top tag. onItemClick sends jumpContentType
 * "2" to startVideoSingleTikTok and every other type to intro. Each visibility toggle is set in
 * both of its branches, so what a cell shows depends only on the current item.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View

import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.databinding.NewsItemWaterfallFlowGridBinding
import com.welmenia.media.news.ui.intro
import com.welmenia.media.provider.video.startVideoSingleTikTok
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.formatNumberCompat
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * columnId and columnName play no part in binding; they are only passed to intro when a cell whose
 * type is not "2" is tapped.
 */
class ItemWaterfallFlowGridProvider(
    private val columnId: String?,
    private val columnName: String?,
) : BaseComponentItemProvider<ComponentStyleModel, NewsItemWaterfallFlowGridBinding>() {

    override fun convert(
        binding: NewsItemWaterfallFlowGridBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        // With a null singleModel nothing below runs, and the cell's views are left as they were.
        item.singleModel?.apply {

            binding.ivPic.loadImage(
                minImageUrl,
                com.welmenia.media.news.R.mipmap.pic_placeholder_16_9,
                com.welmenia.media.news.R.mipmap.pic_placeholder_16_9
            )

            binding.tvContent.text = title

            //是否显示数量（列表显示数量）
            if (item.propValue?.showDisplayCountType != false && jumpContentType != "15") {
                binding.llCount.visibility = View.VISIBLE
                // 1: likes, 4: comments, otherwise views/plays
                when (item.propValue?.displayCountType ?: 2) {
                    4 -> {
                        binding.ivCount.setImageResource(com.welmenia.media.news.R.mipmap.icon_comment_white_20)
                        binding.tvCount.text = commentsCount.formatNumberCompat()
                    }
                    1 -> {
                        binding.ivCount.setImageResource(com.welmenia.media.news.R.mipmap.icon_thumbs_white_20)
                        binding.tvCount.text = likesCount.formatNumberCompat()
                    }
                    else -> {
                        // Type "32" keeps the view-count text but swaps in the
                        // icon_play_audio_white_20 icon.
                        if (jumpContentType == "32") {
                            binding.ivCount.setImageResource(com.welmenia.media.news.R.mipmap.icon_play_audio_white_20)
                        } else {
                            binding.ivCount.setImageResource(com.welmenia.media.news.R.mipmap.icon_play_white_20)
                        }
                        binding.tvCount.text = pageViewsCount.formatNumberCompat()
                    }
                }
            } else {
                binding.llCount.visibility = View.GONE
            }

            //是否播放类内容
            when (jumpContentType) {
                "2" -> {
                    binding.flImage.visibility = View.VISIBLE
                    binding.ivMediaIcon.loadImage(com.welmenia.media.news.R.mipmap.icon_video_play_in_24)
                }
                "3", "35" -> {
                    binding.flImage.visibility = View.VISIBLE
                    binding.ivMediaIcon.loadImage(com.welmenia.media.news.R.mipmap.icon_live_play_in_24)
                }
                "32" -> {
                    binding.flImage.visibility = View.VISIBLE
                    binding.ivMediaIcon.loadImage(com.welmenia.media.news.R.mipmap.icon_audio_play_in_24)
                }
                "33" -> {
                    binding.flImage.visibility = View.VISIBLE
                    binding.ivMediaIcon.loadImage(com.welmenia.media.news.R.mipmap.icon_radio_play_rb_8)
                }
                else -> binding.flImage.visibility = View.GONE
            }

            // Types "3" and "35" show the hot view, fed with liveStatus and pageViewsCount, and
            // always hide the top tag. All other types hide the hot view and show the tag only
            // when isTop is true.
            if (jumpContentType == "3" || jumpContentType == "35") {
                binding.hotRoot.root.visibility = View.VISIBLE
                binding.tvTop.visibility = View.GONE
                binding.hotRoot.viewHot(liveStatus, pageViewsCount, false)
            } else {
                binding.hotRoot.root.visibility = View.GONE
                binding.tvTop.visibility = if (isTop) View.VISIBLE else View.GONE

                // The rounded 4F background is applied even when the tag is hidden.
                binding.tvTop.drawableBackground(cornersRadius = CornersRadius(4F))
            }

        }

    }

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        item.singleModel?.apply {

            // The early return keeps type "2" from also reaching intro; startVideoSingleTikTok
            // gets jumpId and title as string extras.
            if (jumpContentType == "2") {
                startVideoSingleTikTok {
                    withString("jumpId", jumpId)
                    withString("jumpTitle", title)
                }
                return
            }

            intro(this,itemView.context, columnId, columnName)

        }
    }

}
