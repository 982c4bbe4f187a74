package com.welmenia.media.center.model

//消息分页
data class MessageModel(val records: List<MessageItemModel> = emptyList(), val current: Int = 1, val pages: Int = 0)
