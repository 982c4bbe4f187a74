package com.welmenia.media.center.model

//我的评论分页
data class MyCommentModel(val records: List<MyCommentDataModel>?, val current: Int = 1, val pages: Int = 0)
