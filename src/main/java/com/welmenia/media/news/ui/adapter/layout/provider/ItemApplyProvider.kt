/*
 * Binds one list row for an apply entry, whose data sits in the item's singleModel. convert first
 * fills the shared header through binCommonView. When uiStyle is 2 it then reshapes the row into
 * part of a grouped card, and finally shows one media layout chosen by platformItemType.
 * payloadInteract drives the like control and posts each like result on the "like_done" event bus.
 * Taps on the row, the avatar or the name open detail pages through startDetails.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.annotation.DrawableRes
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemApplyBinding
import com.welmenia.media.news.ui.setApplySpan
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.handleComponentApplyStatusColor
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.utils.ApplyLikeHelper
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.ItemVideoLifecycleHelper
import com.welmenia.media.style.widget.viewer.ViewerHelper
import com.welmenia.media.utils.PathUtils

/**
 * activity supplies the lifecycle for video playback and hosts the image viewer and the like
 * helper; columnId and columnName are passed on to the detail page when the row is clicked.
 */
class ItemApplyProvider(private val activity: FragmentActivity, private val columnId: String?, private val columnName: String?) :
    BaseComponentItemProvider<ComponentStyleModel, NewsItemApplyBinding>() {

    /**
     * Returning true makes the row span every column when the list uses a grid-style layout.
     */
    override fun isFullSpanItem() = true

    private fun getItemType(data: DataListModel) = data.platformItemType

    override fun convert(binding: NewsItemApplyBinding, position: Int, item: ComponentStyleModel) {
        binCommonView(binding, item)

        // Only uiStyle 2 restyles the row as a segment of a grouped card; other styles leave the
        // margins, background and divider as they are.
        if (MMKVTenantOwner.uiStyle == 2) {
            val layoutParams = binding.root.layoutParams as MarginLayoutParams
            // A row counts as first only when styleType is "2", so a row flagged first under any
            // other styleType is styled as a middle or last row; either the singleModel flag or
            // the item flag is enough.
            val isFirstItem = (item.singleModel?.firstItem == true || item.firstItem) && item.propValue.styleType == "2"
            val isLastItem = item.singleModel?.lastItem == true || item.lastItem

            // The divider is a 0.5dp lineColor rule inset 16dp on each side and 4dp below the
            // content.
            binding.componentDivider.layoutParams.height = dp2px(0.5f).toInt()
            binding.componentDivider.background = R.color.lineColor.toColorDrawable()
            binding.componentDivider.updateLayoutParams<MarginLayoutParams> {
                topMargin = dp2px(4f).toInt()
                leftMargin = dp2px(16f).toInt()
                rightMargin = dp2px(16f).toInt()
            }

            // The negative 6dp side padding works with the 8dp side margins set below.
            binding.root.setPadding(-dp2px(6f).toInt(), dp2px(4f).toInt(), -dp2px(6f).toInt(), 0)
            binding.componentDivider.visibility = View.VISIBLE
            // All four margins are reset on every bind, because a recycled view keeps the margins
            // of its earlier row and only last rows add a bottom gap.
            layoutParams.leftMargin = dp2px(8f).toInt()
            layoutParams.rightMargin = dp2px(8f).toInt()
            layoutParams.topMargin = dp2px(0f).toInt()
            layoutParams.bottomMargin = dp2px(0f).toInt()
            // Example: a lone row (first and last) gets four rounded corners, a hidden divider and
            // an 8dp gap below. A first row gets top corners and a visible divider. A last row
            // gets bottom corners, no divider and the 8dp gap. Any other row gets the square white
            // background.
            when {
                isFirstItem && isLastItem -> {
                    binding.componentDivider.visibility = View.INVISIBLE
                    binding.root.background = R.drawable.bg_corner_card_all_selector.toDrawableNotNull()
                    layoutParams.bottomMargin = dp2px(8f).toInt()
                }

                isFirstItem -> {
                    binding.root.background = R.drawable.bg_corner_card_top_selector.toDrawableNotNull()
                }

                isLastItem -> {
                    binding.componentDivider.visibility = View.INVISIBLE
                    binding.root.background = R.drawable.bg_corner_card_bottom_selector.toDrawableNotNull()
                    layoutParams.bottomMargin = dp2px(8f).toInt()
                }

                else -> {
                    binding.root.background = R.drawable.bg_corner_card_all_white_selector.toDrawableNotNull()
                }
            }
        }
        // Each media branch sets the visibility of the video player, the nine-grid and the single
        // image, so a recycled row shows only the media of the current entry.
        item.singleModel?.apply {
            when (getItemType(this)) {
                1 -> {
                    setupVideo(activity, binding, this)
                }

                2 -> {
                    //一图，横版
                    setupHorizontalImage(binding, this)
                }

                3 -> {
                    //一图，竖版
                    setupVerticalImage(binding, this)
                }

                5 -> {
                    setupNineImage(binding, this)
                }

                else -> {
                    // Types other than 1, 2, 3 and 5 show no media at all.
                    binding.videoPlayer.visibility = View.GONE
                    binding.nineGridView.visibility = View.GONE
                    binding.ivOnePic.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The helper gets the entry's jumpId, content, like state, like count and permission, plus the
     * three like views; the callback sends the result to observers of "like_done".
     */
    override fun payloadInteract(binding: NewsItemApplyBinding, position: Int, item: ComponentStyleModel) {
        item.singleModel?.let {
            ApplyLikeHelper(
                activity, it.jumpId, it.content, 4, it.isLiked, it.likesCount,
                binding.llFollow, binding.ivFollow, binding.tvFollowNum, true,
                it.isCanLike
            ).build {
                LiveEventBus.get("like_done", EventLikeModel::class.java).post(it)
            }
        }
    }

    /**
     * When singleModel is null the click does nothing; otherwise the detail page gets the entry's
     * jumpId, title and batchCode along with this provider's column.
     */
    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        item.singleModel?.let {
            startDetails(
                itemView.context, "2", "25", it.jumpId, null,
                it.title, columnId, columnName,
                batchCode = it.batchCode
            )
        }
    }

    /**
     * Fills the avatar, name, time, content, location and status. When singleModel is null it
     * changes nothing.
     */
    private fun binCommonView(binding: NewsItemApplyBinding, data: ComponentStyleModel) {
        data.singleModel?.let {
            binding.ivHead.loadImage(it.userHeaderImage, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
            binding.tvName.text = it.userName
            // Passing the current typeface keeps the font family and only forces bold.
            binding.tvName.setTypeface(binding.tvName.typeface, Typeface.BOLD)
            binding.tvTime.text = it.createTime.formatTime()

            // The head and name click handlers are attached only when isNotAnonymous() is true. When
            // it is false they are cleared here, so a recycled view keeps no listeners from an
            // earlier item.
            if (it.isNotAnonymous()) {
                binding.ivHead.throttleClick { _ ->
                    personalUserPage(binding.root.context, it)
                }
                binding.tvName.throttleClick { _ ->
                    personalUserPage(binding.root.context, it)
                }
            } else {
                binding.ivHead.setOnClickListener(null)
                binding.ivHead.isClickable = false
                binding.tvName.setOnClickListener(null)
                binding.tvName.isClickable = false
            }
            binding.tvContent.setApplySpan(data)
            // An empty or null location falls back to the attr field with an "IP " prefix; for
            // example, location "" and attr "Shanghai" show "IP Shanghai".
            binding.tvLocation.text = it.location.isNullOrEmpty().let { flag ->
                if (flag) "IP ${it.attr}"
                else it.location
            }
            // styleType "2" uses the component colouring for the status; every other styleType
            // uses the general status styling with the status visible and the apply flag set.
            if (data.propValue.styleType == "2") {
                binding.tvStatus.handleComponentApplyStatusColor(it.showStatus, it.groupName)
            } else {
                binding.tvStatus.handleStatusColor(
                    isVisibleStatus = true,
                    showStatus = it.showStatus,
                    department = it.groupName,
                    isApply = true
                )
            }
        }
    }

    /**
     * platformThumbDisplayMode 2 sizes the player with the horizontal size; every other mode uses
     * the vertical size.
     */
    private fun setupVideo(activity: FragmentActivity, view: NewsItemApplyBinding, item: DataListModel) {
        view.videoPlayer.visibility = View.VISIBLE
        view.nineGridView.visibility = View.GONE
        view.ivOnePic.visibility = View.GONE

        if (item.platformThumbDisplayMode == 2) {
            view.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
        } else {
            view.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
        }

        view.videoPlayer.setRadius(dp2px(4f))

        // The lifecycle helper and the play tag both use jumpId, so playback state stays tied to
        // this entry as the row is recycled.
        ItemVideoLifecycleHelper(item.jumpId, view.videoPlayer)
            .bindLifecycle(activity.lifecycle)

        view.videoPlayer.setPlayTag(item.jumpId)

        // The builder gets the cover image, the same play tag, the video URL made absolute by
        // PathUtils and the title, then applies them to this row's player.
        GSYVideo.initEmptyVideoPlayerWithBuilder(context!!, item.shotImageUrl, item.platformThumbDisplayMode) {
            setPlayTag(item.jumpId)
            setUrl(PathUtils.absolutePath(item.videoUrl))
            setVideoTitle(item.title)
        }.build(view.videoPlayer)

        view.videoPlayer.previewVideo(activity, item.shotImageUrl, item.videoUrl)
    }

    /**
     * Uses only the first attachment, with a 4:3 placeholder. If the attachment list is null or
     * empty, nothing is loaded and no click handler is set.
     */
    private fun setupHorizontalImage(view: NewsItemApplyBinding, item: DataListModel) {
        view.nineGridView.visibility = View.GONE
        view.videoPlayer.visibility = View.GONE
        view.ivOnePic.visibility = View.VISIBLE

        item.accessoryList?.getOrNull(0)?.let { _data ->
            view.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            @DrawableRes val defaultPic = R.mipmap.pic_placeholder_4_3
            view.ivOnePic.loadImage(_data.url, defaultPic, defaultPic)
            // A tap opens the viewer with the whole attachment list, anchored on the single image
            // view.
            view.ivOnePic.throttleClick {
                ViewerHelper.Builder()
                    .imageUrls(item.accessoryList ?: emptyList())
                    .build()
                    .show(activity, view.ivOnePic)
            }
        }
    }

    /**
     * Same flow as the horizontal case, but with the vertical size and a 3:4 placeholder.
     */
    private fun setupVerticalImage(view: NewsItemApplyBinding, item: DataListModel) {
        view.nineGridView.visibility = View.GONE
        view.videoPlayer.visibility = View.GONE
        view.ivOnePic.visibility = View.VISIBLE

        item.accessoryList?.getOrNull(0)?.let { _data ->
            view.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            @DrawableRes val defaultPic = R.mipmap.pic_placeholder_3_4
            view.ivOnePic.loadImage(_data.url, defaultPic, defaultPic)
            view.ivOnePic.throttleClick {
                ViewerHelper.Builder()
                    .imageUrls(item.accessoryList ?: emptyList())
                    .build()
                    .show(activity, view.ivOnePic)
            }
        }
    }

    private fun setupNineImage(view: NewsItemApplyBinding, item: DataListModel) {
        view.nineGridView.visibility = View.VISIBLE
        view.videoPlayer.visibility = View.GONE
        view.ivOnePic.visibility = View.GONE
        // A new adapter is built from accessoryUrls on every bind, while the preview uses
        // accessoryList.
        view.nineGridView.setAdapter(NineGridImageAdapter(context!!, item.accessoryUrls))
        view.nineGridView.previewModel(activity, item.accessoryList)
    }

    /**
     * Opens the author's page by userId; it is reached only from the avatar and name handlers,
     * which are set only for non-anonymous authors.
     */
    private fun personalUserPage(context: Context, data: DataListModel) {
        startDetails(context, "2", "37", data.userId, "1")
    }
}
