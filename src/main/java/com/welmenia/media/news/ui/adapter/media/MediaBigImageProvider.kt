/*
 * Renders one news record as a list row with a single large image, inside a provider-based
 * multi-type adapter that picks this provider by itemViewType and inflates layoutId. Both convert
 * overloads bind AppCommonItem10Binding to the row view. Each bind builds a new
 * MediaDetailListInteractTools for the record and its current adapter position, then hands it the
 * header and interaction views. A payload refresh stops after that step. A full bind also fills
 * the title, the image, the play button, the hot marker and the time/read/top strip.
 */
package com.welmenia.media.news.ui.adapter.media

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.position
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.MediaDetailListInteractTools
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem10Binding
import com.welmenia.media.style.extensions.baseItemDrawCardBg
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.mediaPersonalListItem
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.theme.SkinTheme

class MediaBigImageProvider constructor(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val showMediaHeaderRoot: Boolean,
    private val needItemTop: Boolean = false,
) : BaseItemProvider<MediaInfoPageModel.Record>() {



    /**
     * With a non-empty payload list only the header and interaction areas are rebound, so the
     * title, image and the rest keep what the last full bind drew. With an empty list the call
     * falls through to the full convert below.
     */
    override fun convert(helper: BaseViewHolder, item: MediaInfoPageModel.Record, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        if (payloads.isNotEmpty()) {
            val root = AppCommonItem10Binding.bind(helper.itemView)
            val tools = MediaDetailListInteractTools(context, item, getAdapter(), helper.position)
            tools.bindMedia(
                root.mediaHeaderRoot, root.mediaHeader, root.mediaInteractRoot, root.mediaInteract
                , item.contentType, position = helper.position
                , canLike = item.isCanLike, showMediaHeaderRoot = showMediaHeaderRoot
            )
        } else {
            convert(helper, item)
        }
    }

    override fun convert(helper: BaseViewHolder, item: MediaInfoPageModel.Record) {
        val root = AppCommonItem10Binding.bind(helper.itemView)

        val tools = MediaDetailListInteractTools(context, item, getAdapter(), helper.position)
        tools.bindMedia(
            root.mediaHeaderRoot, root.mediaHeader, root.mediaInteractRoot, root.mediaInteract
            , item.contentType, position = helper.position
            , canLike = item.isCanLike, showMediaHeaderRoot = showMediaHeaderRoot
        )
        root.tvNewsTitle.text = item.title
        // A hidden header root gets the personal-list styling. Otherwise the card background,
        // which depends on the record's firstItem/lastItem flags, is drawn only when the stored
        // uiStyle is 2. Any other style makes neither call.
        if (!showMediaHeaderRoot) {
            root.root.mediaPersonalListItem(root.componentDivider)
        } else if (MMKVTenantOwner.uiStyle == 2) {
            root.root.baseItemDrawCardBg(item.firstItem, item.lastItem, root.componentDivider)
        }
        // Only the first URL is used. A null or empty list skips loadImage entirely, so no
        // placeholder is applied in that case.
        item.imageUrlList?.getOrNull(0)?.let {
            root.ivNews.loadImage(it, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9)
        }
        root.reType.visibility = View.GONE
        // The play button's visibility follows isViewVideoTime on the record's videoLength.
        root.btnPlayer.visibility =
            if (item.videoLength.isViewVideoTime()) View.VISIBLE else View.GONE
        // 是否热点
        root.hotRoot.viewHot(item.status, item.viewCount, true)
        root.itemInclude.apply {
            tvTime.visibility = View.VISIBLE
            tvRead.visibility = View.VISIBLE
            // 是否置顶
            tvTop.visibility = if (item.isTop() && needItemTop) View.VISIBLE else View.GONE
            tvTop.setTextColor(SkinTheme.colorPrimary())
            tvTime.text = item.publishTime.formatTime()
            tvRead.setReadIcon(item.viewCount)
        }
    }
}
