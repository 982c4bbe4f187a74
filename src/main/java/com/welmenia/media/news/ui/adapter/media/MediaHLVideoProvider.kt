/*
 * Binds a video record in a multi-type list: the header with group name, avatar and time, the
 * interaction bar built by MediaDetailListInteractTools, an expandable title that opens details, a
 * video player tied to the host lifecycle, and a bottom module with time and a top tag. The
 * payload overload redraws only the header and interaction views on partial updates, and otherwise
 * falls through to the full bind. The constructor flags choose the item background style, whether
 * the top tag may show, and whether the bottom time shows.
 */
package com.welmenia.media.news.ui.adapter.media

import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.position
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.MediaDetailListInteractTools
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonHeadlinesItemBinding
import com.welmenia.media.style.extensions.baseItemDrawCardBg
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.mediaPersonalListItem
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.extensions.videoCoverUrl
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.ItemVideoLifecycleHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils

/**
 * media 列表 视频
 */
class MediaHLVideoProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val lifecycle: Lifecycle,
    private val showMediaHeaderRoot: Boolean,
    private val needItemTop: Boolean = false,
    private val showBottomTime: Boolean = false,
) :
    BaseItemProvider<MediaInfoPageModel.Record>() {



    override fun convert(
        helper: BaseViewHolder,
        item: MediaInfoPageModel.Record,
        payloads: List<Any>,
    ) {
        super.convert(helper, item, payloads)
        // A non-empty payload list means a partial refresh, so only the interaction views are
        // rebound and the text and video player are left as they are.
        if (payloads.isNotEmpty()) {
            val bind = AppCommonHeadlinesItemBinding.bind(helper.itemView)
            bind.mediaHeaderRoot.let {
                // Passes the same arguments as the full bind, so both paths render the interaction
                // bar the same way.
                MediaDetailListInteractTools(
                    context, item, getAdapter(), position(helper)
                ).bindMedia(
                    it,
                    null,
                    bind.mediaInteractRoot,
                    bind.mediaInteract,
                    23,
                    false,
                    position = position(helper),
                    canLike = item.isCanLike,
                    showMediaHeaderRoot = showMediaHeaderRoot
                )
            }
        } else {
            convert(helper, item)
        }
    }


    override fun convert(helper: BaseViewHolder, item: MediaInfoPageModel.Record) {
        val bind = AppCommonHeadlinesItemBinding.bind(helper.itemView)
        bind.mediaHeader.tvName.apply {
            text = item.groupName

        }

        bind.mediaHeader.ivHead.loadImage(
            item.groupImageUrl,
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def,
        )


        MediaDetailListInteractTools(
            context, item, getAdapter(), position(helper)
        ).bindMedia(
            bind.mediaHeaderRoot,
            null,
            bind.mediaInteractRoot,
            bind.mediaInteract,
            23,
            false,
            position(helper),
            item.isCanLike,
            showMediaHeaderRoot
        )

        bind.mediaHeader.tvTime.apply {
            text = item.publishTime.formatTime()
        }

        // With the header root hidden, the personal-list style is applied; otherwise a card
        // background is drawn only when uiStyle is 2, using the record's first and last flags and
        // the divider.
        if (!showMediaHeaderRoot) {
            bind.root.mediaPersonalListItem(bind.componentDivider)
        } else {
            if (MMKVTenantOwner.uiStyle == 2) {
                bind.root.baseItemDrawCardBg(
                    item.firstItem,
                    item.lastItem,
                    bind.componentDivider
                )
            }
        }

        bind.tvContent.apply {
            val spanUtils = SpanUtils()
            // The label is wrapped as "#label#" in the theme's primary colour, and the title
            // follows it; a null title counts as empty, so label "News" with a null title shows
            // just "#News#".
            if (!item.labelName.isNullOrEmpty()) {
                spanUtils.append("#${item.labelName}#").setForegroundColor(SkinTheme.colorPrimary())
            }
            spanUtils.append(item.title ?: "")
            val spannableStringBuilder: SpannableStringBuilder = spanUtils.create()
            bind(item)
            setContent(spannableStringBuilder)
            spannableViewColor()
            spannableViewClicked()
            setExpandString(R.string.all_content.toText())
            // The expand text is the all_content string, and tapping it opens the details screen
            // with type "2" and the record's jump fields.
            setExpandOrContractClickListener({
                startDetails(
                    context,
                    "2",
                    jumpContentType = item.jumpContentType,
                    jumpId = item.id,
                    jumpTitle = item.title,
                    batchCode = item.batchCode,
                )
            }, false)
        }

        item.videoUrl.let {
            // Only a non-empty videoUrl shows the player and hides the nine-grid view; with no
            // URL, neither view's visibility is changed here.
            if (!it.isNullOrEmpty()) {
                bind.videoPlayer.visibility = View.VISIBLE
                bind.nineGridView.visibility = View.GONE
                // A displayMode of 2 gets the horizontal size; any other value, including null,
                // gets the vertical size.
                if (item.displayMode == 2) bind.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                else bind.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                bind.videoPlayer.setRadius(dp2px(4f))

                // The lifecycle helper and the play tag both use item.id, which links this player
                // instance to this record while the host lifecycle runs.
                ItemVideoLifecycleHelper(item.id, bind.videoPlayer).bindLifecycle(lifecycle)
                bind.videoPlayer.setPlayTag(item.id)
                GSYVideo.initEmptyVideoPlayerWithBuilder(
                    context,
                    item.videoUrl!!.videoCoverUrl(),
                    item.displayMode
                ) {
                    setPlayTag(item.id)
                    setUrl(PathUtils.absolutePath(item.videoUrl))
                    setVideoTitle(item.title)
                    // The play position is the holder's current binding position, read at bind
                    // time.
                    setPlayPosition(helper.bindingAdapterPosition)
                }.build(bind.videoPlayer)

                // The preview is attached only when the context resolves to an activity; otherwise
                // the player is left without it.
                context.getActivity()?.run {
                    bind.videoPlayer.previewVideo(
                        this,
                        item.videoUrl!!.videoCoverUrl(),
                        item.videoUrl
                    )
                }
            }

        }

        //时间还有标签的模块
        bind.llInclude.run {
            // Since !showBottomTime.not() equals showBottomTime, the module shows when isTop is
            // non-null and needItemTop is set, or when showBottomTime is set and publishTime is
            // non-empty. For example, needItemTop false, showBottomTime true and an empty
            // publishTime hide the module.
            val showModule = (item.isTop != null && needItemTop) || (!showBottomTime.not() && item.publishTime.isNullOrEmpty().not())
            visibility = if (showModule) View.VISIBLE else View.GONE
        }

        bind.itemInclude.run {
            //判断有没有时间
            tvTime.visibility = if (showBottomTime) View.VISIBLE else View.GONE
            // The text is set even when tvTime is hidden, so it is already filled in if the view
            // is shown later.
            tvTime.text = item.publishTime.formatTime()

            // The top tag uses isTop(), not the isTop null check above, so the module can be
            // visible while the tag stays hidden.
            val needShowTopTag = (item.isTop() && needItemTop)
            // The tag is tinted with the theme's primary colour on every bind, whether it is shown
            // or hidden.
            tvTop.visibility = if (needShowTopTag) View.VISIBLE else View.GONE
            tvTop.setTextColor(SkinTheme.colorPrimary())
        }


    }



}
