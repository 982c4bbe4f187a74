/*
 * Binds one news entry with three images into an AppCommonItem4Binding row and opens it through
 * intro on tap. convert reads item.singleModel and fills the title, the shared include, the three
 * image slots, the video badge and the hot view. Unlike the other providers it draws the card
 * background last, after every other view is set. Both methods return early when singleModel is
 * null, and column id and name are used only for intro.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem4Binding
import com.welmenia.media.style.extensions.bind
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel

class ItemMultigraphTextProvider(
    private val columnId: String?,
    private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem4Binding>() {

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        // An item without singleModel makes the tap a no-op.
        item.singleModel?.intro(itemView.context, columnId, columnName)
    }

    override fun isFullSpanItem() = true

    override fun convert(
        binding: AppCommonItem4Binding,
        position: Int,
        item: ComponentStyleModel
    ) {
        // With no singleModel the row is not bound at all.
        val model = item.singleModel ?: return
        with(binding) {
            tvNewsTitle.text = model.title
            itemInclude.bind(model, item.propValue)
            // Each slot loads its own URL with the 4:3 placeholder for both states, so a missing
            // second or third URL leaves only that slot on the placeholder.
            ivNews1.loadImage(model.firstMultiImageUrl, R.mipmap.pic_placeholder_4_3, R.mipmap.pic_placeholder_4_3)
            ivNews2.loadImage(model.secondMultiImageUrl, R.mipmap.pic_placeholder_4_3, R.mipmap.pic_placeholder_4_3)
            ivNews3.loadImage(model.threeMultiImageUrl, R.mipmap.pic_placeholder_4_3, R.mipmap.pic_placeholder_4_3)
            // The badge is toggled on each bind from isViewVideoTime, and its text becomes null
            // when there is no videoDuration.
            reType.isVisible = model.videoDuration.isViewVideoTime()
            ivVideo.text = model.videoDuration?.formatVideoTime()
            hotRoot.viewHot(model.liveStatus, model.pageViewsCount, false)
            // UI style 2 draws items as cards
            if (MMKVTenantOwner.getUiStyle() == 2) {
                root.itemDrawCardBg(item, componentDivider)
            }
        }
    }

}
