/*
 * Binds one social-feed post into a full-width list row: author, time, title, hashtag-prefixed
 * text, one kind of media, location, tags and the interaction bar. convert reads everything from
 * item.singleModel and then dispatches on platformItemType to one media setup. Each setup shows
 * its own media view and hides the other two, so a reused row never keeps the previous post's
 * media. payloadInteract refreshes only the share, comment and like bar. The constructor flags
 * decide whether location and interaction follow the item's propValue, whether tags show, and
 * whether the name and avatar open the author's page.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.comment
import com.welmenia.media.news.ui.like
import com.welmenia.media.news.ui.share
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.R
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItemSocialBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.extensions.showTags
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
 * lifecycle is handed to each video row's ItemVideoLifecycleHelper. columnId and columnName are
 * forwarded to every details page this row opens. When alwaysViewLocationAndInteract is true,
 * location and interaction are always shown, and the label page gets no
 * showLocation/showInteraction extras.
 */
class ItemSocialProvider(
    private val lifecycle: Lifecycle,
    private val columnId: String?,
    private val columnName: String?,
    private val alwaysViewLocationAndInteract: Boolean = false,
    private val isShowTags: Boolean = true,
    private val isNameAndHeadClickable: Boolean = false,
    private val showDivider: Boolean = true
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItemSocialBinding>() {

    /**
     * Values 1, 2, 3 and 5 select a media layout in convert. Any other value, 4 included, hides
     * all three media views.
     */
    private fun getItemType(data: DataListModel): Int {
        return data.platformItemType
    }

    override fun convert(
        binding: AppCommonItemSocialBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        // This is set before binding; the final visibility is decided after the media setup,
        // further down.
        binding.socialInteractRoot.isVisible = true
        // When singleModel is null, only socialInteractRoot changes; every other view keeps
        // whatever it last showed.
        item.singleModel?.apply {
            binding.tvName.text = userName
            // Passing the current typeface with BOLD keeps the font family and only adds the bold
            // style.
            binding.tvName.setTypeface(binding.tvName.typeface, Typeface.BOLD)
            // Click handlers are attached only when both conditions hold. Otherwise handlers set
            // while binding an earlier item are cleared.
            if (isNameAndHeadClickable && this.isNotAnonymous()) {
                // this@apply is the post's DataListModel, so both handlers open this post's
                // author, not a later one.
                binding.tvName.throttleClick {
                    personalUserPage(binding.root.context, this@apply)
                }
                binding.ivHead.throttleClick {
                    personalUserPage(binding.root.context, this@apply)
                }
            } else {
                binding.tvName.setOnClickListener(null)
                binding.tvName.isClickable = false
                binding.ivHead.setOnClickListener(null)
                binding.ivHead.isClickable = false
            }
            binding.ivHead.loadImage(
                userHeaderImage,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )

            // Card style hands the background to itemDrawCardBg. Any other style turns the divider
            // into a full-width 4dp band in spaceColor.
            binding.componentDivider.isVisible = showDivider
            // 2: card style
            if (MMKVTenantOwner.getUiStyle() == 2)
                binding.root.itemDrawCardBg(item, binding.componentDivider)
            else {
                binding.componentDivider.updateLayoutParams<ViewGroup.LayoutParams> {
                    this.height = dp2px(4f).toInt()
                }
                binding.componentDivider.background = R.color.spaceColor.toColorDrawable()
                // Both margins are zeroed so the band spans the whole row width.
                binding.componentDivider.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = 0
                    rightMargin = 0
                }
            }

            binding.tvTime.text = createTime?.formatTime()
            binding.tvTime.setTypeface(binding.tvTime.typeface, Typeface.BOLD)
            binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
            binding.tvTitle.text = title
            // The title row is hidden when the title is null or empty.
            binding.tvTitle.isVisible = !title.isNullOrEmpty()

            val tvContent = binding.tvContent
            // For example, label "news" and content "Hi" produce "#news#Hi". Only the first six
            // characters, "#news#", are clickable and drawn in the primary colour. A null content
            // adds nothing.
            val ssb = SpanUtils().apply {
                if (!label.isNullOrEmpty()) {
                    append("#$label#")
                    setClickSpan(SkinTheme.colorPrimary(), false) {
                        startPlatformLabel {
                            withString("jumpTitle", label)
                            // jumpType 3 goes to the label page with labelId. The showLocation and
                            // showInteraction extras are copied from this item's propValue only
                            // when the constructor flag does not force them.
                            withInt("jumpType", 3)
                            withString("labelId", labelId)
                            if (!alwaysViewLocationAndInteract) {
                                withBoolean(
                                    "showLocation",
                                    item.propValue.showLocation
                                )
                                withBoolean(
                                    "showInteraction",
                                    item.propValue.showInteraction
                                )
                            }
                        }
                    }
                }
                append(content ?: "")
            }.create()
            // The text view is hidden only when the label is empty and the content is null or
            // empty, which leaves the span empty.
            tvContent.isVisible = ssb.isNotEmpty()
            tvContent.bind(item)
            tvContent.setContent(ssb)
            tvContent.spannableViewColor()
            tvContent.spannableViewClicked()
            tvContent.setExpandString(R.string.all_content.toText())
            // The expand/contract link opens the same details page as a row tap, using the
            // "2"/"29" pair and jumpId.
            tvContent.setExpandOrContractClickListener({
                tvContent.context.startDetails(
                    "2",
                    "29",
                    jumpId,
                    title = title,
                    columnId = columnId,
                    columnName = columnName,
                    batchCode = batchCode
                )
            }, false)

            // Media branch: 1 is video, 2 is a single landscape image, 3 is a single portrait
            // image, 5 is a grid.
            when (getItemType(this)) {
                1 -> setupVideo(binding, this)
                2 -> setupHorizontalImage(
                    binding,
                    this
                )

                3 -> setupVerticalImage(
                    binding,
                    this
                )

                5 -> setupMultiImage(binding, this)
                else -> {
                    binding.videoPlayer.isVisible = false
                    binding.nineGridView.isVisible = false
                    binding.ivOnePic.isVisible = false
                }
            }

            // This overrides the reset above. With the flag set, both sections are always visible.
            // Otherwise each follows its own propValue switch.
            if (alwaysViewLocationAndInteract) {
                binding.clLocation.isVisible = true
                binding.socialInteractRoot.isVisible = true
            } else {
                binding.clLocation.isVisible = item.propValue.showLocation
                binding.socialInteractRoot.isVisible = item.propValue.showInteraction
            }

            // The location falls back to "IP " plus attr. If attr is null, string interpolation
            // yields "IP null".
            binding.tvLocation.text =
                if (!location.isNullOrEmpty()) location else "IP $attr"

            binding.tvTags.showTags(tags, isShowTags)
        }
    }

    /**
     * A row tap opens the same details page as the expand link.
     */
    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        item.singleModel?.apply {
            itemView.context.startDetails(
                "2",
                "29",
                jumpId,
                title = title,
                columnId = columnId,
                columnName = columnName,
                batchCode = batchCode
            )
        }
    }

    /**
     * This is a partial refresh that rebinds only the interaction bar. Each context!! throws if
     * the provider has no context yet. Share and like both receive 31.
     */
    override fun payloadInteract(
        binding: AppCommonItemSocialBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        item.singleModel?.apply {
            binding.socialInteract.share(context!!, this, 31)
            binding.socialInteract.comment(this) {
                context!!.startDetails(
                    "2",
                    "29",
                    jumpId,
                    title = title,
                    columnId = columnId,
                    columnName = columnName,
                    batchCode = batchCode
                )
            }
            binding.socialInteract.like(context!!, this, 31)
        }
    }

    /**
     * The player is shown only for a non-empty videoUrl. The grid and single image are hidden in
     * every case, so an empty URL leaves the row with no media.
     */
    private fun setupVideo(view: AppCommonItemSocialBinding, data: DataListModel) {
        view.videoPlayer.isVisible = !data.videoUrl.isNullOrEmpty()
        view.nineGridView.isVisible = false
        view.ivOnePic.isVisible = false
        if (!data.videoUrl.isNullOrEmpty()) {
            // 2: horizontal thumbnail
            if (data.platformThumbDisplayMode == 2) {
                // platformThumbDisplayMode 2 uses the horizontal size. Every other mode, including
                // null-like defaults, uses the vertical size.
                view.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                view.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            }

            view.videoPlayer.setRadius(dp2px(4f))
            // The helper and both play tags use jumpId, which ties this player's playback to the
            // screen's lifecycle and to this post.
            ItemVideoLifecycleHelper(data.jumpId, view.videoPlayer).bindLifecycle(lifecycle)
            view.videoPlayer.setPlayTag(data.jumpId)
            // platformThumbDisplayMode is also passed to the builder, so the cover follows the
            // same mode that chose the view size.
            GSYVideo.initEmptyVideoPlayerWithBuilder(
                context!!,
                data.shotImageUrl,
                data.platformThumbDisplayMode
            ) {
                this.setPlayTag(data.jumpId)
                setUrl(PathUtils.absolutePath(data.videoUrl))
                setVideoTitle(data.title)
            }.build(view.videoPlayer)
            // The preview is wired only when the context resolves to an Activity; otherwise it is
            // skipped without error.
            context?.getActivity()?.apply {
                view.videoPlayer.previewVideo(this, data.shotImageUrl, data.videoUrl)
            }
        }
    }

    /**
     * The grid adapter reads accessoryUrls, while the tap preview reads accessoryList, so each
     * needs its own field filled for the post.
     */
    private fun setupMultiImage(view: AppCommonItemSocialBinding, data: DataListModel) {
        view.nineGridView.isVisible = true
        view.videoPlayer.isVisible = false
        view.ivOnePic.isVisible = false
        // context!! throws here if the provider has no context.
        view.nineGridView.setAdapter(NineGridImageAdapter(context!!, data.accessoryUrls))
        view.nineGridView.previewModel(context?.getActivity(), data.accessoryList)
    }

    /**
     * The single image uses the horizontal size with the 4:3 placeholder as both drawables.
     */
    private fun setupHorizontalImage(view: AppCommonItemSocialBinding, data: DataListModel) {
        view.ivOnePic.isVisible = true
        view.nineGridView.isVisible = false
        view.videoPlayer.isVisible = false
        view.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
        view.ivOnePic.loadImage(
            data.singleImageUrl,
            R.mipmap.pic_placeholder_4_3,
            R.mipmap.pic_placeholder_4_3
        )
        // A tap opens the viewer over accessoryList, anchored on ivOnePic. A null list becomes
        // empty, and a missing Activity means no viewer.
        view.ivOnePic.throttleClick {
            context?.getActivity()?.apply {
                ViewerHelper.Builder().imageUrls(data.accessoryList ?: emptyList()).build()
                    .show(this, view.ivOnePic)
            }
        }
    }

    /**
     * This matches the landscape setup except for the vertical size and the 3:4 placeholder.
     */
    private fun setupVerticalImage(view: AppCommonItemSocialBinding, data: DataListModel) {
        view.ivOnePic.isVisible = true
        view.nineGridView.isVisible = false
        view.videoPlayer.isVisible = false
        view.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeVertical)
        view.ivOnePic.loadImage(
            data.singleImageUrl,
            R.mipmap.pic_placeholder_3_4,
            R.mipmap.pic_placeholder_3_4
        )
        view.ivOnePic.throttleClick {
            context?.getActivity()?.apply {
                ViewerHelper.Builder().imageUrls(data.accessoryList ?: emptyList()).build()
                    .show(this, view.ivOnePic)
            }
        }
    }

    /**
     * This opens the author page through the same startDetails entry as posts, using "37", the
     * post's userId and "3".
     */
    private fun personalUserPage(context: Context, data: DataListModel) {
        context.startDetails(
            "2",
            "37",
            data.userId,
            "3"
        )
    }

    /**
     * Each social post takes the full row width even in a multi-column grid.
     */
    override fun isFullSpanItem(): Boolean = true
}
