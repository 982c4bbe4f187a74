/*
 * Binds the background component as a full-width row: a banner of background images with a grid of
 * entries on top, where a tap opens that entry.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.news.databinding.NewsComponentBackgroundBinding
import com.welmenia.media.news.ui.adapter.layout.BackgroundEntryAdapter
import com.welmenia.media.news.ui.adapter.layout.BackgroundImageAdapter
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * The carousel background: its images turn behind the column's head, with the entries over them.
 */
class ComponentBackgroundProvider(
    private val owner: LifecycleOwner?,
) : BaseComponentItemProvider<ComponentStyleModel, NewsComponentBackgroundBinding>() {

    override fun isFullSpanItem(): Boolean = true

    override fun convert(binding: NewsComponentBackgroundBinding, position: Int, item: ComponentStyleModel) {
        val props = item.propValue
        owner?.let { binding.banner.addBannerLifecycleObserver(it) }
        binding.banner.setAdapter(BackgroundImageAdapter(props.backgroundList))
        // switchInterval is in seconds, so 3 gives a 3000 ms loop. A null or non-positive interval
        // keeps the banner's own time.
        props.switchInterval?.takeIf { it > 0 }?.let { binding.banner.setLoopTime(it * 1000L) }
        val entries = props.dataList.orEmpty()
        // Entries hide when showEntry is false or the list is empty; a null showEntry counts as
        // shown.
        binding.recyclerView.isVisible = props.showEntry != false && entries.isNotEmpty()
        val adapter = BackgroundEntryAdapter(entries, props.showEntryName != false)
        adapter.setOnItemClickListener { a, _, index -> a.getItem(index)?.intro(binding.root.context) }
        // All entries go in one row of at most five columns: two entries give two columns and
        // eight give five. No entries still gives one column, which keeps the span count valid.
        binding.recyclerView.layoutManager = GridLayoutManager(binding.root.context, entries.size.coerceIn(1, 5))
        binding.recyclerView.adapter = adapter
    }
}
