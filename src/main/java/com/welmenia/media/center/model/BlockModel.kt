package com.welmenia.media.center.model

//拉黑、屏蔽用户分页
data class BlockModel(val records: List<BlockDataModel>?, val current: Int = 1, val pages: Int = 0)
