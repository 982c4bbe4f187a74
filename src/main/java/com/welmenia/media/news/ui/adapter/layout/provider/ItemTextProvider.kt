/*
 * Renders a text-only list entry. convert fills the title, the hot or video-leading indicator, an
 * optional card background and the shared info row from item.singleModel. onItemClick opens that
 * same model through intro, passing the column id and name given at construction. When singleModel
 * is null the row stays unbound and a click does nothing.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.databinding.AppCommonItem1Other2Binding
import com.welmenia.media.style.extensions.bind
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.extensions.viewVideoLeading
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 纯文本
 */
class ItemTextProvider(private val columnId: String?,
                       private val columnName: String?) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem1Other2Binding>(){
    override fun convert(binding: AppCommonItem1Other2Binding, position: Int, item: ComponentStyleModel) {
        item.singleModel?.let {
            // The title, the card background and the line limits are set only inside this
            // callback, so they take effect only if viewHot invokes it.
            binding.hotRoot.viewHot(it.liveStatus, it.pageViewsCount, false) { startMargin ->
                if (startMargin > 0) {
                    // A positive margin indents only the first title line and leaves later lines
                    // at 0. For example, startMargin 30 plus 8dp at density 2 (16px) gives a 46px
                    // first-line indent.
                    binding.tvNewsTitle.text = SpanUtils()
                        .append(it.title ?: "")
                        .setLeadingMargin(startMargin + 8f.dp2px().toInt(), 0)
                        .create()
                } else {
                    // With no hot margin, the title is laid out around the video leading view
                    // instead. It is set only when this second callback runs, and it gets an
                    // indent only when videoMargin is positive.
                    binding.videoLeadingRoot.viewVideoLeading(it.videoDuration) { videoMargin ->
                        binding.tvNewsTitle.text = SpanUtils()
                            .append(it.title ?: "")
                            .apply {
                                if (videoMargin > 0) {
                                    setLeadingMargin(videoMargin + 8f.dp2px().toInt(), 0)
                                }
                            }
                            .create()
                    }
                }

                if (MMKVTenantOwner.uiStyle == 2){
                    binding.root.itemDrawCardBg(item,binding.componentDivider)
                }
                // Titles longer than the row count taken from the component's props end in an
                // ellipsis.
                binding.tvNewsTitle.ellipsize = TextUtils.TruncateAt.END;
                binding.tvNewsTitle.maxLines = item.propValue.titleRowCount
            }

            binding.itemInclude.bind(it,item.propValue)
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        item.singleModel?.intro(itemView.context, columnId, columnName)
    }

    override fun isFullSpanItem(): Boolean {
        return true
    }
}
