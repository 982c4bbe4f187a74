package com.welmenia.media.center.model

data class MyFocusItemModel(val id: String = "", val institutionName: String?, val imageUrl: String?, val isFans: Boolean = true)
