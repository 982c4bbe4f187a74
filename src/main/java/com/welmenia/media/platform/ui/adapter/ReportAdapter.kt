/*
 * Renders a list of report cards from PlatformDetailModel items, choosing one of five item
 * providers by each model's itemType (1 video, 2 horizontal image, 3 vertical image, 4 text only,
 * 5 picture grid). Every provider binds the same layout: it calls bindCommon for the author, topic
 * and text, share, comment, status and like controls, then shows only its own media view and hides
 * the other two. A refresh that carries payloads rebinds only the like area through thumbs, and a
 * refresh without payloads repeats the full bind. The isClickLabel, isMyReport and action values
 * from the adapter's constructor are handed unchanged to every provider and then to bindCommon.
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
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.extensions.toText
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.extensions.canSeeDetailOrOperate
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.showTags
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.ui.adapter.ReplyAdapter
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.style.R as StyleR

/**
 * Card adapter whose isClickLabel flag gates topic navigation and whose isMyReport flag hides the
 * bottom bar and comment list; action receives the card's layout position when its text is
 * expanded or contracted.
 */
class ReportAdapter(
    val fragment: Fragment,
    isClickLabel: Boolean,
    isMyReport: Boolean,
    action: (Int) -> Unit
) : BaseProviderMultiAdapter<PlatformDetailModel>() {

    init {
        // requireActivity throws IllegalStateException if the fragment is not attached, so the
        // adapter must be built after attachment; only the video provider also gets the fragment
        // lifecycle.
        addItemProvider(VideoProvider(fragment.requireActivity(), fragment.lifecycle, isClickLabel, isMyReport, action))
        addItemProvider(HorizontalImageProvider(fragment.requireActivity(), isClickLabel, isMyReport, action))
        addItemProvider(VerticalImageProvider(fragment.requireActivity(),isClickLabel, isMyReport, action))
        addItemProvider(NinePicProvider(fragment.requireActivity(), isClickLabel, isMyReport, action))
        addItemProvider(NormalProvider(fragment.requireActivity(), isClickLabel, isMyReport, action))
    }

    /**
     * The model's itemType must equal one of the itemViewType values registered above, which are
     * 1, 2, 3, 4 and 5.
     */
    override fun getItemType(data: List<PlatformDetailModel>, position: Int): Int {
        return data[position].itemType
    }

    /**
     * Provider for itemType 1; it shows the embedded video player and hides the single image and
     * the grid.
     */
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
            binding.bindCommon(activity, isClickLabel, isMyReport, action, item, helper.layoutPosition)

            val player = binding.videoPlayer
            player.isVisible = true
            binding.nineGridView.isGone = true
            binding.ivOnePic.isGone = true
            // display mode 2 uses the horizontal size, everything else the vertical one
            if (item.platformThumbDisplayMode == 2) {
                player.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                player.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            }
            // Rounds the player's corners by 4dp, converted to pixels.
            player.setRadius(4f.dp2px())

            // The lifecycle helper and the play tag both use item.id, and the builder below sets
            // the same tag again, so the player stays linked to this item's id.
            ItemVideoLifecycleHelper(item.id, player).bindLifecycle(lifecycle)
            binding.videoPlayer.setPlayTag(item.id)

            // The builder gets the cover image and display mode, and the video URL is passed
            // through PathUtils.absolutePath first; build casts videoPlayer to
            // StandardGSYVideoPlayer, so the layout's view must be of that type or a
            // ClassCastException is thrown.
            GSYVideo.initEmptyVideoPlayerWithBuilder(context, item.shotImageUrl, item.platformThumbDisplayMode) {
                setPlayTag(item.id)
                setUrl(PathUtils.absolutePath(item.videoUrl))
                setVideoTitle(item.title)
            }.build(binding.videoPlayer as StandardGSYVideoPlayer)

            player.previewVideo(activity, item.shotImageUrl, item.videoUrl)
        }

        /**
         * A non-empty payload list, as sent by notifyItemChanged(position, payload), rebinds only
         * the like row and leaves the video setup alone; an empty list falls back to the full
         * convert.
         */
        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel, payloads: List<Any>) {
            super.convert(helper, item, payloads)
            if (payloads.isNotEmpty()) {
                val binding = PlatformReportItemBinding.bind(helper.itemView)
                binding.thumbs(activity, item)
            } else {
                convert(helper, item)
            }
        }
    }

    /**
     * Provider for itemType 2; it shows one landscape image sized with viewSizeHorizontal.
     */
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
            binding.bindCommon(activity, isClickLabel, isMyReport, action, item, helper.layoutPosition)
            binding.nineGridView.isGone = true
            binding.videoPlayer.isGone = true
            val picView = binding.ivOnePic
            picView.isVisible = true
            // Only the first attachment is loaded into the view, but the viewer gets the whole
            // accessoryList, so a tap can page through every attachment.
            item.accessoryList?.getOrNull(0)?.let { photo ->
                picView.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                // The same 4:3 placeholder is used both while loading and when loading fails.
                picView.loadImage(photo.url(), R.mipmap.pic_placeholder_4_3, R.mipmap.pic_placeholder_4_3)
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
                binding.thumbs(activity, item)
            } else {
                convert(helper, item)
            }
        }
    }

    /**
     * Provider for itemType 3; it matches the horizontal provider except that it uses
     * viewSizeVertical and a 3:4 placeholder.
     */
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
            binding.bindCommon(activity, isClickLabel, isMyReport, action, item, helper.layoutPosition)
            binding.nineGridView.isGone = true
            binding.videoPlayer.isGone = true
            val picView = binding.ivOnePic
            picView.isVisible = true
            item.accessoryList?.getOrNull(0)?.let { photo ->
                picView.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                picView.loadImage(photo.url(), R.mipmap.pic_placeholder_3_4, R.mipmap.pic_placeholder_3_4)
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
                binding.thumbs(activity, item)
            } else {
                convert(helper, item)
            }
        }
    }

    /**
     * Provider for itemType 5; it shows the picture grid and hides the player and the single
     * image.
     */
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
            binding.bindCommon(activity, isClickLabel, isMyReport, action, item, helper.layoutPosition)
            binding.nineGridView.isVisible = true

            binding.videoPlayer.isGone = true
            binding.ivOnePic.isGone = true
            // Grid thumbnails come from item.pictures, while the preview set below is built from
            // item.accessoryList.
            binding.nineGridView.setAdapter(NineGridImageAdapter(context, item.pictures))
            // A grid holding a single picture is sized with the vertical view size.
            binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
            binding.nineGridView.previewModel(activity, item.accessoryList)
        }

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel, payloads: List<Any>) {
            super.convert(helper, item, payloads)
            if (payloads.isNotEmpty()) {
                val binding = PlatformReportItemBinding.bind(helper.itemView)
                binding.thumbs(activity, item)
            } else {
                convert(helper, item)
            }
        }
    }

    /**
     * Provider for itemType 4; it hides all three media views and shows only the shared card
     * content.
     */
    class NormalProvider(
        val activity: FragmentActivity,
        private val isClickLabel: Boolean,
        private val isMyReport: Boolean,
        private val action: (Int) -> Unit,
        override val itemViewType: Int = 4,
        override val layoutId: Int = R.layout.platform_report_item
    ) : BaseItemProvider<PlatformDetailModel>() {

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val binding = PlatformReportItemBinding.bind(helper.itemView)
            binding.bindCommon(activity, isClickLabel, isMyReport, action, item, helper.layoutPosition)
            binding.nineGridView.isGone = true
            binding.videoPlayer.isGone = true
            binding.ivOnePic.isGone = true
        }

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel, payloads: List<Any>) {
            super.convert(helper, item, payloads)
            if (payloads.isNotEmpty()) {
                val binding = PlatformReportItemBinding.bind(helper.itemView)
                binding.thumbs(activity, item)
            } else {
                convert(helper, item)
            }
        }
    }
}

