/*
 * Binds a news record that has no image into one row of a multi-type adapter, through
 * AppCommonItem1Other2Binding. Binding follows the same two paths as the single-image provider. A
 * payload refresh only rebinds the header and interaction views through a new
 * MediaDetailListInteractTools. A full bind also applies the personal-list or card styling and the
 * time, read and top labels. The title is never assigned directly. It is built as a span inside
 * callbacks from viewHot and then viewVideoLeading, so its indent depends on the values those
 * callbacks report.
 */
package com.welmenia.media.news.ui.adapter.media

import androidx.annotation.LayoutRes
import androidx.core.view.isVisible

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.position
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.MediaDetailListInteractTools
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.databinding.AppCommonItem1Other2Binding
import com.welmenia.media.style.extensions.baseItemDrawCardBg
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.mediaPersonalListItem
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.extensions.viewVideoLeading
import com.welmenia.media.theme.SkinTheme

/**
 * 适用无图
 */
class MediaTextProvider(
    override val itemViewType: Int,
    @LayoutRes override val layoutId: Int,
    private val showMediaHeaderRoot: Boolean,
    private val needItemTop: Boolean = false,
) : BaseItemProvider<MediaInfoPageModel.Record>() {



    /**
     * A non-empty payload list rebinds only the header and interaction area. The title span,
     * styling and labels are rebuilt only when payloads is empty and the two-argument convert
     * runs.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: MediaInfoPageModel.Record,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        if (payloads.isNotEmpty()) {
            AppCommonItem1Other2Binding.bind(helper.itemView).apply {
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
        AppCommonItem1Other2Binding.bind(helper.itemView).apply {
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
            // This is the same choice as in the single-image row: personal-list styling without
            // the header, and a card background only for UI style 2 with the header.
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
            // The callback's Int decides the title's first-line indent. If it is positive, the
            // title gets a leading margin of that value plus dp2px(8f). For example, a value of 40
            // with dp2px(8f) returning 24 gives a 64 px indent, and later lines get 0. orEmpty
            // keeps a null title from reaching SpanUtils.
            hotRoot.viewHot(item.status, item.viewCount, false) {
                if (it > 0) {
                    tvNewsTitle.text = SpanUtils()
                        .append(item.title.orEmpty())
                        .setLeadingMargin(it + dp2px(8f).toInt(), 0)
                        .create()
                } else {
                    // When viewHot reports 0 or less, the indent comes from viewVideoLeading for
                    // the record's videoLength. A positive value is again added to dp2px(8f). A
                    // value of 0 or less leaves the title as a plain span with no leading margin.
                    videoLeadingRoot.viewVideoLeading(item.videoLength) {
                        val result = SpanUtils()
                            .append(item.title.orEmpty())
                        if (it > 0) {
                            result.setLeadingMargin(it + dp2px(8f).toInt(), 0)
                        }
                        tvNewsTitle.text = result.create()
                    }
                }
            }
            // Time and read labels are forced visible on each full bind. The top label uses the
            // same isTop() and needItemTop rule as the single-image row.
            itemInclude.tvTime.isVisible = true
            itemInclude.tvRead.isVisible = true
            itemInclude.tvTop.isVisible = item.isTop() && needItemTop
            itemInclude.tvTop.setTextColor(SkinTheme.colorPrimary())
            itemInclude.tvTime.text = item.publishTime.formatTime()
            itemInclude.tvRead.setReadIcon(item.viewCount)
        }
    }
}
