/*
 * Binds the collected and recorded entries (DataListModel) to a RecyclerView through
 * BaseProviderMultiAdapter's item-provider pattern. The constructor's type code decides the view
 * type of every row in getItemType, except code 1, which picks per item between an image-and-text
 * news layout and a text-only one depending on whether the item has images. Each inner provider
 * binds its layout with view binding in convert. Every provider's onClick passes the item's jump
 * fields and title to startDetails. The topic provider is registered only when showTopic is true.
 */
package com.welmenia.media.center.ui.adapter

import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterItemTopicBinding
import com.welmenia.media.center.databinding.CenterItemWaterFallBinding
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.databinding.AppCommonItem1Other2Binding
import com.welmenia.media.style.databinding.AppCommonItem6Binding
import com.welmenia.media.style.databinding.ItemVideoStaggerBinding
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.formatNumberCompat
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.extensions.viewVideoLeading
import com.welmenia.media.style.model.DataListModel

/**
 * type is a category code, fixed for the adapter's lifetime, that getItemType maps to a view type;
 * showTopic is read only once, in init.
 */
class CollectAndRecordAdapter(val type: Int, showTopic: Boolean = false) :
    BaseProviderMultiAdapter<DataListModel>() {

    /**
     * These are view-type ids for the providers, not the category codes passed as type; for
     * example, category code 2 maps to VIDEO, which is 3.
     */
    companion object {
        const val NEWS_IMAGE_TEXT = 1
        const val NEWS_TEXT = 2
        const val VIDEO = 3
        const val LIVE = 4
        const val MUSIC = 5
        const val RADIO = 6
        const val ALBUM = 7
        const val TOPIC = 8//专题
    }

    /**
     * Each provider is keyed by its view-type id and inflates its own layout; MusicProvider,
     * RadioProvider and AlbumProvider share center_item_water_fall but bind it differently.
     */
    init {
        addItemProvider(VideoProvider(VIDEO, R.layout.item_video_stagger))
        addItemProvider(NewsImageTextProvider(NEWS_IMAGE_TEXT, R.layout.app_common_item_1))
        addItemProvider(LiveProvider(LIVE, R.layout.app_common_item_6))
        addItemProvider(NewsTextProvider(NEWS_TEXT, R.layout.app_common_item_1_other2))
        addItemProvider(MusicProvider(MUSIC, R.layout.center_item_water_fall))
        addItemProvider(RadioProvider(RADIO, R.layout.center_item_water_fall))
        addItemProvider(AlbumProvider(ALBUM, R.layout.center_item_water_fall))

        // TOPIC rows get a provider only when showTopic is true.
        if (showTopic) {
            addItemProvider(TopicProvider(TOPIC, R.layout.center_item_topic))
        }
    }

    /**
     * Every row gets the same view type except under code 1; for example, type 32 gives MUSIC (5),
     * type 15 gives TOPIC (8), and an unlisted code such as 99 falls back to NEWS_IMAGE_TEXT (1).
     */
    override fun getItemType(data: List<DataListModel>, position: Int): Int {
        // getOrNull returns null for an out-of-range position, and under code 1 that null item
        // yields NEWS_TEXT.
        val item = data.getOrNull(position)
        return when (type) {
            1 -> {
                // Code 1 with images holding at least one entry gives NEWS_IMAGE_TEXT; images null
                // or empty gives NEWS_TEXT.
                if (item != null && item.images.isNullOrEmpty().not()) {
                    NEWS_IMAGE_TEXT
                } else {
                    NEWS_TEXT
                }
            }
            2 -> VIDEO
            3 -> LIVE
            32 -> MUSIC
            33 -> RADIO
            34 -> ALBUM
            15 -> TOPIC
            else -> NEWS_IMAGE_TEXT
        }
    }

    /**
     * Binds staggered video cards with a cover, title, author and view count.
     */
    inner class VideoProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<DataListModel>() {


        override fun convert(helper: BaseViewHolder, item: DataListModel) {
            val binding = ItemVideoStaggerBinding.bind(helper.itemView)
            binding.ivPic.loadImage(
                item.minImageUrl,
                R.mipmap.pic_placeholder_3_4,
                R.mipmap.pic_placeholder_3_4
            )
            // The top badge is never shown on video rows.
            binding.tvTop.isVisible = false
            binding.tvContent.text = item.title
            binding.tvName.text = item.author
            // commonThumbDisplayMode 2 selects ratio type 3 for the cover; any other value,
            // including null, selects ratio type 2.
            if (item.commonThumbDisplayMode == 2) {
                binding.ivPic.setRatioType(3)
            } else {
                binding.ivPic.setRatioType(2)
            }
            // The page view count is shown through formatNumberCompat rather than as a raw number.
            binding.tvDoup.text = item.pageViewsCount.formatNumberCompat()
        }

        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: DataListModel,
            position: Int
        ) {
            startDetails(context, data.jumpType, data.jumpContentType, data.jumpId, data.jumpUrl, data.title)
        }
    }

    /**
     * Binds live rows with a title, time, author, cover and hot indicator.
     */
    inner class LiveProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<DataListModel>() {


        override fun convert(helper: BaseViewHolder, item: DataListModel) {
            val binding = AppCommonItem6Binding.bind(helper.itemView)
            binding.tvNewsTitle.text = item.title

            // The safe call leaves the text null when publishTime is null, yet the time view is
            // still made visible on the next line.
            binding.itemInclude.tvTime.text = item.publishTime?.formatTime()
            binding.itemInclude.tvTime.isVisible = true

            binding.itemInclude.tvAuthor.text = item.author
            binding.itemInclude.tvAuthor.isVisible = true

            binding.ivNews.loadImage(
                item.minImageUrl,
                R.mipmap.pic_placeholder_16_9,//配置占位图
                R.mipmap.pic_placeholder_16_9
            )
            // The third argument is true here, while the image-and-text news rows pass false for
            // the same call.
            binding.hotRoot.viewHot(item.liveStatus, item.hotCount, true)
        }

        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: DataListModel,
            position: Int
        ) {
            startDetails(context, data.jumpType, data.jumpContentType, data.jumpId, data.jumpUrl, data.title)
        }
    }

    /**
     * Binds news rows that have images: cover, title, time, read count, video duration and hot
     * indicator.
     */
    inner class NewsImageTextProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<DataListModel>() {


        override fun convert(helper: BaseViewHolder, item: DataListModel) {
            val binding = AppCommonItem1Binding.bind(helper.itemView)

            // The text is formatted even for an empty publishTime, but the next line hides the
            // view in that case, so no stale time shows on a recycled row.
            binding.itemInclude.tvTime.text = item.publishTime.formatTime()
            binding.itemInclude.tvTime.isVisible = item.publishTime.isNullOrEmpty().not()
            // The read count is always visible, whatever value setReadIcon receives.
            binding.itemInclude.tvRead.setReadIcon(item.pageViewsCount)
            binding.itemInclude.tvRead.isVisible = true

            binding.tvNewsTitle.text = item.title
            binding.ivNews.loadImage(
                item.minImageUrl,
                R.mipmap.pic_placeholder_3_2,//配置占位图
                R.mipmap.pic_placeholder_3_2
            )
            //视频时长
            binding.reType.isVisible = item.videoDuration.isViewVideoTime()
            // The duration text is set on every bind, even when reType is hidden by the previous
            // line.
            binding.ivVideo.text = item.videoDuration.formatVideoTime()
            binding.hotRoot.viewHot(item.liveStatus, item.hotCount, false)

        }

        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: DataListModel,
            position: Int
        ) {
            startDetails(context, data.jumpType, data.jumpContentType, data.jumpId, data.jumpUrl, data.title)
        }
    }

    /**
     * Binds news rows without images; the title may be indented to leave room for a video marker.
     */
    inner class NewsTextProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<DataListModel>() {


        override fun convert(helper: BaseViewHolder, item: DataListModel) {
            val binding = AppCommonItem1Other2Binding.bind(helper.itemView)

            binding.itemInclude.tvTime.text = item.publishTime.formatTime()
            binding.itemInclude.tvTime.isVisible = item.publishTime.isNullOrEmpty().not()
            binding.itemInclude.tvRead.setReadIcon(item.pageViewsCount)
            binding.itemInclude.tvRead.isVisible = true
            //标题左侧留出视频标识的宽度
            binding.videoLeadingRoot.viewVideoLeading(item.videoDuration) { leading ->
                binding.tvNewsTitle.text = SpanUtils().apply {
                    // A null title is appended as an empty string, so the span is still built.
                    append(item.title ?: "")
                    // Only a positive leading adds the indent; for example, leading 40 px plus 8
                    // dp at density 3 (24 px) indents the first line by 64 px and leaves the rest
                    // at 0.
                    if (leading > 0) {
                        setLeadingMargin(leading.toInt() + 8f.dp2px().toInt(), 0)
                    }
                }.create()
            }
        }

        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: DataListModel,
            position: Int
        ) {
            startDetails(context, data.jumpType, data.jumpContentType, data.jumpId, data.jumpUrl, data.title)
        }
    }

    //音乐
    inner class MusicProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<DataListModel>() {



        override fun convert(helper: BaseViewHolder, item: DataListModel) {
            val binding = CenterItemWaterFallBinding.bind(helper.itemView)
            // The cover uses ratio type 2 with the 3:4 placeholder, the same as the radio and
            // album cards.
            binding.ivPic.setRatioType(2)

            binding.ivPic.loadImage(
                item.minImageUrl,
                R.mipmap.pic_placeholder_3_4,
                R.mipmap.pic_placeholder_3_4
            )
            // The top badge gets a 4f-radius rounded background and shows only when isTop is true.
            binding.tvTop.drawableBackground(cornersRadius = CornersRadius(4f))
            binding.tvTop.isVisible = item.isTop

            binding.tvContent.text = item.title
            binding.tvName.text = item.author
            //音乐播放
            binding.ivDoup.setImageResource(R.mipmap.icon_play_gray_20)
            binding.tvDoup.text = item.pageViewsCount.formatNumberCompat()

            // The flImage container is hidden on every music row.
            binding.flImage.isVisible = false//音乐没有类型
            // The media corner icon is loaded from a local resource, not from the item.
            binding.ivMediaIcon.loadImage(R.mipmap.icon_audio_play_in_24)
        }

        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: DataListModel,
            position: Int
        ) {
            startDetails(context, data.jumpType, data.jumpContentType, data.jumpId, data.jumpUrl, data.title)
        }
    }

    /**
     * Binds radio cards; the only difference from the music card is the view icon beside the
     * count.
     */
    inner class RadioProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<DataListModel>() {



        override fun convert(helper: BaseViewHolder, item: DataListModel) {
            val binding = CenterItemWaterFallBinding.bind(helper.itemView)
            binding.ivPic.setRatioType(2)

            binding.ivPic.loadImage(
                item.minImageUrl,
                R.mipmap.pic_placeholder_3_4,
                R.mipmap.pic_placeholder_3_4
            )
            binding.tvTop.drawableBackground(cornersRadius = CornersRadius(4f))
            binding.tvTop.isVisible = item.isTop

            binding.tvContent.text = item.title
            binding.tvName.text = item.author
            binding.ivDoup.setImageResource(R.mipmap.icon_video_view_grey_20)
            binding.tvDoup.text = item.pageViewsCount.formatNumberCompat()

            // flImage is hidden for radio rows as well.
            binding.flImage.isVisible = false
            binding.ivMediaIcon.loadImage(R.mipmap.icon_audio_play_in_24)
        }

        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: DataListModel,
            position: Int
        ) {
            startDetails(context, data.jumpType, data.jumpContentType, data.jumpId, data.jumpUrl, data.title)
        }
    }

    //专辑
    inner class AlbumProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<DataListModel>() {



        override fun convert(helper: BaseViewHolder, item: DataListModel) {
            val binding = CenterItemWaterFallBinding.bind(helper.itemView)
            binding.ivPic.setRatioType(2)

            binding.ivPic.loadImage(
                item.minImageUrl,
                R.mipmap.pic_placeholder_3_4,
                R.mipmap.pic_placeholder_3_4
            )
            // Rounded top badge, shown only for pinned albums via isTop.
            binding.tvTop.drawableBackground(cornersRadius = CornersRadius(4f))
            binding.tvTop.isVisible = item.isTop

            binding.tvContent.text = item.title
            binding.tvName.text = item.author
            binding.ivDoup.setImageResource(R.mipmap.icon_video_view_grey_20)
            binding.tvDoup.text = item.pageViewsCount.formatNumberCompat()

            binding.flImage.isVisible = false
            binding.ivMediaIcon.loadImage(R.mipmap.icon_audio_play_in_24)
        }

        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: DataListModel,
            position: Int
        ) {
            startDetails(context, data.jumpType, data.jumpContentType, data.jumpId, data.jumpUrl, data.title)
        }
    }

    //专题
    inner class TopicProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<DataListModel>() {



        override fun convert(helper: BaseViewHolder, item: DataListModel) {
            val binding = CenterItemTopicBinding.bind(helper.itemView)
            // Topic covers use ratio type 1 with the 16:9 placeholder instead of the 3:4 one used
            // by the waterfall cards.
            binding.ivPic.setRatioType(1)

            binding.ivPic.loadImage(
                item.minImageUrl,
                R.mipmap.pic_placeholder_16_9,
                R.mipmap.pic_placeholder_16_9
            )

            binding.tvTitle.text = item.title
        }

        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: DataListModel,
            position: Int
        ) {
            // Topic clicks go through the same startDetails call as every other row type.
            startDetails(context, data.jumpType, data.jumpContentType, data.jumpId, data.jumpUrl, data.title)
        }
    }

}
