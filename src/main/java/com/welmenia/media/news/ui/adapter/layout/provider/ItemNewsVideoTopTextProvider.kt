/*
 * Binds a news item that carries a singleModel into the video layout with the text above the
 * image, and wires up its click and interaction bar. convert reveals the bar and fills the title
 * and thumbnail. onItemClick and the comment callback send the model to intro with the
 * constructor's columnId and columnName. payloadInteract skips all handlers when there is no
 * singleModel.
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
import com.welmenia.media.style.databinding.ListVideoItemTopTextBinding
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel

class ItemNewsVideoTopTextProvider(
    private val columnId: String?,
    private val columnName: String?,
) : BaseComponentItemProvider<ComponentStyleModel, ListVideoItemTopTextBinding>() {

    /**
     * The bar, the collect entry and the 16 dp start and end paddings on share and like are
     * applied on every call, whatever the item holds.
     */
    override fun convert(binding: ListVideoItemTopTextBinding, position: Int, item: ComponentStyleModel) {
        binding.run {
            mediaInteractRoot.visibility = View.VISIBLE
            mediaInteract.llCollect.visibility = View.VISIBLE
            mediaInteract.llShare.setPaddingStartCompat(16f.dp2px().toInt())
            mediaInteract.llLike.setPaddingEndCompat(16f.dp2px().toInt())
            // With a null singleModel, the title and image are not touched and no card background
            // is drawn.
            item.singleModel?.let {
                tvNewsTitle.text = it.title
                ivNews.loadImage(
                    it.minImageUrl,
                    R.mipmap.pic_placeholder_3_2,
                    R.mipmap.pic_placeholder_3_2,
                )
                // Here the card background depends on both uiStyle being 2 and a singleModel being
                // present. Like the plain video provider, it also passes componentDivider.
                if (MMKVTenantOwner.uiStyle == 2) {
                    root.itemDrawCardBg(item, componentDivider)
                }
            }
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        item.singleModel?.let { it.intro(itemView.context, columnId, columnName) }
    }

    override fun payloadInteract(binding: ListVideoItemTopTextBinding, position: Int, item: ComponentStyleModel) {
        val news = item.singleModel ?: return
        binding.mediaInteract.run {
            // context!! throws when the binding has no context. Share, like and collect receive
            // the same 2.
            share(context!!, news, 2)
            comment(news) { news.intro(context!!, columnId, columnName) }
            like(context!!, news, 2)
            collect(news, 2)
        }
    }

    override fun isFullSpanItem(): Boolean = true
}
