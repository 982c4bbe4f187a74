/*
 * Registers one provider for each search result kind under fixed types 0 to 12, and takes each
 * row's type from the item's own itemType. Every provider except type 0 receives keyword. Only
 * types 2 and 6 receive lifecycle, and only types 4 and 7 receive isClassifySearch.
 */
package com.welmenia.media.news.ui.adapter

import androidx.lifecycle.Lifecycle
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.news.ui.adapter.search.AdProvider
import com.welmenia.media.news.ui.adapter.search.AlbumProvider
import com.welmenia.media.news.ui.adapter.search.ApplyProvider
import com.welmenia.media.news.ui.adapter.search.AudioProvider
import com.welmenia.media.news.ui.adapter.search.BroadcastProvider
import com.welmenia.media.news.ui.adapter.search.LiveProvider
import com.welmenia.media.news.ui.adapter.search.MediaProvider
import com.welmenia.media.news.ui.adapter.search.NewsProvider
import com.welmenia.media.news.ui.adapter.search.ReportProvider
import com.welmenia.media.news.ui.adapter.search.ServiceProvider
import com.welmenia.media.news.ui.adapter.search.SubjectProvider
import com.welmenia.media.news.ui.adapter.search.UnknownProvider
import com.welmenia.media.news.ui.adapter.search.VideoProvider

class SearchAdapter(
    keyword: String, lifecycle: Lifecycle, isClassifySearch: Boolean
) : BaseMultiItemAdapter<SearchItemModel>() {
    init {
        addItemType(0, UnknownProvider())
        addItemType(1, AdProvider(keyword))
        addItemType(2, ApplyProvider(keyword, lifecycle))
        addItemType(3, LiveProvider(keyword))
        addItemType(4, MediaProvider(keyword, isClassifySearch))
        addItemType(5, NewsProvider(keyword))
        addItemType(6, ReportProvider(keyword, lifecycle))
        addItemType(7, ServiceProvider(keyword, isClassifySearch))
        addItemType(8, SubjectProvider(keyword))
        addItemType(9, VideoProvider(keyword))
        addItemType(10, AudioProvider(keyword))
        addItemType(11, BroadcastProvider(keyword))
        addItemType(12, AlbumProvider(keyword))
        // A position outside the list gives null and falls back to 0, the UnknownProvider type.
        // Any other itemType is returned as is, so it must be one of 0 to 12 to match a provider
        // registered above.
        onItemViewType { position, list -> list.getOrNull(position)?.itemType ?: 0 }
    }
}
