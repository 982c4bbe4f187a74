/*
 * Binds one news entry into an AppCommonItem1Binding row with a title, a small image and a video
 * badge, and opens it through intro on tap. Its steps match the left-image provider: convert reads
 * item.singleModel, styles the title, loads minImageUrl, draws a card only under UI style 2, then
 * sets the video badge and the hot view. Both methods return early when singleModel is null.
 * Column id and name are kept only to be passed to intro.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.bind
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel

class ItemLeftTextRightImageProvider(
    private val columnId: String?,
    private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem1Binding>() {

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        // The null-safe call means an item with no singleModel ignores the tap.
        item.singleModel?.intro(itemView.context, columnId, columnName)
    }

    override fun isFullSpanItem() = true

    override fun convert(
        binding: AppCommonItem1Binding,
        position: Int,
        item: ComponentStyleModel
    ) {
        val model = item.singleModel ?: return
        with(binding) {
            tvNewsTitle.ellipsize = TextUtils.TruncateAt.END
            // Title lines range from 2 up to titleRowCount; for example, with titleRowCount 3, a
            // long title is cut at three lines with an ellipsis.
            tvNewsTitle.maxLines = item.propValue.titleRowCount
            tvNewsTitle.minLines = 2
            tvNewsTitle.text = model.title
            itemInclude.bind(model, item.propValue)
            // The same placeholder is given for both image slots, so loading and failure show one
            // picture.
            ivNews.loadImage(model.minImageUrl, R.mipmap.pic_placeholder_3_2, R.mipmap.pic_placeholder_3_2)
            // UI style 2 draws items as cards
            if (MMKVTenantOwner.getUiStyle() == 2) {
                root.itemDrawCardBg(item, componentDivider)
            }

            // The badge follows isViewVideoTime of videoDuration, and the label text is null when
            // videoDuration is null.
            reType.isVisible = model.videoDuration.isViewVideoTime()
            ivVideo.text = model.videoDuration?.formatVideoTime()
            // false is passed here, while the live provider passes true.
            hotRoot.viewHot(model.liveStatus, model.pageViewsCount, false)
        }
    }
}
