/*
 * Binds a video record in its not-playing state into one row of a multi-type adapter, through
 * ListVideoItemNotPlayBinding. A payload refresh only rebinds the header and interaction views
 * through a new MediaDetailListInteractTools. A full bind also sets the title, the personal-list
 * or card styling, and the cover image. Both paths pass the fixed content type 2 to bindMedia
 * rather than the record's contentType.
 */
package com.welmenia.media.news.ui.adapter.media

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.position
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.MediaDetailListInteractTools
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ListVideoItemNotPlayBinding
import com.welmenia.media.style.extensions.baseItemDrawCardBg
import com.welmenia.media.style.extensions.mediaPersonalListItem

/**
 * Unlike the single-image and text providers, this one takes no needItemTop flag and binds no
 * time, read or top labels.
 */
class MediaVideoProvider(
    override val itemViewType: Int,
    @LayoutRes override val layoutId: Int,
    private val showMediaHeaderRoot: Boolean,
) : BaseItemProvider<MediaInfoPageModel.Record>() {



    override fun convert(
        helper: BaseViewHolder,
        item: MediaInfoPageModel.Record,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        if (payloads.isNotEmpty()) {
            ListVideoItemNotPlayBinding.bind(helper.itemView).apply {
                // The literal 2 is passed where the other providers pass item.contentType. Every
                // record bound here is therefore handed to bindMedia with the same content type,
                // whatever its own field says.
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
                    2,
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
        ListVideoItemNotPlayBinding.bind(helper.itemView).apply {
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
                2,
                position = position(helper),
                canLike = item.isCanLike,
                showMediaHeaderRoot = showMediaHeaderRoot
            )
            tvNewsTitle.text = item.title
            // The styling choice matches the other providers: personal-list styling without the
            // header, and a card background drawn from firstItem and lastItem only when the tenant
            // UI style is 2.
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
            val imageUrlList = item.imageUrlList
            // The isNullOrEmpty check smart-casts imageUrlList to non-null, so getOrNull(0) needs
            // no safe call on the list. Only the first URL is loaded, with pic_placeholder_3_2
            // passed for both resource arguments.
            if (!imageUrlList.isNullOrEmpty()) {
                imageUrlList.getOrNull(0)?.let {
                    ivNews.loadImage(
                        it,
                        R.mipmap.pic_placeholder_3_2,
                        R.mipmap.pic_placeholder_3_2
                    )
                }
            } else {
                // No cover image: show the placeholder itself
                ivNews.loadImage(R.mipmap.pic_placeholder_3_2)
            }
        }
    }
}
