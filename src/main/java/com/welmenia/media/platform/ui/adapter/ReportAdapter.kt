package com.welmenia.media.platform.ui.adapter

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.databinding.PlatformReportItemBinding
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.ItemVideoLifecycleHelper
import com.welmenia.media.style.widget.viewer.ViewerHelper
import com.welmenia.media.utils.PathUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * Multi-type list of report items. Every provider inflates the same platform_report_item layout
 * and differs only in which media view it shows.
 */
class ReportAdapter(
    val fragment: Fragment,
    isClickLabel: Boolean,
    isMyReport: Boolean,
    action: (Int) -> Unit
) : BaseProviderMultiAdapter<PlatformDetailModel>() {

    init {
        // All providers share the fragment's activity and the same flags and action; only the
        // video provider also takes the fragment lifecycle, for player pause and release.
        addItemProvider(VideoProvider(fragment.requireActivity(), fragment.lifecycle, isClickLabel, isMyReport, action))
        addItemProvider(HorizontalImageProvider(fragment.requireActivity(), isClickLabel, isMyReport, action))
        addItemProvider(VerticalImageProvider(fragment.requireActivity(),isClickLabel, isMyReport, action))
        addItemProvider(NinePicProvider(fragment.requireActivity(), isClickLabel, isMyReport, action))
        addItemProvider(NormalProvider(fragment.requireActivity(), isClickLabel, isMyReport, action))
    }

    /**
     * The provider is chosen by itemType: 1 video, 2 horizontal image, 3 vertical image, 4 text
     * only, 5 nine-grid. An itemType with no matching provider has no layout to bind.
     */
    override fun getItemType(data: List<PlatformDetailModel>, position: Int): Int {
        return data[position].itemType
    }

    class VideoProvider(
        val activity: FragmentActivity,
        private val lifecycle: Lifecycle,
        private val isClickLabel: Boolean,
        private val isMyReport: Boolean,
        private val action: (Int) -> Unit,
        override val itemViewType: Int = 1,
        override val layoutId: Int = R.layout.platform_report_item
    ) : BaseItemProvider<PlatformDetailModel>() {

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val binding = PlatformReportItemBinding.bind(helper.itemView)
            bindCommon(binding, activity, isClickLabel, isMyReport, action, item, helper.layoutPosition)

            val player = binding.videoPlayer
            // Holders are recycled across types, so each provider sets the visibility of all three
            // media views instead of relying on layout defaults.
            player.isVisible = true
            binding.nineGridView.isGone = true
            binding.ivOnePic.isGone = true
            // display mode 2 uses the horizontal size, everything else the vertical one
            if (item.platformThumbDisplayMode == 2) {
                player.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                player.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            }
            player.setRadius(4f.dp2px())

            // The lifecycle helper and play tag both use the item id, so a recycled holder is tied
            // to the new item's playback rather than the one it showed before.
            ItemVideoLifecycleHelper(item.id, player).bindLifecycle(lifecycle)
            binding.videoPlayer.setPlayTag(item.id)

            // The builder is applied to the same player whose play tag was just set, and the tag
            // is set again inside the builder so both refer to item.id.
            GSYVideo.initEmptyVideoPlayerWithBuilder(context, item.shotImageUrl, item.platformThumbDisplayMode) {
                setPlayTag(item.id)
                // The video url goes through PathUtils.absolutePath before playback, while
                // previewVideo below receives the raw item.videoUrl.
                setUrl(PathUtils.absolutePath(item.videoUrl))
                setVideoTitle(item.title)
            }.build(binding.videoPlayer as StandardGSYVideoPlayer)

            player.previewVideo(activity, item.shotImageUrl, item.videoUrl)
        }

        /**
         * With a non-empty payload list only the thumbs state is rebound, so the player is not
         * rebuilt; an empty list does the full bind.
         */
        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel, payloads: List<Any>) {
            super.convert(helper, item, payloads)
            if (payloads.isNotEmpty()) {
                val binding = PlatformReportItemBinding.bind(helper.itemView)
                thumbs(binding, activity, item)
            } else {
                convert(helper, item)
            }
        }
    }

    class HorizontalImageProvider(
        val activity: FragmentActivity,
        private val isClickLabel: Boolean,
        private val isMyReport: Boolean,
        private val action: (Int) -> Unit,
        override val itemViewType: Int = 2,
        override val layoutId: Int = R.layout.platform_report_item
    ) : BaseItemProvider<PlatformDetailModel>() {

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val binding = PlatformReportItemBinding.bind(helper.itemView)
            bindCommon(binding, activity, isClickLabel, isMyReport, action, item, helper.layoutPosition)
            binding.nineGridView.isGone = true
            binding.videoPlayer.isGone = true
            val picView = binding.ivOnePic
            picView.isVisible = true
            // With a null or empty accessoryList the picture view stays visible but is not sized,
            // loaded or given a click handler, so it may keep whatever a recycled holder last
            // bound.
            item.accessoryList?.getOrNull(0)?.let { photo ->
                picView.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                // The 4:3 placeholder matches the horizontal size set above; the vertical provider
                // uses 3:4.
                picView.loadImage(photo.url, R.mipmap.pic_placeholder_4_3, R.mipmap.pic_placeholder_4_3)
                picView.throttleClick {
                    // The viewer gets the whole accessoryList, not only the first photo shown.
                    ViewerHelper.Builder()
                        .imageUrls(item.accessoryList)
                        .build().show(activity, picView)
                }
            }
        }

        /**
         * Payload updates only refresh thumbs; the image and its click handler are kept.
         */
        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel, payloads: List<Any>) {
            super.convert(helper, item, payloads)
            if (payloads.isNotEmpty()) {
                val binding = PlatformReportItemBinding.bind(helper.itemView)
                thumbs(binding, activity, item)
            } else {
                convert(helper, item)
            }
        }
    }

    class VerticalImageProvider(
        val activity: FragmentActivity,
        private val isClickLabel: Boolean,
        private val isMyReport: Boolean,
        private val action: (Int) -> Unit,
        override val itemViewType: Int = 3,
        override val layoutId: Int = R.layout.platform_report_item
    ) : BaseItemProvider<PlatformDetailModel>() {

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val binding = PlatformReportItemBinding.bind(helper.itemView)
            bindCommon(binding, activity, isClickLabel, isMyReport, action, item, helper.layoutPosition)
            binding.nineGridView.isGone = true
            binding.videoPlayer.isGone = true
            val picView = binding.ivOnePic
            picView.isVisible = true
            item.accessoryList?.getOrNull(0)?.let { photo ->
                picView.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                picView.loadImage(photo.url, R.mipmap.pic_placeholder_3_4, R.mipmap.pic_placeholder_3_4)
                picView.throttleClick {
                    ViewerHelper.Builder()
                        .imageUrls(item.accessoryList)
                        .build().show(activity, picView)
                }
            }
        }

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel, payloads: List<Any>) {
            super.convert(helper, item, payloads)
            if (payloads.isNotEmpty()) {
                val binding = PlatformReportItemBinding.bind(helper.itemView)
                thumbs(binding, activity, item)
            } else {
                convert(helper, item)
            }
        }
    }

    class NinePicProvider(
        val activity: FragmentActivity,
        private val isClickLabel: Boolean,
        private val isMyReport: Boolean,
        private val action: (Int) -> Unit,
        override val itemViewType: Int = 5,
        override val layoutId: Int = R.layout.platform_report_item
    ) : BaseItemProvider<PlatformDetailModel>() {

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val binding = PlatformReportItemBinding.bind(helper.itemView)
            bindCommon(binding, activity, isClickLabel, isMyReport, action, item, helper.layoutPosition)
            binding.nineGridView.isVisible = true

            binding.videoPlayer.isGone = true
            binding.ivOnePic.isGone = true
            // The grid images come from item.pictures while the preview uses item.accessoryList,
            // so both lists need to be in the same order for a tap to open the right image.
            binding.nineGridView.adapter = NineGridImageAdapter(context, item.pictures)
            // A lone image in the grid uses the vertical size.
            binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
            binding.nineGridView.previewModel(activity, item.accessoryList)
        }

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel, payloads: List<Any>) {
            super.convert(helper, item, payloads)
            if (payloads.isNotEmpty()) {
                val binding = PlatformReportItemBinding.bind(helper.itemView)
                thumbs(binding, activity, item)
            } else {
                convert(helper, item)
            }
        }
    }

    class NormalProvider(
        val activity: FragmentActivity,
        private val isClickLabel: Boolean,
        private val isMyReport: Boolean,
        private val action: (Int) -> Unit,
        override val itemViewType: Int = 4,
        override val layoutId: Int = R.layout.platform_report_item
    ) : BaseItemProvider<PlatformDetailModel>() {

        /**
         * Text-only items hide every media view and show only what bindCommon binds.
         */
        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val binding = PlatformReportItemBinding.bind(helper.itemView)
            bindCommon(binding, activity, isClickLabel, isMyReport, action, item, helper.layoutPosition)
            binding.nineGridView.isGone = true
            binding.videoPlayer.isGone = true
            binding.ivOnePic.isGone = true
        }

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel, payloads: List<Any>) {
            super.convert(helper, item, payloads)
            if (payloads.isNotEmpty()) {
                val binding = PlatformReportItemBinding.bind(helper.itemView)
                thumbs(binding, activity, item)
            } else {
                convert(helper, item)
            }
        }
    }
}
