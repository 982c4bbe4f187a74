/*
 * Binds a full-width news item with its title over a large image, a shared info row filled by
 * bind, an optional play button and a hot indicator. Tapping the item calls intro on the single
 * model with this provider's column id and name. Nothing is bound or opened when singleModel is
 * null.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View

import androidx.core.view.isVisible

import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem22Binding
import com.welmenia.media.style.extensions.bind
import com.welmenia.media.style.extensions.isLive
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel

class ItemTextInsideImageProvider(
    private val columnId: String?,
    private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem22Binding>() {

    override fun isFullSpanItem(): Boolean = true

    override fun convert(binding: AppCommonItem22Binding, position: Int, item: ComponentStyleModel) {
        item.singleModel?.let { data ->
            binding.tvNewsTitle.text = data.title
            binding.itemInclude.bind(data, item.propValue)
            binding.ivNews.loadImage(
                data.bigImageUrl,
                R.mipmap.pic_placeholder_3_2,
                R.mipmap.pic_placeholder_3_2
            )
            // The card background is drawn only under style 2. Other styles leave the root and
            // divider as the layout defines them.
            if (MMKVTenantOwner.uiStyle == 2) {
                binding.root.itemDrawCardBg(item, binding.componentDivider)
            }
            // The play button shows if either check passes: isViewVideoTime on the video duration,
            // or isLive on the live status.
            binding.btnPlayer.isVisible =
                data.videoDuration.isViewVideoTime() || data.liveStatus.isLive()

            // viewHot receives the live status and page view count, so it can render differently
            // for live content.
            binding.hotRoot.viewHot(data.liveStatus, data.pageViewsCount, true)
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        item.singleModel?.let {
            it.intro(itemView.context, columnId, columnName)
        }
    }


}