/**
 * Fills the parts shared by every card type; position is the holder's layout position at bind
 * time, and the expand listener later passes that same value to action.
 */
fun PlatformReportItemBinding.bindCommon(
    activity: FragmentActivity,
    isClickLabel: Boolean,
    isMyReport: Boolean,
    action: (Int) -> Unit,
    item: PlatformDetailModel,
    position: Int
) {
    ivHead.loadImage(
        item.userHeaderImage,
        R.mipmap.pic_login_avatar_def,
        R.mipmap.pic_login_avatar_def
    )
    tvName.text = item.userName
    // Passing the current typeface keeps its font family and only adds bold.
    tvName.setTypeface(tvName.typeface, Typeface.BOLD)
    tvTime.text = item.createTime.formatTime()

    // 检测老版主题，给卡片以间距及选择性背景
    if (MMKVTenantOwner.uiStyle == 2) {
        // Item views in a RecyclerView carry RecyclerView.LayoutParams, which extends
        // MarginLayoutParams, so the cast holds for bound rows.
        val mRoot = root
        val lp = mRoot.layoutParams as ViewGroup.MarginLayoutParams
        val isFirst = item.firstItem
        val isLast = item.lastItem

        // The card is inset by 8dp on each side, and the negative horizontal padding of -6dp lets
        // its content extend back out past those insets.
        lp.leftMargin = 8f.dp2px().toInt()
        lp.rightMargin = 8f.dp2px().toInt()
        mRoot.setPadding(-6f.dp2px().toInt(), 4f.dp2px().toInt(), -6f.dp2px().toInt(), 0)

        componentDivider.layoutParams.height = 0.5f.dp2px().toInt()
        componentDivider.background = R.color.lineColor.toColorDrawable()

        val lp2 = componentDivider.layoutParams as ViewGroup.MarginLayoutParams
        // Top gap above the divider: 12dp on the my-report screen; otherwise 8dp when the item has
        // no comments and 12dp when it has some.
        lp2.topMargin = when {
            isMyReport -> 12f.dp2px()
            else -> {
                if (item.commentList.isNullOrEmpty())
                    8f.dp2px()
                else
                    12f.dp2px()
            }
        }.toInt()
        lp2.leftMargin = 16f.dp2px().toInt()
        lp2.rightMargin = 16f.dp2px().toInt()
        // Assigning the params back requests a new layout; the root's params are changed in place
        // without being reassigned.
        componentDivider.layoutParams = lp2

        // Cards stack with no gap between them and only the last card gets an 8dp bottom margin.
        // The divider is INVISIBLE, keeping its space, on a last card and on a card that is both
        // first and last; the background selector is picked to match the card's position.
        when {
            isFirst && isLast -> {    //top card and bottom card
                componentDivider.visibility = View.INVISIBLE  //hide line
                mRoot.background =
                    StyleR.drawable.bg_corner_card_all_selector.toDrawableNotNull()
                lp.bottomMargin = 8f.dp2px().toInt()
            }
            isFirst -> {    //top card
                componentDivider.visibility = View.VISIBLE
                mRoot.background =
                    StyleR.drawable.bg_corner_card_top_selector.toDrawableNotNull()
                lp.bottomMargin = 0f.dp2px().toInt()
            }
            isLast -> { //bottom card
                componentDivider.visibility = View.INVISIBLE    //hide line
                mRoot.background =
                    StyleR.drawable.bg_corner_card_bottom_selector.toDrawableNotNull()
                lp.bottomMargin = 8f.dp2px().toInt()
            }
            else -> { //center card
                componentDivider.visibility = View.VISIBLE
                mRoot.background =
                    StyleR.drawable.bg_corner_card_all_white_selector.toDrawableNotNull()
                lp.bottomMargin = 0f.dp2px().toInt()
            }
        }
    }

    // 设置话题
    val builder = SpanUtils().apply {
        // A non-empty label is shown as #label# with a click span in the theme's primary colour
        // and no underline.
        if (!item.label.isNullOrEmpty()) {
            append("#${item.label}#")
            // The tap opens the topic list only if label clicks are enabled and
            // canSeeDetailOrOperate allows it; the topic list is started with jumpType 2 and the
            // labelId.
            setClickSpan(SkinTheme.colorPrimary(), false) {
                //点击话题跳转话题列表
                if (isClickLabel && canSeeDetailOrOperate(item.showStatus, isMyReport)) {
                    startPlatformLabel {
                        withString("jumpTitle", item.label)
                        withInt("jumpType", 2)
                        withString("labelId", item.labelId)
                    }
                }
            }
        }
        // The content follows the topic in the same span builder; null content adds nothing.
        append(item.content.orEmpty())
    }
    // 设置标签/内容
    tvContent.bind(item)
    tvContent.setContent(builder.create())
    tvContent.spannableViewColor()
    tvContent.spannableViewClicked()
    tvContent.setExpandString(R.string.all_content.toText())
    // Expanding or contracting reports the position to action only when the item may be viewed.
    tvContent.setExpandOrContractClickListener({
        if (canSeeDetailOrOperate(item.showStatus, isMyReport)) {
            action(position)
        }
    }, false)
    // 点赞/分享
    thumbs(activity, item)
    txtShare.text = R.string.platform_str_share.toText()
    // Shares with type 5; if shareInfo is null, every ShareModel field is null.
    llShare.throttleClick {
        shareContent(
            activity,
            item.id,
            5,
            ShareModel(
                item.shareInfo?.shareUrl,
                item.shareInfo?.shareTitle,
                item.shareInfo?.shareImageUrl,
                item.shareInfo?.shareDescription
            )
        )
    }

    // 评论数
    txtMessage.text =
        if (!item.commentCount.isNullOrEmpty() && (item.commentCount.toIntOrNull() ?: 0) > 0
        ) {
            // The count is shown only if it parses to a positive integer, so "0", "", null or
            // non-numeric text all show the txt_soufa string instead.
            item.commentCount
        } else {
            R.string.txt_soufa.toText()
        }
    // An empty or null location is replaced by "IP " followed by the attr value.
    tvLocation.text = if (item.location.isNullOrEmpty()) "IP ${item.attr}" else item.location

    // The reply list gets takeCompat(2) of the comments, and suppressLayout(true) stops the nested
    // list from laying out or scrolling on its own; with no comments the adapter is left as it is
    // and the visibility rule below hides the list.
    if (!item.commentList.isNullOrEmpty()) {
        rclComment.adapter = ReplyAdapter().apply {
            setList(item.commentList.takeCompat(2))
        }
        rclComment.suppressLayout(true)
    }

    // Visibility depends on handleStatus, while the colour and text come from showStatus and
    // groupName.
    tvStatus.isVisible = !item.handleStatus.isNullOrEmpty()
    // 标签状态
    tvStatus.handleStatusColor(isMyReport, item.showStatus, item.groupName)

    // The my-report screen hides the bottom action bar and the comment preview.
    bootRoot.isVisible = !isMyReport
    rclComment.isVisible = !isMyReport && !item.commentList.isNullOrEmpty()

    // Disabling liAll blocks interaction with the card when the item may not be seen or operated
    // on.
    liAll.isEnabled = canSeeDetailOrOperate(item.showStatus, isMyReport)
    //标签
    tvTags.showTags(item.tags)
}

/**
 * Builds a new LikeHelper on reLike and a new LikeUpdateHelper, type 5 with the item id and
 * content, on every call; bindCommon calls it and so does each payload-only refresh. initView
 * receives the like state and a likeCount that becomes null if it is not numeric; initEvent then
 * applies isCanLike, and the update helper is attached last.
 */
fun PlatformReportItemBinding.thumbs(activity: FragmentActivity, item: PlatformDetailModel) {
    val updateHelper = LikeUpdateHelper(
        activity,
        item.id,
        item.content,
        5
    )

    val likeHelper = reLike.let {
        LikeHelper(
            activity,
            it
        )
    }
    likeHelper.initView(
        8,
        item.isLike,
        item.likeCount?.toIntOrNull(),
        ivCollect,
        tvLikeNum,
        true
    )
    likeHelper.initEvent(item.isCanLike)
    likeHelper.setUpdateHelper(updateHelper)
}
