package com.welmenia.media.style.model

/** 点赞结果，经 "like_done" 事件广播 */
data class EventLikeModel(val contentId: String?, val isLike: Boolean, val likeCount: String)

/** 关注结果，经 "event_follow" 事件广播 */
data class EventFollowModel(val contentId: String?, val isFollow: Boolean) { var position = -1 }

/** 收藏结果，经 "event_collect" 事件广播 */
data class EventCollectModel(val contentId: String?, val isCollect: Boolean)
