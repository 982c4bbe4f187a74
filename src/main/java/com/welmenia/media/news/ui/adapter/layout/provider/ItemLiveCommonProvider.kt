/*
 * Binds one live entry into an AppCommonItem6Binding row with a title and a large image, and opens
 * it through intro on tap. convert reads item.singleModel, loads bigImageUrl with a 16:9
 * placeholder, draws a card under UI style 2 and fills the hot view. It sets no title line limits
 * and no video badge. Column id and name only travel to intro.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem6Binding
import com.welmenia.media.style.extensions.bind
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel

class ItemLiveCommonProvider(
    private val columnId: String?,
    private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem6Binding>() {

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        // Taps on items without singleModel are ignored.
        item.singleModel?.intro(itemView.context, columnId, columnName)
    }

    override fun isFullSpanItem() = true

    override fun convert(
        binding: AppCommonItem6Binding,
        position: Int,
        item: ComponentStyleModel
    ) {
        // A null singleModel leaves the row unbound.
        val model = item.singleModel ?: return
        with(binding) {
            tvNewsTitle.text = model.title
            itemInclude.bind(model, item.propValue)
            ivNews.loadImage(model.bigImageUrl, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9)
            // UI style 2 draws items as cards
            if (MMKVTenantOwner.getUiStyle() == 2) {
                root.itemDrawCardBg(item, componentDivider)
            }
            // This is the only provider shown that passes true as the third argument to viewHot.
            hotRoot.viewHot(model.liveStatus, model.pageViewsCount, true)
        }
    }

}
