package com.welmenia.media.music.model

/** 电台列表的一项 */
data class RadioModel(val id: String?, val logoUrl: String?, val title: String?)
