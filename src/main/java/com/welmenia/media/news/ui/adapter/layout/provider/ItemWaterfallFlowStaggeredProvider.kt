/*
 * Binds one staggered waterfall-flow card from the singleModel of a ComponentStyleModel and routes
 * taps on it. convert fills in the cover, title, author row, a counter chip, a media-type badge
 * with its image ratio, and either a live heat widget or a top tag. onItemClick opens the
 * single-video player for jumpContentType "2" and passes every other type to intro, together with
 * the column id and name given to the constructor. Both methods do nothing when singleModel is
 * null, so the bound view keeps what it showed before.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemWaterfallFlowBinding
import com.welmenia.media.news.ui.intro
import com.welmenia.media.provider.video.startVideoSingleTikTok
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.formatNumberCompat
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 栏目页-瀑布流布局Item
 */
class ItemWaterfallFlowStaggeredProvider(private val columnId: String?, private val columnName: String?) :
    BaseComponentItemProvider<ComponentStyleModel, NewsItemWaterfallFlowBinding>() {

    override fun convert(
        binding: NewsItemWaterfallFlowBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        // Each branch below sets visibility and content explicitly in both its cases, so a reused
        // view never keeps state from the item it showed before.
        item.singleModel?.let { singleModel ->

            binding.ivPic.loadImage(
                singleModel.minImageUrl,
                R.mipmap.pic_placeholder_3_4,
                R.mipmap.pic_placeholder_3_4
            )
            //内容
            binding.tvContent.text = singleModel.title

            //作者头像和名称
            if (singleModel.isMediaGroupForHeadline) {
                //显示头像
                binding.ivMediaHead.isVisible = true
                binding.tvName.text = singleModel.groupName
                binding.ivMediaHead.loadImage(
                    singleModel.groupImageUrl,
                    R.mipmap.pic_login_avatar_def,
                    R.mipmap.pic_login_avatar_def
                )
                // The name and the avatar get the same startDetails call, with the fixed arguments
                // "2" and "24", the group id, and this provider's column id and name, so both lead
                // to the same page.
                binding.tvName.throttleClick {
                    startDetails(
                        context!!,
                        "2",
                        "24",
                        singleModel.groupId,
                        jumpTitle = singleModel.groupName,
                        columnName = columnName,
                        columnId = columnId
                    )
                }
                binding.ivMediaHead.throttleClick {
                    startDetails(
                        context!!,
                        "2",
                        "24",
                        singleModel.groupId,
                        jumpTitle = singleModel.groupName,
                        columnName = columnName,
                        columnId = columnId
                    )
                }
            } else {
                //隐藏头像
                binding.ivMediaHead.isVisible = false
                // Only the media-group branch sets click handlers, so clear any that a recycled
                // view that showed a group still carries on tvName and ivMediaHead here.
                binding.tvName.setOnClickListener(null)
                binding.tvName.isClickable = false
                binding.ivMediaHead.setOnClickListener(null)
                binding.ivMediaHead.isClickable = false
                binding.tvName.text =
                    singleModel.author
            }

            //展示右侧计数类型
            if (item.propValue.showDisplayCountType == false || singleModel.jumpContentType == "15") {
                // The chip is hidden only when showDisplayCountType is exactly false, so a null
                // value still shows it. Content type "32" also hides it, whatever the settings
                // are.
                binding.llCount.isVisible = false
            } else {
                binding.llCount.isVisible = true
                // A null displayCountType falls back to 2, which lands in the else branch. For
                // example, null becomes 2 and shows page views, and 3 also shows page views. Only
                // 1 and 4 pick likes and comments.
                when (item.propValue.displayCountType ?: 2) {
                    1 -> {
                        //点赞右侧展示
                        binding.ivCount.setImageResource(R.mipmap.icon_thumbs_gray_20)
                        // formatNumberCompat(false) formats the count for every counter type, so
                        // likes, comments and views share the same number style.
                        binding.tvCount.text = singleModel.likesCount.formatNumberCompat(false)
                    }
                    4 -> {
                        //评论右侧展示
                        binding.ivCount.setImageResource(R.mipmap.icon_comment_gray_20)
                        binding.tvCount.text = singleModel.commentsCount.formatNumberCompat(false)
                    }
                    else -> {
                        //观看
                        if (singleModel.jumpContentType == "32") {
                            binding.ivCount.setImageResource(R.mipmap.icon_play_gray_20)
                        } else {
                            binding.ivCount.setImageResource(R.mipmap.icon_video_view_grey_20)
                        }

                        binding.tvCount.text = singleModel.pageViewsCount.formatNumberCompat(false)
                    }
                }
            }

            //播放类型
            when (singleModel.jumpContentType) {
                //视频
                "2" -> {
                    // The badge frame is shown for types "2", "32", "3", "35" and "33", each with
                    // its own play icon.
                    binding.flImage.isVisible = true
                    binding.ivMediaIcon.loadImage(R.mipmap.icon_video_play_in_24)
                    // For video, commonThumbDisplayMode 2 gives ratio type 3 and any other mode
                    // gives ratio type 2.
                    if (singleModel.commonThumbDisplayMode == 2) {
                        binding.ivPic.setRatioType(3)
                    } else {
                        binding.ivPic.setRatioType(2)
                    }
                }
                //音频
                "32" -> {
                    binding.flImage.isVisible = true
                    binding.ivMediaIcon.loadImage(R.mipmap.icon_audio_play_in_24)
                    binding.ivPic.setRatioType(2)
                }
                //直播
                "3", "35" -> {
                    binding.flImage.isVisible = true
                    binding.ivMediaIcon.loadImage(R.mipmap.icon_live_play_in_24)
                    binding.ivPic.setRatioType(3)
                }
                //电台音频
                "33" -> {
                    binding.flImage.isVisible = true
                    binding.ivMediaIcon.loadImage(R.mipmap.icon_radio_play_rb_8)
                    binding.ivPic.setRatioType(2)
                }
                "34" -> {
                    // Type "34" hides the badge but uses ratio type 2. Every type not listed above
                    // hides the badge and uses ratio type 3.
                    binding.flImage.isVisible = false
                    binding.ivPic.setRatioType(2)
                }
                else -> {
                    binding.flImage.isVisible = false
                    binding.ivPic.setRatioType(3)
                }
            }
            //直播热度
            if (singleModel.jumpContentType == "3" || singleModel.jumpContentType == "35") {
                // Live types "3" and "35" show the heat widget, built from liveStatus and
                // pageViewsCount. The top tag stays hidden for them even when isTop is true.
                binding.hotRoot.root.isVisible = true
                binding.tvTop.isVisible = false
                binding.hotRoot.viewHot(
                    singleModel.liveStatus,
                    singleModel.pageViewsCount,
                    false,
                    null
                )
            } else {
                // All other types hide the heat widget and show tvTop only when isTop is set.
                binding.hotRoot.root.isVisible = false
                binding.tvTop.isVisible = singleModel.isTop
                // The rounded background with a 4f corner radius is applied on every bind, whether
                // or not the tag is visible.
                binding.tvTop.drawableBackground(cornersRadius = CornersRadius(4f))
            }
        }
    }

    /**
     * A tap on type "2" opens the single-video player with only jumpId and title as extras, so the
     * column id and name are not passed on that path. Every other type, including live and audio,
     * goes through intro with the item view's context and the column information.
     */
    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        item.singleModel?.let { singleModel ->
            if (singleModel.jumpContentType == "2") {
                startVideoSingleTikTok {
                    withString("jumpId", singleModel.jumpId)
                    withString("jumpTitle", singleModel.title)
                }
            } else {
                singleModel.intro(itemView.context, columnId, columnName)
            }
        }
    }
}
