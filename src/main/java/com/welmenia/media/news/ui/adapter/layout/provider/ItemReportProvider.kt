/*
 * Builds a full-width feed card for a single report: author header, time, body text with an
 * optional tappable label, one media area, location and status. convert fills the views from
 * item.singleModel and leaves them alone when that model is null. The item type sends control to
 * one setup method, which shows one media view (video player, nine-grid or single image) and hides
 * the other two. Tapping the card and tapping the expand control both open the same details page,
 * using the column id and name given to the constructor. payloadInteract rebinds only the share,
 * comment and like controls.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.graphics.Typeface
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.activity
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.comment
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.like
import com.welmenia.media.news.ui.share
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.R
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonReportItemBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.ItemVideoLifecycleHelper
import com.welmenia.media.style.widget.viewer.ViewerHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils

/**
 * The lifecycle is handed to each video's lifecycle helper. columnId and columnName are forwarded
 * to every details or intro navigation started from this card.
 */
class ItemReportProvider(
    private val lifecycle: Lifecycle,
    private val columnId: String?,
    private val columnName: String?
) :
    BaseComponentItemProvider<ComponentStyleModel, AppCommonReportItemBinding>() {

    override fun isFullSpanItem(): Boolean = true

    /**
     * Returns platformItemType. convert handles only 1, 2, 3 and 5, and any other value hides all
     * media views.
     */
    private fun getItemType(data: DataListModel): Int {
        return data.platformItemType
    }

    override fun convert(
        binding: AppCommonReportItemBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        // These lines run before the null check, so the interaction row and its 16dp outer padding
        // are set even when singleModel is null.
        binding.mediaInteractRoot.isVisible = true
        binding.mediaInteract.llShare.setPaddingStartCompat(16f.dp2px().toInt())
        binding.mediaInteract.llLike.setPaddingEndCompat(16f.dp2px().toInt())

        item.singleModel?.let {
            binding.tvName.text = it.userName
            binding.tvName.setTypeface(binding.tvName.typeface, Typeface.BOLD)
            binding.ivHead.loadImage(
                it.userHeaderImage,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
            // The card background is drawn only for this uiStyle value, and for other styles this
            // method leaves the root background untouched.
            if (MMKVTenantOwner.uiStyle == 2){
                binding.root.itemDrawCardBg(item, binding.componentDivider)
            }
            binding.tvTime.text = it.createTime?.formatTime()
            binding.tvTime.setTypeface(binding.tvTime.typeface, Typeface.BOLD)
            // A non-empty label becomes a coloured, clickable prefix wrapped in hashes, and the
            // content follows directly. For example, label "a" and content "b" give "#a#b", and
            // tapping "#a#" opens the label page with the label text and labelId.
            binding.tvContent.setContent(SpanUtils().apply {
                if (!it.label.isNullOrEmpty()) {
                    append("#${it.label}#")
                    setForegroundColor(
                        SkinTheme.colorPrimary()
                    )
                    setClickSpan(SkinTheme.colorPrimary(), false) { _ ->
                        startPlatformLabel {
                            withString("jumpTitle", it.label)
                            withInt("jumpType", 2)
                            withString("labelId", it.labelId)
                        }
                    }
                }
                append(it.content.orEmpty())
            }.create())
            binding.tvContent.bind(item)
            binding.tvContent.spannableViewColor()
            binding.tvContent.spannableViewClicked()

            binding.tvContent.setExpandString(R.string.all_content.toText())

            // Expanding or collapsing does not toggle the text here. The type is ignored and the
            // details page opens with the same arguments as onItemClick.
            binding.tvContent.setExpandOrContractClickListener({ type ->
                startDetails(
                    binding.tvContent.context,
                    "2",
                    "26",
                    it.jumpId,
                    jumpTitle = it.title,
                    columnId = columnId,
                    columnName = columnName,
                    batchCode = it.batchCode
                )
            }, false)

            when (getItemType(it)) {
                1 -> {
                    setupVideo(binding, it)
                }
                2 -> {
                    setupHorizontalImage(binding, it)
                }
                3 -> {
                    setupVerticalImage(binding, it)
                }
                5 -> {
                    setupMultiImage(binding, it)
                }
                else -> {
                    // For unhandled types all three media views are hidden, so none of them stays
                    // visible.
                    binding.videoPlayer.isGone = true
                    binding.nineGridView.isGone = true
                    binding.ivOnePic.isGone = true
                }
            }
            // An empty or null location falls back to the IP attribute. For example, location ""
            // and attr "X" give "IP X".
            binding.tvLocation.text = if (it.location.isNullOrEmpty()) {
                "IP ${it.attr}"
            } else {
                "${it.location}"
            }

            // The status text is visible only when showStatus is non-null, but handleStatusColor
            // is still called when it is null.
            binding.tvStatus.isVisible = it.showStatus != null
            binding.tvStatus.handleStatusColor(true, it.showStatus, it.groupName)
        }
    }

    /**
     * A tap on the whole card opens details, and nothing happens when singleModel is null.
     */
    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        item.singleModel?.apply {
            startDetails(
                itemView.context,
                "2",
                "26",
                jumpId,
                jumpTitle = title,
                columnId = this@ItemReportProvider.columnId,
                columnName = this@ItemReportProvider.columnName,
                batchCode = batchCode
            )
        }
    }

    override fun payloadInteract(
        binding: AppCommonReportItemBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        // context!! throws if the provider has no context when this runs.
        item.singleModel?.apply {
            binding.mediaInteract.share(context!!, this, 5)
            binding.mediaInteract.comment(
                this
            ) {
                // The comment control's callback opens the intro page for this model, with the
                // provider's column values.
                intro(
                    this@apply,
                    context!!,
                    this@ItemReportProvider.columnId,
                    this@ItemReportProvider.columnName
                )
            }
            binding.mediaInteract.like(context!!, this, 5)
        }
    }

    private fun setupVideo(view: AppCommonReportItemBinding, data: DataListModel) {

        // The player is shown only for a non-empty videoUrl. With an empty URL, all three media
        // views end up hidden for a video item.
        view.videoPlayer.isVisible = !data.videoUrl.isNullOrEmpty()
        view.nineGridView.isGone = true
        view.ivOnePic.isGone = true

        if (!data.videoUrl.isNullOrEmpty()) {
            // Thumb display mode 2 uses the horizontal size, anything else the vertical one
            if (data.platformThumbDisplayMode == 2) {
                view.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                view.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            }
            view.videoPlayer.setRadius(4f.dp2px())
            // jumpId keys both the lifecycle helper and the player's play tag, so the helper and
            // the player's play tag refer to the same item.
            ItemVideoLifecycleHelper(data.jumpId, view.videoPlayer).bindLifecycle(lifecycle)
            view.videoPlayer.playTag = data.jumpId
            GSYVideo.initEmptyVideoPlayerWithBuilder(
                context!!,
                data.shotImageUrl,
                data.platformThumbDisplayMode
            ) {
                setPlayTag(data.jumpId)
                // videoUrl goes through PathUtils.absolutePath before it reaches the player, while
                // the preview below receives the raw videoUrl.
                setUrl(PathUtils.absolutePath(data.videoUrl))
                setVideoTitle(data.title)
            }.build(view.videoPlayer)
            // The preview is attached only when the context resolves to an activity. Otherwise the
            // player is built without it.
            context?.activity?.let { activity ->
                view.videoPlayer.previewVideo(activity, data.shotImageUrl, data.videoUrl)
            }
        }
    }

    private fun setupMultiImage(view: AppCommonReportItemBinding, data: DataListModel) {
        view.nineGridView.isVisible = true
        view.videoPlayer.isGone = true
        view.ivOnePic.isGone = true

        // The grid adapter is built from accessoryUrls, while tap previews use accessoryList. Both
        // fields must describe the same images for previews to match the grid.
        view.nineGridView.setAdapter(
            NineGridImageAdapter(
                context!!,
                data.accessoryUrls
            )
        )

        view.nineGridView.previewModel(context?.activity, data.accessoryList)

    }

    /**
     * This method differs from setupVerticalImage only in the size preset and placeholder. Here it
     * uses the horizontal size and the 4_3 placeholder.
     */
    private fun setupHorizontalImage(view: AppCommonReportItemBinding, data: DataListModel) {
        view.ivOnePic.isVisible = true
        view.nineGridView.isGone = true
        view.videoPlayer.isGone = true

        view.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
        view.ivOnePic.loadImage(
            data.singleImageUrl,
            R.mipmap.pic_placeholder_4_3,
            R.mipmap.pic_placeholder_4_3
        )
        // throttleClick limits repeated taps. The viewer opens from ivOnePic with accessoryList,
        // or with an empty list when that is null, and only when an activity is available.
        view.ivOnePic.throttleClick {
            this.context?.activity?.let { activity ->
                ViewerHelper.Builder()
                    .imageUrls(data.accessoryList.orEmpty())
                    .build()
                    .show(activity, view.ivOnePic)
            }
        }
    }

    /**
     * Same as setupHorizontalImage except for the vertical size preset and the 3_4 placeholder.
     */
    private fun setupVerticalImage(view: AppCommonReportItemBinding, data: DataListModel) {
        view.ivOnePic.isVisible = true
        view.nineGridView.isGone = true
        view.videoPlayer.isGone = true

        view.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeVertical)
        view.ivOnePic.loadImage(
            data.singleImageUrl,
            R.mipmap.pic_placeholder_3_4,
            R.mipmap.pic_placeholder_3_4
        )
        view.ivOnePic.throttleClick {
            this.context?.activity?.let { activity ->
                ViewerHelper.Builder()
                    .imageUrls(data.accessoryList.orEmpty())
                    .build()
                    .show(activity, view.ivOnePic)
            }
        }
    }

}
