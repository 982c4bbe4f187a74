/*
 * Binds a news search result into the shared common item layout. Without a cover, the title
 * carries an optional duration block at its start. With a cover, a type badge on the image is
 * chosen from jumpContentType. Time and read rows are always shown, and tapping delegates to
 * jumpDetails.
 */
package com.welmenia.media.news.ui.adapter.search

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.news.utils.jumpDetails
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.extensions.viewVideoLeading
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

/**
 * description:新闻
 */
class NewsProvider(private val keyword: String) :
    BaseComponentItemProvider<SearchItemModel, AppCommonItem1Binding>() {
    override fun convert(binding: AppCommonItem1Binding, position: Int, item: SearchItemModel) {
        binding.itemInclude.tvTime.text = item.publishTime?.formatTime()
        binding.itemInclude.tvTime.isVisible = true
        binding.itemInclude.tvRead.setReadIcon(item.viewCount)
        binding.itemInclude.tvRead.isVisible = true
        // Without a cover, this branch does not set the title directly. It is assigned only inside
        // the viewVideoLeading callback, so it depends on that callback running.
        if (item.coverImg.isNullOrEmpty()) {
            binding.cvImg.isGone = true
            binding.videoLeadingRoot.apply {
                // Type "32" reads audioLength, and every other type, including null, reads
                // videoLength.
                val videoTime = if (item.jumpContentType == "32") {
                    item.audioLength
                } else {
                    item.videoLength
                }
                viewVideoLeading(videoTime) { leadingMargin ->
                    binding.tvNewsTitle.text = SpanUtils().apply {
                        append(
                            KeywordUtil.getColorString(
                                item.title,
                                keyword,
                                SkinTheme.colorPrimary()
                            )
                        )
                        // The margin is truncated to Int, and at zero or below no indent is added.
                        // For example, 40.7 becomes 40, so the first line is indented 40 px plus
                        // 8dp, and the 0 leaves the following lines unindented.
                        val margin = leadingMargin.toInt()
                        if (margin > 0) {
                            setLeadingMargin(margin + dp2px(8f).toInt(), 0)
                        }
                    }.create()
                }
            }
        } else {
            // With a cover, the leading block is hidden and the plain highlighted title is used,
            // because any duration goes on the reType badge below.
            binding.videoLeadingRoot.root.isVisible = false
            binding.tvNewsTitle.text =
                KeywordUtil.getColorString(item.title, keyword, SkinTheme.colorPrimary())
            binding.cvImg.isVisible = true
            binding.ivNews.loadImage(
                item.coverImg,
                R.mipmap.pic_placeholder_3_2,
                R.mipmap.pic_placeholder_3_2
            )
            // toIntOrNull maps a null or non-numeric type to null, which falls through to else.
            // For example, "32" becomes 32 and takes the audio branch.
            when (item.jumpContentType?.toIntOrNull()) {

                34 -> {
                    binding.reType.isVisible = false
                    // isInvisible hides clLive but keeps its space, unlike GONE.
                    binding.hotRoot.clLive.isInvisible = true
                }

                // This type shows the badge with a fixed icon but removes the duration text with
                // isGone.
                33 -> {
                    binding.reType.isVisible = true
                    binding.hotRoot.clLive.isInvisible = true
                    binding.ivLabel.setImageResource(R.mipmap.icon_radio_play_rb_8)
                    binding.ivVideo.isGone = true
                }

                //音频
                32 -> {
                    // The badge appears only if isViewVideoTime accepts audioLength. The text is
                    // still assigned either way, and it is null when audioLength is null.
                    binding.reType.isVisible = item.audioLength.isViewVideoTime()
                    binding.ivVideo.text = item.audioLength?.formatVideoTime()
                    binding.ivLabel.setImageResource(R.mipmap.icon_audio_play_in_24)
                    binding.hotRoot.clLive.isInvisible = true
                }

                //视频
                30,
                1 -> {
                    // Only types 30 and 1 call viewHot. Every other type with a cover makes clLive
                    // invisible instead.
                    binding.reType.isVisible = item.videoLength.isViewVideoTime()
                    binding.ivVideo.text = item.videoLength?.formatVideoTime()
                    binding.ivLabel.setImageResource(R.mipmap.icon_label_video_8)
                    binding.hotRoot.viewHot(item.liveStatus, item.viewCount, false)
                }

                else -> {
                    // isGone = true and the isVisible = false used for 34 both set GONE, so the
                    // badge collapses the same way in either branch.
                    binding.reType.isGone = true
                    binding.hotRoot.clLive.isInvisible = true
                }

            }
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: SearchItemModel) {
        // The item decides its own destination through jumpDetails, and the position is unused.
        item.jumpDetails(itemView.context)
    }
}
