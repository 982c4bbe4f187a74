/*
 * Binds a news item that carries a singleModel into the not-playing video layout, and wires up its
 * click and interaction bar. convert shows the interaction bar, draws the card background under
 * uiStyle 2, then sets the title and thumbnail. onItemClick and the comment callback both reach
 * intro with the same columnId and columnName. payloadInteract attaches share, comment, like and
 * collect only when a singleModel exists.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.collect
import com.welmenia.media.news.ui.comment
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.like
import com.welmenia.media.news.ui.share
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ListVideoItemNotPlayBinding
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel

class ItemNewsVideoProvider(
    private val columnId: String?,
    private val columnName: String?,
) : BaseComponentItemProvider<ComponentStyleModel, ListVideoItemNotPlayBinding>() {

    /**
     * Showing the bar and collect entry and setting the 16 dp paddings happen unconditionally. The
     * float from dp2px is truncated to whole pixels by toInt.
     */
    override fun convert(binding: ListVideoItemNotPlayBinding, position: Int, item: ComponentStyleModel) {
        binding.run {
            mediaInteractRoot.visibility = View.VISIBLE
            mediaInteract.llCollect.visibility = View.VISIBLE
            mediaInteract.llShare.setPaddingStartCompat(16f.dp2px().toInt())
            mediaInteract.llLike.setPaddingEndCompat(16f.dp2px().toInt())
            // Unlike the bottom-text variant, this call passes componentDivider as well. It runs
            // before the content is bound, whether or not singleModel is present.
            if (MMKVTenantOwner.uiStyle == 2) {
                root.itemDrawCardBg(item, componentDivider)
            }

            // A null singleModel leaves the title and image unchanged from any earlier bind.
            item.singleModel?.let {
                tvNewsTitle.text = it.title
                ivNews.loadImage(
                    it.minImageUrl,
                    R.mipmap.pic_placeholder_3_2,
                    R.mipmap.pic_placeholder_3_2,
                )
            }
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        item.singleModel?.let { it.intro(itemView.context, columnId, columnName) }
    }

    override fun payloadInteract(binding: ListVideoItemNotPlayBinding, position: Int, item: ComponentStyleModel) {
        val news = item.singleModel ?: return
        binding.mediaInteract.run {
            // Every context!! here throws if the context is null. Share, like and collect all
            // receive the same value 2.
            share(context!!, news, 2)
            comment(news) { news.intro(context!!, columnId, columnName) }
            like(context!!, news, 2)
            collect(news, 2)
        }
    }

    override fun isFullSpanItem(): Boolean = true
}
