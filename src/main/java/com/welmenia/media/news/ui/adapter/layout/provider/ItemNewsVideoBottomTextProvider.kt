/*
 * Binds a news item that carries a singleModel into the video layout with the text below the
 * image, and wires up its click and interaction bar. convert fills in the title and thumbnail and
 * shows the bar. onItemClick calls intro on the model with the columnId and columnName given at
 * construction. payloadInteract attaches the share, comment, like and collect handlers. The two
 * column values are only passed on to intro.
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
import com.welmenia.media.style.databinding.ListVideoItemBottomTextBinding
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel

class ItemNewsVideoBottomTextProvider(
    private val columnId: String?,
    private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, ListVideoItemBottomTextBinding>() {

    /**
     * The interaction bar and its collect entry are shown on every call. Share also gets 16 dp of
     * start padding and like 16 dp of end padding, with the pixel value from dp2px truncated by
     * toInt.
     */
    override fun convert(binding: ListVideoItemBottomTextBinding, position: Int, item: ComponentStyleModel) {
        binding.run {
            mediaInteractRoot.visibility = View.VISIBLE
            mediaInteract.llCollect.visibility = View.VISIBLE
            mediaInteract.llShare.setPaddingStartCompat(16f.dp2px().toInt())
            mediaInteract.llLike.setPaddingEndCompat(16f.dp2px().toInt())
            // When singleModel is null, the title and image keep whatever they held before this
            // call.
            item.singleModel?.let {
                tvNewsTitle.text = it.title
                ivNews.loadImage(
                    it.minImageUrl,
                    R.mipmap.pic_placeholder_3_2,
                    R.mipmap.pic_placeholder_3_2,
                )
            }
            // The card background is drawn only for uiStyle 2, from the item alone and after the
            // content is bound.
            if (MMKVTenantOwner.uiStyle == 2) {
                root.itemDrawCardBg(item)
            }
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        item.singleModel?.let { it.intro(itemView.context, columnId, columnName) }
    }

    override fun payloadInteract(binding: ListVideoItemBottomTextBinding, position: Int, item: ComponentStyleModel) {
        // Without a singleModel, none of the four interaction handlers are attached.
        val news = item.singleModel ?: return
        binding.mediaInteract.run {
            // context!! throws if the binding has no context. The comment callback repeats the
            // item-click route through intro.
            share(context!!, news, 2)
            comment(news) { news.intro(context!!, columnId, columnName) }
            like(context!!, news, 2)
            collect(news, 2)
        }
    }

    override fun isFullSpanItem(): Boolean = true
}
