/*
 * Renders a full-span topic entry that shows only the small image of item.singleModel, with a 16:9
 * placeholder used while loading and on error. On click it opens that model through intro with the
 * column id and name. No title or info row is bound here, and a null singleModel leaves the row
 * untouched.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View

import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem11Binding
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 专题
 */
class ItemTopicProvider(private val columnId: String?,
                          private val columnName: String?) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem11Binding>() {

    override fun convert(binding: AppCommonItem11Binding, position: Int, item: ComponentStyleModel) {
        item.singleModel?.let {
            binding.ivNews.loadImage(
                it.minImageUrl,
                placeholderId = R.mipmap.pic_placeholder_16_9,
                errorId = R.mipmap.pic_placeholder_16_9
            )
            // The card background and divider are added only for tenant style 2.
            if (MMKVTenantOwner.uiStyle == 2){
                binding.root.itemDrawCardBg(item,binding.componentDivider)
            }
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        item.singleModel?.intro(itemView.context, columnId, columnName)
    }

    override fun isFullSpanItem(): Boolean {
        return true
    }
}
