/*
 * Builds a flow for one page of a media account's content group, with content statistics combined
 * in by combineGroupListContentStatistics.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.ViewModel
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.utils.combineGroupListContentStatistics
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.Flow

/**
 * One content group of a media account, page by page; the screen moves [currentPage] on after
 * each page it shows.
 */
class MediaPersonalListViewModel : ViewModel() {

    var currentPage = 1

    /**
     * currentPage is read when this is called, not when the flow is collected, so the caller must
     * advance it before asking again. Pages hold 10, so page 3 asks for items 21 to 30.
     */
    fun getGroupList(groupId: String): Flow<MediaInfoPageModel> =
        Api.service.getGroupList(mapOf("groupId" to groupId, "pageNo" to currentPage, "pageSize" to 10))
            .generateDataFlow()
            .combineGroupListContentStatistics()
}
