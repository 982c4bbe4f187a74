/*
 * Binds a news record with a single cover image into one row of a multi-type adapter, registered
 * under the itemViewType and layoutId the caller passes in. Both convert overloads bind the row
 * through AppCommonItem1Binding and create a new MediaDetailListInteractTools on each call to fill
 * the header and interaction views. A refresh with payloads stops after that step. A full bind
 * goes on to the title, first image, background, video length, hot indicator and the time, read
 * and top labels. showMediaHeaderRoot goes to the interaction tools and also chooses between
 * personal-list styling and the tenant card background.
 */
package com.welmenia.media.news.ui.adapter.media

import androidx.annotation.LayoutRes
import androidx.core.view.isVisible

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.position
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.MediaDetailListInteractTools
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.baseItemDrawCardBg
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.mediaPersonalListItem
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.theme.SkinTheme

/**
 * 普通新闻 单图文
 */
class MediaSingleImageProvider(

    override val itemViewType: Int,
    @LayoutRes override val layoutId: Int,
    private val showMediaHeaderRoot: Boolean,
    private val needItemTop: Boolean = false,
) : BaseItemProvider<MediaInfoPageModel.Record>() {



    /**
     * The base payload handling runs first. Any non-empty payload list then rebinds only the
     * header and interaction views and leaves the title, image and labels as they were. An empty
     * list falls through to the two-argument convert for a full bind.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: MediaInfoPageModel.Record,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        if (payloads.isNotEmpty()) {
            AppCommonItem1Binding.bind(helper.itemView).apply {
                // The holder position is read at bind time and passed twice, to the constructor
                // and as the named position argument; the provider keeps no reference to the tools
                // object between calls.
                MediaDetailListInteractTools(
                    context,
                    item,
                    getAdapter(),
                    position(helper)
                ).bindMedia(
                    mediaHeaderRoot,
                    mediaHeader,
                    mediaInteractRoot,
                    mediaInteract,
                    item.contentType,
                    position = position(helper),
                    canLike = item.isCanLike,
                    showMediaHeaderRoot = showMediaHeaderRoot
                )
            }
        } else {
            convert(helper, item)
        }
    }

    override fun convert(
        helper: BaseViewHolder,
        item: MediaInfoPageModel.Record
    ) {
        AppCommonItem1Binding.bind(helper.itemView).apply {
            MediaDetailListInteractTools(
                context,
                item,
                getAdapter(),
                position(helper)
            ).bindMedia(
                mediaHeaderRoot,
                mediaHeader,
                mediaInteractRoot,
                mediaInteract,
                item.contentType,
                position = position(helper),
                canLike = item.isCanLike,
                showMediaHeaderRoot = showMediaHeaderRoot
            )
            tvNewsTitle.text = item.title
            // Only the first URL is used, and pic_placeholder_16_9 is passed for both resource
            // arguments. If imageUrlList is null or empty, nothing is loaded at all.
            item.imageUrlList?.getOrNull(0)?.let {
                ivNews.loadImage(it, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9)
            }
            // Without the media header the row gets the personal-list styling. With it, the card
            // background is drawn from firstItem and lastItem only when MMKVTenantOwner reports UI
            // style 2; for any other style no background call is made.
            if (!showMediaHeaderRoot) {
                root.mediaPersonalListItem(componentDivider)
            } else {
                if (MMKVTenantOwner.getUiStyle() == 2) {
                    root.baseItemDrawCardBg(
                        item.firstItem,
                        item.lastItem,
                        componentDivider
                    )
                }
            }
            reType.isVisible = item.videoLength.isViewVideoTime()
            // A null videoLength gives null text through the safe call, and a TextView shows that
            // as empty.
            ivVideo.text = item.videoLength?.formatVideoTime()
            hotRoot.viewHot(item.status, item.viewCount, false)
            // Time and read labels are set visible on every full bind, so a reused row cannot keep
            // them hidden from an earlier record.
            itemInclude.tvTime.isVisible = true
            itemInclude.tvRead.isVisible = true
            // The top label needs both the record's isTop() flag and the provider's needItemTop,
            // which defaults to false, so pinned records show no label unless the caller opts in.
            itemInclude.tvTop.isVisible = item.isTop() && needItemTop
            itemInclude.tvTop.setTextColor(SkinTheme.colorPrimary())
            itemInclude.tvTime.text = item.publishTime.formatTime()
            itemInclude.tvRead.setReadIcon(item.viewCount)
        }
    }
}
