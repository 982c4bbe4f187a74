/*
 * Binds a full-width list row that shows a video player above an interaction bar. convert first
 * shows the interaction bar and pads it. When MMKVTenantOwner.uiStyle equals 2, it styles the row
 * as one slice of a rounded card; the background, padding, bottom margin and divider depend on
 * whether the item is first, last, both or neither. Otherwise it only hides the divider. It then
 * loads the cover and attaches an ItemFullVideoHelper bound to owner, or hides the player.
 * payloadInteract separately wires the share, comment, like and collect actions from the same
 * singleModel.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.news.R
import com.welmenia.media.news.ui.collect
import com.welmenia.media.news.ui.comment
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.like
import com.welmenia.media.news.ui.share
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.databinding.ListVideoItemNormalBinding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.ItemFullVideoHelper
import com.welmenia.media.utils.PathUtils

/**
 * 横向视频条目
 *
 * @property columnId String?
 * @property columnName String?
 */
class ItemVideoHorizontalProvider(
    private val owner: LifecycleOwner,
    private val columnId: String?,
    private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, ListVideoItemNormalBinding>() {

    /**
     * Returns true unconditionally, so this row is laid out across the full width of the list
     * rather than in a single column.
     */
    override fun isFullSpanItem(): Boolean {
        return true
    }

    override fun convert(
        binding: ListVideoItemNormalBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        //媒体
        binding.mediaInteractRoot.isVisible = true
        // The collect button is forced visible on every bind, and the outer share and like buttons
        // get 16dp of start and end padding.
        binding.mediaInteract.llCollect.isVisible = true
        binding.mediaInteract.llShare.setPaddingStartCompat(16f.dp2px().toInt())
        binding.mediaInteract.llLike.setPaddingEndCompat(16f.dp2px().toInt())
        //新版样式使用卡片布局
        if (MMKVTenantOwner.uiStyle == 2) {
            //设置view
            binding.videoPlayer.run {
                //圆角
                setRadius(4f.dp2px())
                // The cast assumes the player's parent gives it margin layout params; any other
                // type throws ClassCastException here.
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = 16f.dp2px().toInt()
                    rightMargin = 16f.dp2px().toInt()
                    // The player gets a fixed 183dp height at full width with 16dp side margins,
                    // in addition to 4dp rounded corners.
                    height = 183f.dp2px().toInt()
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            //设置容器背景
            binding.root.run {
                // apply mutates the root's own layout params object, so the later bottomMargin
                // assignments in each branch change the root directly.
                val params = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = 8f.dp2px().toInt()
                    rightMargin = 8f.dp2px().toInt()
                    topMargin = 0f.dp2px().toInt()
                }
                // Either the flag on singleModel or the flag on the item marks the position, and a
                // null singleModel counts as false; Kotlin groups this as (a ?: false) || b.
                val firstItem =
                    item.singleModel?.firstItem ?: false || item.firstItem
                val lastItem =
                    item.singleModel?.lastItem ?: false || item.lastItem
                // Example: a lone item has both flags true, so it gets all four corners, 4dp
                // bottom padding, an 8dp bottom margin and a hidden divider.
                if (firstItem && lastItem) {//只有一项的时候应该有背景
                    binding.componentDivider.isInvisible = true
                    background = R.drawable.bg_corner_card_all_selector.toDrawableNotNull()
                    setPadding(-6f.dp2px().toInt(), 12f.dp2px().toInt(), -6f.dp2px().toInt(), 4f.dp2px().toInt())
                    params.bottomMargin = 8f.dp2px().toInt()
                } else {//item大于一项
                    // A first item of several gets top corners only and no bottom padding or
                    // margin, so the next row continues the card; its divider shows 12dp below the
                    // content.
                    if (firstItem) {
                        binding.componentDivider.isVisible = true
                        background = R.drawable.bg_corner_card_top_selector.toDrawableNotNull()
                        setPadding(-6f.dp2px().toInt(), 12f.dp2px().toInt(), -6f.dp2px().toInt(), 0)
                        params.bottomMargin = 0f.dp2px().toInt()
                        (binding.componentDivider.layoutParams as ViewGroup.MarginLayoutParams).run {
                            topMargin = 12f.dp2px().toInt()
                        }
                    } else if (lastItem) {
                        binding.componentDivider.isInvisible = true
                        background =
                            R.drawable.bg_corner_card_bottom_selector.toDrawableNotNull()
                        setPadding(-6f.dp2px().toInt(), 12f.dp2px().toInt(), -6f.dp2px().toInt(), 4f.dp2px().toInt())
                        params.bottomMargin = 8f.dp2px().toInt()
                    } else {
                        // A middle item has no rounded corners but keeps the divider, matching the
                        // first item's spacing.
                        binding.componentDivider.isVisible = true
                        background =
                            R.drawable.bg_corner_card_all_white_selector.toDrawableNotNull()
                        setPadding(-6f.dp2px().toInt(), 12f.dp2px().toInt(), -6f.dp2px().toInt(), 0)
                        params.bottomMargin = 0f.dp2px().toInt()
                        (binding.componentDivider.layoutParams as ViewGroup.MarginLayoutParams).run {
                            topMargin = 12f.dp2px().toInt()
                        }
                    }
                }
            }
        } else {
            // Outside the card style, the divider is hidden and the player and root keep their
            // layout values.
            binding.componentDivider.isInvisible = true
        }
        //播放
        val data = item.singleModel
        // Both the model and a host activity are needed, because the full-screen helper takes the
        // activity.
        val activity = context?.getActivity()
        if (data != null && activity != null) {
            binding.videoPlayer.isVisible = true
            binding.videoPlayer.loadCoverImage(
                data.minImageUrl,
                R.mipmap.pic_placeholder_16_9
            )
            //通用视频类型
            val builderMode =
                GSYVideo.initCommonsVideoPlayerWithBuilder {
                    // The media URL is resolved through PathUtils.absolutePath before it is handed
                    // to the player builder.
                    setUrl(PathUtils.absolutePath(data.mediaUrl))
                    setVideoTitle(data.title)
                    // jumpId and the adapter position tag the player, which identifies this row's
                    // playback.
                    setPlayTag(data.jumpId)
                    setPlayPosition(position)
                }
            val helper = ItemFullVideoHelper(
                activity,
                data.jumpId,
                data.title,
                binding.videoPlayer,
                builderMode
            )
            // The helper is tied to owner's lifecycle first, and then it applies the builder to
            // the player.
            helper.bindLifecycle(owner)
            helper.initVideoBuilderMode()
            //分享
            binding.videoPlayer.setShareCallback {
                // context!! throws if the provider has no context when the share button is tapped;
                // a null jumpId becomes an empty string.
                context!!.shareTiktok(
                    data.jumpId.orEmpty(),
                    2,
                    ShareModel(
                        data.shareUrl,
                        data.shareTitle,
                        data.shareImageUrl,
                        data.shareDescription
                    )
                )
            }
        } else {
            // Without data or an activity, no cover or player is set up, and the player is hidden.
            binding.videoPlayer.isVisible = false
        }

    }

    /**
     * Wires the interaction bar's actions from singleModel; tapping comment opens the intro with
     * this column's id and name. Nothing is wired when singleModel is null.
     */
    override fun payloadInteract(
        binding: ListVideoItemNormalBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        val singleModel = item.singleModel
        if (singleModel != null) {
            binding.mediaInteract.apply {
                share(context!!, singleModel, 2)
                comment(singleModel) {
                    intro(
                        singleModel,
                        context!!,
                        columnId,
                        columnName
                    )
                }
                like(
                    context!!,
                    singleModel,
                    2
                )
                collect(
                    singleModel,
                    2
                )
            }
        }
    }

}
