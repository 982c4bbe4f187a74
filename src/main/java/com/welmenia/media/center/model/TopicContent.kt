package com.welmenia.media.center.model

//兴趣标签
data class TopicContent(val id: String = "", val name: String = "")
