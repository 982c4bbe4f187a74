package com.welmenia.media.style.ui.dialog

/** 电台列表的一项 */
data class RSBean(val id: String?, val logoUrl: String?, val title: String?)
