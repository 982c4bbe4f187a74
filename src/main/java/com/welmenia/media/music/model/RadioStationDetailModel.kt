/*
 * An immutable radio station detail in which every field may be null. The two helpers turn the
 * optional group id and interaction status into plain booleans, treating absent data as false.
 */
package com.welmenia.media.music.model

import com.welmenia.media.style.model.InteractiveModel

/** 电台详情；dateList 为可选的节目单日期 */
data class RadioStationDetailModel(
    val id: String?,
    val title: String?,
    val author: String?,
    val description: String?,
    val logoUrl: String?,
    val stream: String?,
    val dateList: List<String?>?,
    val shareUrl: String?,
    val shareTitle: String?,
    val shareImageUrl: String?,
    val shareDescription: String?,
    val groupId: String?,
    val groupName: String?,
    val groupImageUrl: String?,
    val interactiveModel: InteractiveModel? = null
) {
    fun isGroup() = !groupId.isNullOrEmpty()

    fun isCollected() = interactiveModel?.status?.isCollect() == true
}
