package com.welmenia.media.center.model

//我的关注分页
data class MyFocusModel(val records: List<MyFocusItemModel>?, val current: Int = 1, val pages: Int = 0)
