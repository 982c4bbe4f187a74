package com.welmenia.media.style.model

/** 会员信息：等级、权益，以及 app 停留时长各档奖励积分 */
data class ThirdMemberModel(
    val memberLevel: String?,
    val benefits: List<String>?,
    val appStayingFirst: Int?,
    val appStayingSecond: Int?,
    val appStayingThird: Int?
)
