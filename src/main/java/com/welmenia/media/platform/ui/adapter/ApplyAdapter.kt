/*
 * Binds platform detail records into one shared item layout, choosing one of five providers by
 * each record's itemType: 1 video, 2 horizontal single image, 3 vertical single image, 4 text
 * only, 5 picture grid. Every provider first calls bindView for the shared avatar, content, status
 * and like row, then shows its own media view and hides the other two. A partial refresh that
 * carries payloads rebinds only the like row through thumbs; without payloads the row is fully
 * converted again. When the tenant UI style is 2, bindView also shapes each row as part of a
 * grouped card, using the item's first and last flags.
 */
package com.welmenia.media.platform.ui.adapter

import android.view.View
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
import com.welmenia.media.style.databinding.PlatformApplyItemBinding
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.ItemVideoLifecycleHelper
import com.welmenia.media.style.widget.viewer.ViewerHelper
import com.welmenia.media.utils.PathUtils
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.Configuration
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.extensions.canSeeDetailOrOperate
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.myApplyCanThumbUp
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.utils.ApplyLikeHelper
import com.welmenia.media.theme.SkinTheme

/**
 * The constructor flags and the action callback are handed unchanged to all five providers, so
 * every row type follows the same click and permission rules.
 */
class ApplyAdapter(
        val fragment: Fragment,
        isClickLabel: Boolean,
        isMyApply: Boolean,
        action: (Int) -> Unit
) : BaseProviderMultiAdapter<PlatformDetailModel>() {

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so the adapter
     * must be built after attachment; only the video provider also receives the fragment
     * lifecycle.
     */
    init {
        addItemProvider(VideoProvider(fragment.requireActivity(), fragment.lifecycle, isClickLabel, isMyApply, action))
        addItemProvider(HImageProvider(fragment.requireActivity(), isClickLabel, isMyApply, action))
        addItemProvider(VImageProvider(fragment.requireActivity(), isClickLabel, isMyApply, action))
        addItemProvider(NormalProvider(fragment.requireActivity(), isClickLabel, isMyApply, action))
        addItemProvider(NinePicProvider(fragment.requireActivity(), isClickLabel, isMyApply, action))
    }

    /**
     * The returned itemType must equal one of the itemViewType values 1 to 5 declared below for a
     * provider to be matched.
     */
    override fun getItemType(data: List<PlatformDetailModel>, position: Int): Int {
        return data[position].itemType
    }

    /**
     * Binds rows with itemType 1, showing an inline video player sized by the item's display mode.
     */
    class VideoProvider(val activity: FragmentActivity,
                        private val lifecycle: Lifecycle,
                        private val isClickLabel: Boolean,
                        private val isMyApply: Boolean,
                        private val action: (Int) -> Unit)
        : BaseItemProvider<PlatformDetailModel>() {

        override val itemViewType = 1
        /**
         * All five providers inflate this same layout, which is why each one sets the visibility
         * of all three media views.
         */
        override val layoutId = R.layout.platform_apply_item

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            // bind only wraps the existing item view, so building a binding on every convert does
            // not inflate anything new.
            val binding = PlatformApplyItemBinding.bind(helper.itemView)

            // Shared content is bound first, and the media-specific settings below are applied on
            // top of it.
            binding.bindView(activity, isClickLabel, isMyApply, item, helper.layoutPosition, action)

            binding.videoPlayer.visibility = View.VISIBLE
            binding.nineGridView.visibility = View.GONE
            binding.ivOnePic.visibility = View.GONE

            // Display mode 2 selects the horizontal size; any other value, e.g. 1 or null, falls
            // back to the vertical size.
            if (item.platformThumbDisplayMode == 2) {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            }
            binding.videoPlayer.setRadius(dp2px(4f))

            // Ties the player for this item id to the fragment lifecycle passed in at
            // construction.
            ItemVideoLifecycleHelper(item.id, binding.videoPlayer).bindLifecycle(lifecycle)

            // The same item id is also given to the builder through setPlayTag, so the view tag
            // and the builder tag match.
            binding.videoPlayer.playTag = item.id

            // The builder gets the cover image and display mode; the video URL is turned into an
            // absolute path before it is set.
            GSYVideo.initEmptyVideoPlayerWithBuilder(context, item.shotImageUrl, item.platformThumbDisplayMode) {
                setPlayTag(item.id)
                setUrl(PathUtils.absolutePath(item.videoUrl))
                setVideoTitle(item.title)
            }.build(binding.videoPlayer)

            // Tapping the player opens a preview with the cover and the raw videoUrl, not the
            // absolute path given to the builder.
            binding.videoPlayer.previewVideo(activity, item.shotImageUrl, item.videoUrl)
        }

        /**
         * With payloads, for example from notifyItemChanged(position, payload), only the like row
         * is rebound and the rest of the row is left as it was; without payloads a full convert
         * runs.
         */
        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel, payloads: List<Any>) {
            super.convert(helper, item, payloads)
            if (payloads.isNotEmpty()) {
                val binding = PlatformApplyItemBinding.bind(helper.itemView)
                binding.thumbs(activity, item, isMyApply)
                return
            }
            convert(helper, item)
        }
    }

    /**
     * Binds rows with itemType 2, showing the first attachment as one horizontal image.
     */
    class HImageProvider(val activity: FragmentActivity,
                         private val isClickLabel: Boolean,
                         private val isMyApply: Boolean,
                         private val action: (Int) -> Unit)
        : BaseItemProvider<PlatformDetailModel>() {

        override val itemViewType = 2
        override val layoutId = R.layout.platform_apply_item

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val binding = PlatformApplyItemBinding.bind(helper.itemView)

            binding.bindView(activity, isClickLabel, isMyApply, item, helper.layoutPosition, action)

            binding.nineGridView.visibility = View.GONE
            binding.videoPlayer.visibility = View.GONE
            binding.ivOnePic.visibility = View.VISIBLE

            // If accessoryList is null or empty, the image view stays visible but gets no size,
            // image or click handler.
            item.accessoryList?.getOrNull(0)?.let {
                binding.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)

                // The 4:3 placeholder is used for both the loading and the error state.
                val placeholder = R.mipmap.pic_placeholder_4_3
                binding.ivOnePic.loadImage(it.url(), placeholder, placeholder)

                // The viewer receives the whole attachment list, even though only the first image
                // is shown in the row.
                binding.ivOnePic.throttleClick {
                    ViewerHelper.Builder()
                            .imageUrls(item.accessoryList ?: emptyList())
                            .build()
                            .show(activity, binding.ivOnePic)
                }
            }
        }

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel, payloads: List<Any>) {
            super.convert(helper, item, payloads)
            if (payloads.isNotEmpty()) {
                val binding = PlatformApplyItemBinding.bind(helper.itemView)
                binding.thumbs(activity, item, isMyApply)
                return
            }
            convert(helper, item)
        }
    }

    /**
     * Same as the horizontal provider, but for itemType 3, with the vertical size and a 3:4
     * placeholder.
     */
    class VImageProvider(val activity: FragmentActivity,
                         private val isClickLabel: Boolean,
                         private val isMyApply: Boolean,
                         private val action: (Int) -> Unit)
        : BaseItemProvider<PlatformDetailModel>() {

        override val itemViewType = 3
        override val layoutId = R.layout.platform_apply_item

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val binding = PlatformApplyItemBinding.bind(helper.itemView)

            binding.bindView(activity, isClickLabel, isMyApply, item, helper.layoutPosition, action)

            binding.nineGridView.visibility = View.GONE
            binding.videoPlayer.visibility = View.GONE
            binding.ivOnePic.visibility = View.VISIBLE

            item.accessoryList?.getOrNull(0)?.let {
                binding.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeVertical)

                val placeholder = R.mipmap.pic_placeholder_3_4
                binding.ivOnePic.loadImage(it.url(), placeholder, placeholder)

                binding.ivOnePic.throttleClick {
                    ViewerHelper.Builder()
                            .imageUrls(item.accessoryList ?: emptyList())
                            .build()
                            .show(activity, binding.ivOnePic)
                }
            }
        }

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel, payloads: List<Any>) {
            super.convert(helper, item, payloads)
            if (payloads.isNotEmpty()) {
                val binding = PlatformApplyItemBinding.bind(helper.itemView)
                binding.thumbs(activity, item, isMyApply)
                return
            }
            convert(helper, item)
        }
    }

    /**
     * Binds itemType 4 rows, which show only text, so all three media views are hidden.
     */
    class NormalProvider(val activity: FragmentActivity,
                         private val isClickLabel: Boolean,
                         private val isMyApply: Boolean,
                         private val action: (Int) -> Unit)
        : BaseItemProvider<PlatformDetailModel>() {

        override val itemViewType = 4
        override val layoutId = R.layout.platform_apply_item

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val binding = PlatformApplyItemBinding.bind(helper.itemView)

            binding.bindView(activity, isClickLabel, isMyApply, item, helper.layoutPosition, action)

            binding.nineGridView.visibility = View.GONE
            binding.videoPlayer.visibility = View.GONE
            binding.ivOnePic.visibility = View.GONE

        }

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel, payloads: List<Any>) {
            super.convert(helper, item, payloads)
            if (payloads.isNotEmpty()) {
                val binding = PlatformApplyItemBinding.bind(helper.itemView)
                binding.thumbs(activity, item, isMyApply)
                return
            }
            convert(helper, item)
        }
    }

    /**
     * Binds itemType 5 rows as a picture grid.
     */
    class NinePicProvider(val activity: FragmentActivity,
                          private val isClickLabel: Boolean,
                          private val isMyApply: Boolean,
                          private val action: (Int) -> Unit)
        : BaseItemProvider<PlatformDetailModel>() {

        override val itemViewType = 5
        override val layoutId = R.layout.platform_apply_item

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val binding = PlatformApplyItemBinding.bind(helper.itemView)

            binding.bindView(activity, isClickLabel, isMyApply, item, helper.layoutPosition, action)

            binding.nineGridView.visibility = View.VISIBLE
            binding.videoPlayer.visibility = View.GONE
            binding.ivOnePic.visibility = View.GONE

            // The grid cells are built from item.pictures, while the preview below is built from
            // item.accessoryList.
            binding.nineGridView.setAdapter(NineGridImageAdapter(context, item.pictures))

            binding.nineGridView.previewModel(activity, item.accessoryList)
        }

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel, payloads: List<Any>) {
            super.convert(helper, item, payloads)
            if (payloads.isNotEmpty()) {
                val binding = PlatformApplyItemBinding.bind(helper.itemView)
                binding.thumbs(activity, item, isMyApply)
                return
            }
            convert(helper, item)
        }
    }
}

