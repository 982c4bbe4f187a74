/*
 * Renders a full-span news entry with the title above a big image. convert takes the title, the
 * info row, the image, the play button and the hot indicator from item.singleModel. A 3:2
 * placeholder covers loading and failed images. A click hands the model to intro together with the
 * column id and name this provider was built with. A null singleModel means nothing is bound and
 * clicks are ignored.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View

import androidx.core.view.isVisible

import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem10Binding
import com.welmenia.media.style.extensions.bind
import com.welmenia.media.style.extensions.isLive
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 文字在上，大图在下
 */
class ItemTopTextBottomImageProvider(private val columnId: String?,
                          private val columnName: String?) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem10Binding>() {

    override fun convert(binding: AppCommonItem10Binding, position: Int, item: ComponentStyleModel) {
        item.singleModel?.let {
            binding.tvNewsTitle.text = it.title
            binding.itemInclude.bind(it,item.propValue)
            binding.ivNews.loadImage(
                it.bigImageUrl,
                placeholderId = R.mipmap.pic_placeholder_3_2,
                errorId = R.mipmap.pic_placeholder_3_2
            )
            // The card background and divider are applied only when the tenant's uiStyle is 2.
            if (MMKVTenantOwner.uiStyle == 2){
                binding.root.itemDrawCardBg(item,binding.componentDivider)
            }
            binding.reType.isVisible = false
            // The play button is visible for a video whose duration passes isViewVideoTime, or for
            // a live item.
            binding.btnPlayer.isVisible = it.videoDuration.isViewVideoTime() || it.liveStatus.isLive()
            binding.hotRoot.viewHot(it.liveStatus, it.pageViewsCount,true)
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        item.singleModel?.intro(itemView.context, columnId, columnName)
    }

    override fun isFullSpanItem(): Boolean {
        return true
    }
}
