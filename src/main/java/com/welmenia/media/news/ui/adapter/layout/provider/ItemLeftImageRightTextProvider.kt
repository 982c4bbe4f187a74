/*
 * Binds one news entry into an AppCommonItem2Binding row with a title, a small image and a video
 * badge, and sends taps to intro. The base provider calls convert to fill the row and onItemClick
 * when it is tapped. Both methods read the entry from item.singleModel and do nothing when it is
 * null. The columnId and columnName given at construction are handed unchanged to intro on every
 * click.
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
import com.welmenia.media.style.databinding.AppCommonItem2Binding
import com.welmenia.media.style.extensions.bind
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel

class ItemLeftImageRightTextProvider(
    private val columnId: String?,
    private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem2Binding>() {

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        // A tap on an item without singleModel does nothing; nullable columnId and columnName are
        // forwarded as they are.
        item.singleModel?.intro(itemView.context, columnId, columnName)
    }

    override fun isFullSpanItem() = true

    override fun convert(
        binding: AppCommonItem2Binding,
        position: Int,
        item: ComponentStyleModel
    ) {
        // Rows with no singleModel are left unbound.
        val model = item.singleModel ?: return
        with(binding) {
            // maxLines comes from the style's titleRowCount but minLines is fixed at 2, so a
            // one-line title still takes two lines and a longer title ends in an ellipsis.
            tvNewsTitle.ellipsize = TextUtils.TruncateAt.END
            tvNewsTitle.maxLines = item.propValue.titleRowCount
            tvNewsTitle.minLines = 2
            tvNewsTitle.text = model.title
            itemInclude.bind(model, item.propValue)
            ivNews.loadImage(model.minImageUrl, R.mipmap.pic_placeholder_3_2, R.mipmap.pic_placeholder_3_2)
            // UI style 2 draws items as cards
            if (MMKVTenantOwner.getUiStyle() == 2) {
                root.itemDrawCardBg(item, componentDivider)
            }
            // Visibility is set on every bind, so a reused row does not keep an earlier item's
            // badge; a null videoDuration skips formatVideoTime and sets null text.
            reType.isVisible = model.videoDuration.isViewVideoTime()
            ivVideo.text = model.videoDuration?.formatVideoTime()
            hotRoot.viewHot(model.liveStatus, model.pageViewsCount, false)
        }
    }

}
