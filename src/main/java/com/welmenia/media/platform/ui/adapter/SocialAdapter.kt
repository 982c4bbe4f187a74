/*
 * Renders social posts as RecyclerView rows, choosing one of five row providers by each model's
 * itemType, while all of them inflate the same item layout. Every provider first calls bindCommon
 * to fill the author header, title, label-plus-content text, status, tags, card styling,
 * interaction bar and like state. It then shows at most one media area: the video player, the
 * nine-grid or the single image. The four display flags given to the adapter pass unchanged into
 * each provider, then into bindCommon and the navigation extras it builds. A partial update that
 * carries any payload skips all of this and only rebuilds the like views through thumbs.
 */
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
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.extensions.toText
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.provider.platform.startSocialDetail
import com.welmenia.media.style.extensions.canSeeDetailOrOperate
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.showTags
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.theme.SkinTheme

/**
 * The fragment must be attached when the adapter is constructed, because init calls
 * requireActivity() once per provider, and that call throws IllegalStateException on a detached
 * fragment. Only VideoProvider also receives the fragment's lifecycle.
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
     * Registers one provider per view type: 1 video, 2 horizontal single image, 3 vertical single
     * image, 4 text only, 5 nine-grid. Each number must stay unique across providers and match the
     * values models carry in itemType.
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
     * Dispatches purely on the model's own itemType, so the value must be one of the five numbers
     * registered in init. Any other value has no provider here.
     */
    override fun getItemType(data: List<PlatformDetailModel>, position: Int): Int {
        return data[position].itemType
    }

    /**
     * Row for video posts. Besides the common block, it sizes the player, ties playback to the
     * fragment lifecycle and configures the player through the GSYVideo builder.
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

        /**
         * Runs the full setup on every call, so a recycled holder gets a new lifecycle helper and
         * player configuration for the new item.
         */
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
            // The player is shown only for a non-null, non-empty videoUrl. The grid and single
            // image are hidden in every case, so a type-1 item without a url renders as text only.
            val isVideo = !item.videoUrl.isNullOrEmpty()
            binding.videoPlayer.isVisible = isVideo
            binding.nineGridView.isGone = true
            binding.ivOnePic.isGone = true

            if (!item.videoUrl.isNullOrEmpty()) {
                // display mode 2 uses the horizontal size, anything else the vertical one
                if (item.platformThumbDisplayMode == 2) {
                    binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                } else {
                    binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                }
                // Rounds the player's corners by 4 dp, converted to pixels.
                binding.videoPlayer.setRadius(4f.dp2px())
                // A new helper is created and bound to the fragment lifecycle on each bind, keyed
                // by the item id.
                ItemVideoLifecycleHelper(item.id, binding.videoPlayer)
                    .bindLifecycle(lifecycle)
                // The same item id is set as play tag on the view here and again inside the
                // builder block, so both tags match.
                binding.videoPlayer.setPlayTag(item.id)
                // The cover image and display mode go to the empty player. The playback url is
                // first made absolute through PathUtils, while the title comes from the post
                // title.
                GSYVideo.initEmptyVideoPlayerWithBuilder(
                    context,
                    item.shotImageUrl,
                    item.platformThumbDisplayMode
                ) {
                    setPlayTag(item.id)
                    setUrl(PathUtils.absolutePath(item.videoUrl))
                    setVideoTitle(item.title)
                }.build(binding.videoPlayer)
                // Preview wiring receives the raw videoUrl, not the absolute path built for
                // playback.
                binding.videoPlayer.previewVideo(
                    activity,
                    item.shotImageUrl,
                    item.videoUrl
                )
            }
        }

        /**
         * Payload path, repeated in every provider: any non-empty payload list rebinds only the
         * like views through thumbs and returns. An empty list falls through to the full convert.
         */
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
     * Row for multi-image posts. The grid is filled from item.pictures, while the preview opened
     * from the grid reads item.accessoryList.
     */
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
            // A new grid adapter is created on each bind, so the pictures shown always belong to
            // the current item.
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
     * Row for text-only posts: all three media views are hidden, leaving only what bindCommon
     * fills.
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

    /**
     * Single-image row using the vertical view size. It is identical to HorizontalImageProvider
     * except for that size constant.
     */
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
            // Runs only when accessoryList has at least one element. Sizing, the image load and
            // the click listener are all set inside, so with a null or empty list this call leaves
            // ivOnePic visible without setting any of them.
            item.accessoryList?.getOrNull(0)?.let {
                binding.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                // Loads only the first accessory's url, passing the same 3:4 placeholder resource
                // in both placeholder slots.
                binding
                    .ivOnePic
                    .loadImage(
                        it.url(),
                        R.mipmap.pic_placeholder_3_4,
                        R.mipmap.pic_placeholder_3_4
                    )
                // The throttled click opens the viewer with every accessory, not just the first
                // one shown, anchored on ivOnePic.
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

    /**
     * Single-image row using the horizontal view size, with the same 3:4 placeholder resource as
     * the vertical row.
     */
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
                // The only difference from the vertical row: the image view takes the horizontal
                // size.
                binding.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                binding
                    .ivOnePic
                    .loadImage(
                        it.url(),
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

/**
 * Fills everything the five row types share and is called first in each full convert. Navigation
 * extras are built from the item plus the flags, and thumbs runs last to set the like state.
 */
fun AppCommonItemSocialBinding.bindCommon(
    activity: FragmentActivity,
    item: PlatformDetailModel,
    showLocation: Boolean,
    showInteraction: Boolean,
    isClickLabel: Boolean,
    isMySocial: Boolean
) {
    this.tvName.text = item.userName

    // Bold is reapplied on top of the view's current typeface at each bind.
    this.tvName.setTypeface(this.tvName.typeface, Typeface.BOLD)

    this.ivHead.loadImage(item.userHeaderImage, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
    this.tvTime.text = item.createTime.formatTime()
    this.tvTitle.setTypeface(tvTitle.typeface, Typeface.BOLD)
    this.tvTitle.text = item.title
    // Hides the title for a null or empty title.
    this.tvTitle.isGone = item.title.isNullOrEmpty()

    this.tvContent.run {
        // Builds one spannable: an optional clickable "#label#" followed by the content. For
        // example, label "Food" and content "Nice" give "#Food#Nice", where only "#Food#" is
        // clickable.
        val builder = SpanUtils()

        if (!item.label.isNullOrEmpty()) {
            builder.append("#${item.label}#")
                .setClickSpan(SkinTheme.colorPrimary(), false) {
                    if (isClickLabel && canSeeDetailOrOperate(item.showStatus, isMySocial)) {
                        startPlatformLabel {
                            withString("jumpTitle", item.label)
                            withInt("jumpType", 3)
                            withString("labelId", item.labelId)
                            withBoolean("showLocation", showLocation)
                            withBoolean("showInteraction", showInteraction)
                        }
                    }
                }
        }

        // A null content is appended as an empty string.
        builder.append(item.content ?: "")
        val content = builder.create()

        // The content view is hidden only when both the label and the content are null or empty,
        // which leaves the span empty.
        isVisible = content.isNotEmpty()
        // The item is bound to the view before the content is set and the span color and click
        // handling are applied.
        bind(item)
        setContent(content)
        spannableViewColor()
        spannableViewClicked()
        setExpandString(toText(R.string.all_content))
        // Tapping expand or contract opens the post detail only when canSeeDetailOrOperate allows
        // it. The type argument is ignored.
        setExpandOrContractClickListener({ type ->
            if (canSeeDetailOrOperate(item.showStatus, isMySocial)) {
                startSocialDetail {
                    withString("jumpId", item.id)
                    withString("jumpTitle", item.title)
                    withInt("contentType", 31)
                    withBoolean("isMine", isMySocial)
                }
            }
        }, false)
    }

    // Falls back to "IP " plus attr when location is null or empty. For example, location "" with
    // attr "X" shows "IP X".
    this.tvLocation.text = if (item.location.isNullOrEmpty()) "IP ${item.attr}" else item.location
    // Visibility depends on handleStatus, but the color comes from showStatus and groupName.
    this.tvStatus.isGone = item.handleStatus.isNullOrEmpty()
    this.tvStatus.handleStatusColor(isMySocial, item.showStatus, item.groupName)
    // liAll is disabled whenever canSeeDetailOrOperate denies the item.
    this.liAll.isEnabled = canSeeDetailOrOperate(item.showStatus, isMySocial)
    this.tvTags.showTags(item.tags)

    // Card style for ui style 2. The root's margin params are edited in place, and the divider
    // becomes a 0.5 dp line inset 16 dp on each side.
    if (MMKVTenantOwner.getUiStyle() == 2) {
        val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
        val first = item.firstItem
        val last = item.lastItem
        layoutParams.leftMargin = dp2px(8f).toInt()
        layoutParams.rightMargin = dp2px(8f).toInt()
        root.setPadding(-dp2px(6f).toInt(), dp2px(4f).toInt(), -dp2px(6f).toInt(), 0)
        componentDivider.layoutParams.height = dp2px(0.5f).toInt()
        componentDivider.background = toColorDrawable(R.color.lineColor)
        val layoutParamsComponentDivider = componentDivider.layoutParams as ViewGroup.MarginLayoutParams
        layoutParamsComponentDivider.topMargin = dp2px(12f).toInt()
        layoutParamsComponentDivider.leftMargin = dp2px(16f).toInt()
        layoutParamsComponentDivider.rightMargin = dp2px(16f).toInt()
        componentDivider.layoutParams = layoutParamsComponentDivider

        // Grouping by firstItem and lastItem. A lone post gets the all-round background, a hidden
        // divider and an 8 dp bottom margin. In a run of three posts, the first is top-rounded
        // with a visible divider, the middle has the white background with a visible divider, and
        // the last is bottom-rounded with the divider hidden and an 8 dp gap.
        if (first && last) {
            componentDivider.visibility = View.INVISIBLE
            root.background = toDrawableNotNull(com.welmenia.media.style.R.drawable.bg_corner_card_all_selector)
            layoutParams.bottomMargin = dp2px(8f).toInt()
        } else if (first) {
            componentDivider.visibility = View.VISIBLE
            root.background = toDrawableNotNull(com.welmenia.media.style.R.drawable.bg_corner_card_top_selector)
            layoutParams.bottomMargin = dp2px(0f).toInt()
        } else if (last) {
            componentDivider.visibility = View.INVISIBLE
            root.background = toDrawableNotNull(com.welmenia.media.style.R.drawable.bg_corner_card_bottom_selector)
            layoutParams.bottomMargin = dp2px(8f).toInt()
        } else {
            componentDivider.visibility = View.VISIBLE
            root.background = toDrawableNotNull(com.welmenia.media.style.R.drawable.bg_corner_card_all_white_selector)
            layoutParams.bottomMargin = dp2px(0f).toInt()
        }
    } else {
        // Other ui styles: the divider becomes a 4 dp spacer strip with no side margins. This
        // branch leaves the root's background and margins untouched.
        componentDivider.layoutParams.height = dp2px(4f).toInt()
        componentDivider.background = toColorDrawable(R.color.spaceColor)
        val layoutParamsComponentDivider = componentDivider.layoutParams as ViewGroup.MarginLayoutParams
        layoutParamsComponentDivider.leftMargin = 0
        layoutParamsComponentDivider.rightMargin = 0
        componentDivider.layoutParams = layoutParamsComponentDivider
    }

    // The whole interaction bar follows showInteraction, but its labels and click listeners are
    // set either way.
    this.socialInteractRoot.isVisible = showInteraction
    //分享
    this.socialInteract.txtShare.text = toText(R.string.platform_str_share)
    // Sharing passes the item id, 31 and a ShareModel built from shareInfo. A null shareInfo gives
    // a model whose four fields are all null.
    this.socialInteract.llShare.throttleClick {
        shareContent(activity, item.id, 31, ShareModel(item.shareInfo?.shareUrl, item.shareInfo?.shareTitle, item.shareInfo?.shareImageUrl, item.shareInfo?.shareDescription))
    }

    // A null or empty count, or one that parses to zero, a negative number or nothing, shows the
    // placeholder string. For example, "0" and "abc" show the placeholder, while "12" shows "12".
    this.socialInteract.tvMessage.text = if (item.commentCount.isNullOrEmpty() || (item.commentCount?.toIntOrNull() ?: 0) <= 0) {
        toText(R.string.txt_soufa)
    } else {
        item.commentCount
    }
    // A tap on the whole row opens the detail with the same extras as the expand listener, but
    // without the canSeeDetailOrOperate check.
    this.root.throttleClick {
        startSocialDetail {
            withString("jumpId", item.id)
            withString("jumpTitle", item.title)
            withInt("contentType", 31)
            withBoolean("isMine", isMySocial)
        }
    }

    // Sets the like state last, using the same routine that payload updates call alone.
    thumbs(activity, item)
}

/**
 * Creates a new LikeUpdateHelper and LikeHelper on every call and binds them to llLike, ivLike and
 * tvLikeNum. The numbers 11 and 31 are passed as given. A null likeCount reaches initView as null,
 * and isCanLike decides whether the like event is enabled.
 */
fun AppCommonItemSocialBinding.thumbs(activity: FragmentActivity, item: PlatformDetailModel) {
    val help = LikeUpdateHelper(activity, item.id, item.content, 31)
    val attacher = LikeHelper(activity, this.socialInteract.llLike).apply {
        initView(11, item.isLike, item.likeCount?.toInt(), this@thumbs.socialInteract.ivLike, this@thumbs.socialInteract.tvLikeNum, true)
        initEvent(item.isCanLike)
        setUpdateHelper(help)
    }
}
