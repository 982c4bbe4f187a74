/*
 * Holds every kind of search result in one flat shape, so all results share one model and the list
 * picks a row layout by itemType. It also keeps each row's expand or collapse state for expandable
 * text, and turns its accessory list into plain urls.
 */
package com.welmenia.media.news.model

import com.welmenia.media.expandabletextview.model.ExpandableStatusFix
import com.welmenia.media.expandabletextview.model.StatusType
import com.welmenia.media.style.model.AccList

/**
 * One search result of any kind; [itemType] is set by the view model from the list it came in.
 */
data class SearchItemModel(
    val id: String?,
    val type: Int?,
    val title: String?,
    val content: String?,
    val author: String?,
    val publishTime: String?,
    val createTime: String?,
    val coverImg: String?,
    val coverUrl: String?,
    val imageUrl: String?,
    val adImgUrl: String?,
    val adType: Int?,
    val adLength: String?,
    val videoUrl: String?,
    val videoLength: String?,
    val audioLength: String?,
    val shotImageUrl: String?,
    val horizontalOrVertical: Int,
    val viewCount: String?,
    val liveStatus: String?,
    val label: String?,
    val labelId: String?,
    val location: String?,
    val attr: String?,
    val tags: List<String>?,
    val accessoryList: List<AccList>?,
    val platformThumbDisplayMode: Int?,
    val userName: String?,
    val userHeaderImage: String?,
    val groupName: String?,
    val showStatus: Int?,
    val handleStatus: String?,
    val batchCode: String?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpId: String?,
    val jumpUrl: String?,
    var itemType: Int = 0,
) : ExpandableStatusFix {
    /**
     * Null until the text view sets it. As a body property, not a constructor one, it stays out of
     * equals, hashCode and copy.
     */
    private var status: StatusType? = null

    /**
     * A row whose state was never set reads as expanded.
     */
    override fun getStatus(): StatusType = status ?: StatusType.STATUS_EXPAND

    override fun setStatus(value: StatusType?) {
        status = value
    }

    /**
     * A null accessoryList gives an empty list rather than null.
     */
    val accessoryUrls: List<String>
        get() = accessoryList?.map { it.url() }.orEmpty()
}