/**
 * @param isMyApply 问政信息是否我发布的
 * @param isClickLabel 是否可点击专题
 */
fun PlatformApplyItemBinding.bindView(
    activity: FragmentActivity,
    isClickLabel: Boolean,
    isMyApply: Boolean,
    item: PlatformDetailModel,
    position: Int,
    action: (Int) -> Unit,
) {
    // The default avatar is used both while loading and on error.
    ivHead.loadImage(item.userHeaderImage, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
    tvName.text = item.userName
    // Passing the current typeface keeps the font family and only forces bold.
    tvName.setTypeface(tvName.typeface, Typeface.BOLD)
    tvTime.text = item.createTime.formatTime()

    // The root's layoutParams are cast to MarginLayoutParams, so in this style the parent must
    // supply margin params, or a ClassCastException is thrown.
    if (MMKVTenantOwner.getUiStyle() == 2) {
        val rootLayoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
        val firstItem = item.firstItem
        val lastItem = item.lastItem

        rootLayoutParams.leftMargin = 8f.dp2px().toInt()
        rootLayoutParams.rightMargin = 8f.dp2px().toInt()
        root.setPadding(-(6f.dp2px().toInt()), 4f.dp2px().toInt(), -(6f.dp2px().toInt()), 0)

        // The pixel value is cut to an int, e.g. 0.5dp at density 3 gives 1.5px, which becomes
        // 1px.
        componentDivider.layoutParams.height = 0.5f.dp2px().toInt()
        componentDivider.background = R.color.lineColor.toColorDrawable()
        val dividerParam =
            componentDivider.layoutParams as ViewGroup.MarginLayoutParams
        dividerParam.topMargin = 12f.dp2px().toInt()
        dividerParam.leftMargin = 16f.dp2px().toInt()
        dividerParam.rightMargin = 16f.dp2px().toInt()
        // Reassigning layoutParams makes the divider take the new margins on the next layout pass.
        componentDivider.layoutParams = dividerParam

        // The combined case must be tested before either flag alone. A single item gets a fully
        // rounded card with a hidden divider and an 8dp gap. A first item gets a top-rounded card,
        // a visible divider and no gap. A last item gets a bottom-rounded card, a hidden divider
        // and an 8dp gap. A middle item gets the white card with a visible divider.
        if (firstItem && lastItem) {
            componentDivider.visibility = View.INVISIBLE
            root.background =
                com.welmenia.media.style.R.drawable.bg_corner_card_all_selector.toDrawableNotNull()
            rootLayoutParams.bottomMargin = 8f.dp2px().toInt()

        } else  if (firstItem) {
            componentDivider.visibility = View.VISIBLE
            root.background =
                com.welmenia.media.style.R.drawable.bg_corner_card_top_selector.toDrawableNotNull()
            rootLayoutParams.bottomMargin = 0f.dp2px().toInt()

        } else if (lastItem) {
            componentDivider.visibility = View.INVISIBLE
            root.background =
                com.welmenia.media.style.R.drawable.bg_corner_card_bottom_selector.toDrawableNotNull()
            rootLayoutParams.bottomMargin = 8f.dp2px().toInt()

        } else {
            componentDivider.visibility = View.VISIBLE
            root.background =
                com.welmenia.media.style.R.drawable.bg_corner_card_all_white_selector.toDrawableNotNull()
            rootLayoutParams.bottomMargin = 0f.dp2px().toInt()
        }
    }

    // Builds the text as label, then bold title, then body. For example, label "A", title "B" and
    // content "c" give "#A#【B】c", with only "#A#" clickable.
    val utils = SpanUtils()
    // 问政的专题可以点击跳转到对应的专题
    if (!item.label.isNullOrEmpty()) {
        utils.append("#" + item.label + "#")
        utils.setClickSpan(
            SkinTheme.colorPrimary(),
            false
        ) {
            // The label is always styled as a link, but it navigates only when label clicks are
            // enabled and the status allows viewing.
            if (isClickLabel && canSeeDetailOrOperate(item.showStatus, isMyApply)) {
                // The label screen is opened with the label text as its title, jump type 1 and the
                // label id.
                startPlatformLabel {
                    withString("jumpTitle", item.label)
                    withInt("jumpType", 1)
                    withString("labelId", item.labelId)
                }
            }
        }
    }
    if (!item.title.isNullOrEmpty()) {
        utils.append("【" + item.title + "】")
        utils.setBold()
    }
    // Null content becomes an empty string, so a row with only a label or title still builds its
    // text.
    utils.append(item.content ?: "")
    val contentSb = utils.create()

    // The item is bound to the view before its text and spans are set.
    tvContent.bind(item)
    tvContent.setContent(contentSb)
    tvContent.spannableViewColor()
    tvContent.spannableViewClicked()
    tvContent.setExpandString(R.string.all_content.toText())
    // The expand/contract type is ignored; action receives the layoutPosition captured when the
    // row was bound, and only if viewing is allowed.
    tvContent.setExpandOrContractClickListener(
        { type ->
            if (canSeeDetailOrOperate(item.showStatus, isMyApply)) {
                action(position)
            }
        },
        false
    )

    // This is the same like-row binding the payload path calls on its own.
    thumbs(activity, item, isMyApply)

    // With no location, the attr value is shown after "IP ", e.g. attr "X" gives "IP X".
    tvLocation.text =
        if (item.location.isNullOrEmpty()) "IP ${item.attr}" else item.location
    // Visibility depends on handleStatus, while the colour below depends on showStatus and
    // groupName.
    tvStatus.isVisible = !item.handleStatus.isNullOrEmpty()

    // The first flag is true when the question-process notice setting is on or when the item
    // belongs to someone else.
    tvStatus.handleStatusColor(
        Configuration.instance.isQuestionProcessNotice || !isMyApply,
        item.showStatus,
        item.groupName,
        true
    )
    // The whole item area accepts touches only when the viewer may see the detail.
    liAll.isEnabled = canSeeDetailOrOperate(item.showStatus, isMyApply)
    // This line hides the like row only for the user's own items whose status forbids thumb-up;
    // all other rows keep it visible here.
    llFollow.isGone = isMyApply && !myApplyCanThumbUp(item.showStatus)
}

/**
 * Rebuilds the like row from the item's like state; it is called from bindView and on its own from
 * the payload refresh path.
 */
fun PlatformApplyItemBinding.thumbs(
    activity: FragmentActivity,
    item: PlatformDetailModel,
    isMyApply: Boolean,
) {
    // A new helper is built on every call and is given the like views, the view permission and
    // whether the item can be liked.
    ApplyLikeHelper(
        activity,
        item.id,
        item.content,
        4,
        item.isLike,
        item.likeCount,
        llFollow,
        ivFollow,
        tvFollowNum,
        canSeeDetailOrOperate(item.showStatus, isMyApply),
        item.isCanLike,
    ).also {
        // Inside the callback, it is the callback's own EventLikeModel, not the helper, and it is
        // posted on the "like_done" bus channel.
        it.build({
            LiveEventBus.get("like_done", EventLikeModel::class.java)
                .post(it)
        })
    }
}
