/*
 * Renders content records as cards in a staggered grid. Each bind gives the card a rounded white
 * background and shows or hides the top label. It then makes two passes over jumpContentType: the
 * first picks the image's ratio type, source URL and placeholder, and the second fills the title,
 * author, count and icons. The two passes are independent, so a single type such as "34" can take
 * a branch in one pass and the fallback branch in the other.
 */
package com.welmenia.media.news.ui.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemAnchorStaggeredBinding
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.formatNumberCompat

/**
 * 瀑布流
 */
class MediaAnchorAdapter :
    BaseQuickAdapter<MediaInfoPageModel.Record, BaseViewHolder>(R.layout.news_item_anchor_staggered) {
    /**
     * Every branch of the second when sets the title, author, count, flImage visibility and
     * ivFollow icon, so a recycled holder keeps none of these from its previous record.
     */
    override fun convert(holder: BaseViewHolder, item: MediaInfoPageModel.Record) {
        val viewBinding = NewsItemAnchorStaggeredBinding.bind(holder.itemView)
        val rootView = viewBinding.root
        // A new drawable is built on every bind: a solid white fill with a 5dp corner radius,
        // converted to pixels through dp2px.
        val drawable2 = with(DrawableCreator.Builder()) {
            setSolidColor(R.color.white.toColorInt())
            setCornersRadius(dp2px(5F).toFloat())
            build()
        }
        rootView.background = drawable2
        viewBinding.tvTop.drawableBackground(cornersRadius = CornersRadius(4f))
        // The top label follows isTop() and is hidden whenever the record is not marked.
        viewBinding.tvTop.isVisible = item.isTop()

        // Audio, broadcast and album records ("32", "33", "34") always use coverImageUrl with
        // ratio type 2 and the 3_4 placeholder, and ignore imageUrlList.
        when (item.jumpContentType) {
            "32", "33", "34" -> {
                viewBinding.ivPic.setRatioType(2)
                viewBinding.ivPic.loadImage(item.coverImageUrl,R.mipmap.pic_placeholder_3_4, R.mipmap.pic_placeholder_3_4)
            }
            else -> {
                // For videos ("2"), displayMode 1 selects ratio type 2 and the 3_4 placeholder,
                // and any other value selects ratio type 3 and the 4_3 placeholder. In both cases
                // the image is only the first entry of imageUrlList, and getOrNull passes null
                // when the list is null or empty.
                when (item.jumpContentType) {
                    "2" -> {
                        if (item.displayMode == 1) {
                            viewBinding.ivPic.setRatioType(2)
                            viewBinding.ivPic.loadImage(item.imageUrlList?.getOrNull(0),R.mipmap.pic_placeholder_3_4, R.mipmap.pic_placeholder_3_4)
                        } else {
                            viewBinding.ivPic.setRatioType(3)
                            viewBinding.ivPic.loadImage(item.imageUrlList?.getOrNull(0),R.mipmap.pic_placeholder_4_3,R.mipmap.pic_placeholder_4_3)
                        }
                    }
                    else -> {
                        viewBinding.ivPic.setRatioType(3)
                        // Other types fall back to coverImageUrl when imageUrlList is null or
                        // empty; for example, an empty list makes getOrNull(0) return null, so
                        // coverImageUrl is loaded.
                        viewBinding.ivPic.loadImage(item.imageUrlList?.getOrNull(0) ?: item.coverImageUrl,
                            R.mipmap.pic_placeholder_4_3, R.mipmap.pic_placeholder_4_3 )
                    }
                }
            }
        }
        // "34" has no case here and lands in the else branch: the media icon frame is hidden and
        // the author falls back to groupName, even though the first when treated it like audio.
        when (item.jumpContentType) {
            "23" -> {
                //头条
                viewBinding.tvTitle.text = item.title
                // Headline cards hide the media icon frame and show groupName instead of author.
                viewBinding.flImage.isVisible = false
                viewBinding.tvFollowNum.text = item.viewCount.formatNumberCompat()
                viewBinding.ivFollow.setImageResource(R.mipmap.icon_video_view_grey_20)
                viewBinding.tvAuthorName.text = item.groupName

            }
            "2" -> {
                //视频
                viewBinding.tvAuthorName.text = item.author
                viewBinding.tvTitle.text = item.title
                viewBinding.flImage.isVisible = true
                viewBinding.ivMediaIcon.loadImage(R.mipmap.icon_video_play_in_24)
                viewBinding.tvFollowNum.text = item.viewCount.formatNumberCompat()
                viewBinding.ivFollow.setImageResource(R.mipmap.icon_video_view_grey_20)
            }
            "32" -> {
                //音频
                viewBinding.tvAuthorName.text = item.author
                viewBinding.tvTitle.text = item.title
                viewBinding.flImage.isVisible = true
                viewBinding.ivMediaIcon.loadImage(R.mipmap.icon_audio_play_in_24)
                viewBinding.tvFollowNum.text = item.viewCount.formatNumberCompat()
                // Audio is the only branch that pairs the count with the play icon; every other
                // branch uses the view icon.
                viewBinding.ivFollow.setImageResource(R.mipmap.icon_play_gray_20)
            }
            "33" -> {
                //广播
                viewBinding.tvAuthorName.text = if (item.author.isNullOrEmpty()) item.groupName else item.author
                viewBinding.tvTitle.text = item.title
                viewBinding.flImage.isVisible = true
                viewBinding.ivMediaIcon.loadImage(R.mipmap.icon_radio_play_rb_8)
                viewBinding.tvFollowNum.text = item.viewCount.formatNumberCompat()
                viewBinding.ivFollow.setImageResource(R.mipmap.icon_video_view_grey_20)
            }
            else -> {
                //其他
                viewBinding.tvTitle.text = item.title
                viewBinding.flImage.isVisible = false
                viewBinding.tvFollowNum.text = item.viewCount.formatNumberCompat()
                viewBinding.tvAuthorName.text = if (item.author.isNullOrEmpty()) item.groupName else item.author
                viewBinding.ivFollow.setImageResource(R.mipmap.icon_video_view_grey_20)
            }
        }


    }
}
