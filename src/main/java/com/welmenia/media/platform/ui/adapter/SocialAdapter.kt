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
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.databinding.AppCommonItemSocialBinding
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.ItemVideoLifecycleHelper
import com.welmenia.media.style.widget.viewer.ViewerHelper
import com.welmenia.media.utils.PathUtils

/**
 * This adapter is a multi-type list of social posts. Each row type is a provider keyed by a fixed
 * itemViewType: 1 video, 2 horizontal image, 3 vertical image, 4 text only, 5 nine-picture grid.
 * The four flags are passed unchanged to every provider and end up in bindCommon.
 */
class SocialAdapter(
    val fragment: Fragment,
    showLocation: Boolean,
    showInteraction: Boolean,
    isClickLabel: Boolean,
    isMySocial: Boolean
) :
    BaseProviderMultiAdapter<PlatformDetailModel>() {

    /**
     * requireActivity() is called while the adapter is being constructed, so the fragment must
     * already be attached at that point, otherwise it throws.
     */
    init {
        addItemProvider(
            VideoProvider(
                fragment.requireActivity(),
                fragment.lifecycle,
                1,
                R.layout.app_common_item_social,
                showLocation,
                showInteraction,
                isClickLabel,
                isMySocial
            )
        )
        addItemProvider(
            NinePicProvider(
                fragment.requireActivity(),
                5,
                R.layout.app_common_item_social,
                showLocation,
                showInteraction,
                isClickLabel,
                isMySocial
            )
        )
        addItemProvider(
            NormalProvider(
                fragment.requireActivity(),
                4,
                R.layout.app_common_item_social,
                showLocation,
                showInteraction,
                isClickLabel,
                isMySocial
            )
        )

        addItemProvider(
            VerticalImageProvider(
                fragment.requireActivity(),
                3,
                R.layout.app_common_item_social,
                showLocation,
                showInteraction,
                isClickLabel,
                isMySocial
            )
        )

        addItemProvider(
            HorizontalImageProvider(
                fragment.requireActivity(),
                2,
                R.layout.app_common_item_social,
                showLocation,
                showInteraction,
                isClickLabel,
                isMySocial
            )
        )

    }


    /**
     * The row type comes straight from the model's itemType. A value with no matching provider
     * above has no layout to bind.
     */
    override fun getItemType(data: List<PlatformDetailModel>, position: Int): Int {
        return data[position].itemType
    }

    /**
     * The video row provider. Unlike the others, it also takes the fragment's Lifecycle so that
     * playback can follow it.
     */
    class VideoProvider(
        val activity: FragmentActivity,
        private val lifecycle: Lifecycle,
        override val itemViewType: Int,
        override val layoutId: Int,
        private val showLocation: Boolean,
        private val showInteraction: Boolean,
        private val isClickLabel: Boolean,
        private val isMySocial: Boolean
    ) :
        BaseItemProvider<PlatformDetailModel>() {

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val binding = AppCommonItemSocialBinding.bind(helper.itemView)
            binding.bindCommon(
                activity,
                item,
                showLocation,
                showInteraction,
                isClickLabel,
                isMySocial
            )
            // Video rows are chosen by itemType, but the player is only shown when a URL is
            // present. With a null or empty URL the row shows no media at all, because the grid
            // and single picture are hidden too.
            val isVideo = !item.videoUrl.isNullOrEmpty()
            binding.videoPlayer.isVisible = isVideo
            // Every provider inflates the same layout, and a recycled view may still hold the
            // media views of another type. Each convert therefore sets the visibility of all three
            // media views explicitly.
            binding.nineGridView.isGone = true
            binding.ivOnePic.isGone = true

            if (!item.videoUrl.isNullOrEmpty()) {
                // display mode 2 uses the horizontal size, anything else the vertical one
                if (item.platformThumbDisplayMode == 2) {
                    binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                } else {
                    binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                }
                binding.videoPlayer.setRadius(4f.dp2px())
                // The helper is created with the item id and bound to the fragment's lifecycle, so
                // the player in this row follows that lifecycle. A recycled holder gets a new
                // helper for its new item on every full bind.
                ItemVideoLifecycleHelper(item.id, binding.videoPlayer)
                    .bindLifecycle(lifecycle)
                // The play tag is set on the view and again inside the builder, so that both the
                // player view and the built configuration carry the same item id.
                binding.videoPlayer.setPlayTag(item.id)
                GSYVideo.initEmptyVideoPlayerWithBuilder(
                    context,
                    item.shotImageUrl,
                    item.platformThumbDisplayMode
                ) {
                    setPlayTag(item.id)
                    // The stored URL is resolved to an absolute path before the player is given
                    // it.
                    setUrl(PathUtils.absolutePath(item.videoUrl))
                    setVideoTitle(item.title)
                }.build(binding.videoPlayer)
                binding.videoPlayer.previewVideo(
                    activity,
                    item.shotImageUrl,
                    item.videoUrl
                )
            }
        }

        override fun convert(
            helper: BaseViewHolder,
            item: PlatformDetailModel,
            payloads: List<Any>
        ) {
            super.convert(helper, item, payloads)
            // A non-empty payload list means a partial refresh: only the thumbs area is rebound,
            // so the video player, media views and common fields keep their current state. An
            // empty list falls through to the full bind below.
            if (payloads.isNotEmpty()) {
                val binding = AppCommonItemSocialBinding.bind(helper.itemView)
                binding.thumbs(activity, item)
                return
            }
            convert(helper, item)
        }

    }


    class NinePicProvider(
        val activity: FragmentActivity,
        override val itemViewType: Int,
        override val layoutId: Int,
        private val showLocation: Boolean,
        private val showInteraction: Boolean,
        private val isClickLabel: Boolean,
        private val isMySocial: Boolean
    ) :
        BaseItemProvider<PlatformDetailModel>() {

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val binding = AppCommonItemSocialBinding.bind(helper.itemView)
            binding.bindCommon(
                activity,
                item,
                showLocation,
                showInteraction,
                isClickLabel,
                isMySocial
            )
            binding.nineGridView.isVisible = true
            binding.videoPlayer.isGone = true
            binding.ivOnePic.isGone = true
            // A fresh grid adapter is set on every full bind with the item's pictures. Preview,
            // however, uses accessoryList, a separate field.
            binding.nineGridView.setAdapter(NineGridImageAdapter(context, item.pictures))
            binding.nineGridView.previewModel(activity, item.accessoryList)
        }

        override fun convert(
            helper: BaseViewHolder,
            item: PlatformDetailModel,
            payloads: List<Any>
        ) {
            super.convert(helper, item, payloads)
            if (payloads.isNotEmpty()) {
                val binding = AppCommonItemSocialBinding.bind(helper.itemView)
                binding.thumbs(activity, item)
                return
            }
            convert(helper, item)
        }
    }

    /**
     * The text-only row provider: all three media views are hidden, leaving only the common
     * fields.
     */
    class NormalProvider(
        val activity: FragmentActivity,
        override val itemViewType: Int,
        override val layoutId: Int,
        private val showLocation: Boolean,
        private val showInteraction: Boolean,
        private val isClickLabel: Boolean,
        private val isMySocial: Boolean
    ) :
        BaseItemProvider<PlatformDetailModel>() {

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val binding = AppCommonItemSocialBinding.bind(helper.itemView)
            binding.bindCommon(
                activity,
                item,
                showLocation,
                showInteraction,
                isClickLabel,
                isMySocial
            )
            binding.videoPlayer.isGone = true
            binding.nineGridView.isGone = true
            binding.ivOnePic.isGone = true
        }

        override fun convert(
            helper: BaseViewHolder,
            item: PlatformDetailModel,
            payloads: List<Any>
        ) {
            super.convert(helper, item, payloads)
            if (payloads.isNotEmpty()) {
                val binding = AppCommonItemSocialBinding.bind(helper.itemView)
                binding.thumbs(activity, item)
                return
            }
            convert(helper, item)
        }
    }

    class VerticalImageProvider(
        val activity: FragmentActivity,
        override val itemViewType: Int,
        override val layoutId: Int,
        private val showLocation: Boolean,
        private val showInteraction: Boolean,
        private val isClickLabel: Boolean,
        private val isMySocial: Boolean
    ) :
        BaseItemProvider<PlatformDetailModel>() {

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val binding = AppCommonItemSocialBinding.bind(helper.itemView)
            binding.bindCommon(
                activity,
                item,
                showLocation,
                showInteraction,
                isClickLabel,
                isMySocial
            )

            binding.ivOnePic.isVisible = true
            binding.nineGridView.isGone = true
            binding.videoPlayer.isGone = true
            // Only the first accessory is shown as the cover image. With a null or empty list, the
            // image view stays visible but keeps no new image or click handler from this bind.
            item.accessoryList?.getOrNull(0)?.let {
                // A vertical single image uses the vertical view size. The horizontal provider
                // uses the horizontal size but the same 3:4 placeholder.
                binding.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                binding
                    .ivOnePic
                    .loadImage(
                        it.url,
                        R.mipmap.pic_placeholder_3_4,
                        R.mipmap.pic_placeholder_3_4
                    )
                // The viewer opens with the whole accessory list, not just the first image, and it
                // is anchored on this image view. The click is throttled to prevent repeated
                // opens.
                binding.ivOnePic.throttleClick {
                    ViewerHelper
                        .Builder()
                        .imageUrls(item.accessoryList ?: emptyList())
                        .build()
                        .show(
                            activity,
                            binding.ivOnePic
                        )
                }
            }
        }

        override fun convert(
            helper: BaseViewHolder,
            item: PlatformDetailModel,
            payloads: List<Any>
        ) {
            super.convert(helper, item, payloads)
            if (payloads.isNotEmpty()) {
                val binding = AppCommonItemSocialBinding.bind(helper.itemView)
                binding.thumbs(activity, item)
                return
            }
            convert(helper, item)
        }

    }

    class HorizontalImageProvider(
        val activity: FragmentActivity,
        override val itemViewType: Int,
        override val layoutId: Int,
        private val showLocation: Boolean,
        private val showInteraction: Boolean,
        private val isClickLabel: Boolean,
        private val isMySocial: Boolean
    ) :
        BaseItemProvider<PlatformDetailModel>() {

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val binding = AppCommonItemSocialBinding.bind(helper.itemView)
            binding.bindCommon(
                activity,
                item,
                showLocation,
                showInteraction,
                isClickLabel,
                isMySocial
            )

            binding.ivOnePic.isVisible = true
            binding.nineGridView.isGone = true
            binding.videoPlayer.isGone = true
            item.accessoryList?.getOrNull(0)?.let {
                binding.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                binding
                    .ivOnePic
                    .loadImage(
                        it.url,
                        R.mipmap.pic_placeholder_3_4,
                        R.mipmap.pic_placeholder_3_4
                    )
                binding.ivOnePic.throttleClick {
                    ViewerHelper
                        .Builder()
                        .imageUrls(item.accessoryList ?: emptyList())
                        .build()
                        .show(
                            activity,
                            binding.ivOnePic
                        )
                }
            }
        }

        override fun convert(
            helper: BaseViewHolder,
            item: PlatformDetailModel,
            payloads: List<Any>
        ) {
            super.convert(helper, item, payloads)
            if (payloads.isNotEmpty()) {
                val binding = AppCommonItemSocialBinding.bind(helper.itemView)
                binding.thumbs(activity, item)
                return
            }
            convert(helper, item)
        }

    }

}
