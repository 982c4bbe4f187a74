package com.welmenia.media.news.model

/**
 * @description 分页数据列表
 */
data class ChatRoomPageModel(val list: List<ChatRoomModel>, val isFirstPage: Boolean)
