package com.welmenia.media.center.model

//? 我的评论Bean
data class MyCommentDataModel(

    val collectCount: Int,//:收藏数量
    val collectCountVirtual: Int,//:收藏虚拟数量
    val commentCount: Int,//:评论数量
    val commentCountVirtual: Int,//:评论虚拟数量
    val createTime: String,//:创建时间
    val createUser: String,//:创建用户
    val id: String,//:评论表id
    val likeCount: Int,//:点赞数量
    val likeCountVirtual: Int,//:点赞虚拟数量
    val relayCount: Int,//:转发数量
    val relayCountVirtual: Int,//:转发虚拟数量
    val updateTime: String,//:更新时间
    val updateUser: String,//:更新用户
    val viewCount: Int,//:浏览数量
    val viewCountVirtual: Int,//:浏览虚拟数量
    val totalLike: Int,//:当前评论点赞总数
    val content: String,//:评论内容
    val contentAuthor: String?,//:评论人
    val contentId: String,//:评论来源id
    val contentImage: String?,//:评论消息列表封面图
    val contentTitle: String?,//:评论消息列表标题
    val display: Int,//:展示位置
    val feedbackUserHeadUrl: String?,//:反馈用户头像
    val feedbackUserId: String?,//:反馈用户id
    val feedbackUserName: String?,//:反馈用户名
    val isAuthorized: Int,//:是否展示位置
    val isFeedback: Boolean,//:是否是反馈
    val parentId: String,//:父id
    val sort: Int,//:排序
    val status: Int,//:状态
    val topId: String,//:顶层id
    val totalFeedBack: Int,//:总反馈数
    val type: Int,//:内容来源

    val userHeaderImage: String?,//:评论人的头像
    val userId: String,//:评论人用户id
    val userMobile: String,//:评论人用户手机号
    val userName: String?,//:评论人用户名

    var isEdit: Boolean,//:是否编辑中
    var isChecked: Boolean,//:是否选中
    var jumpType: String?,//:跳转类型
    var jumpContentType: String?,//:跳转内容类型
    var jumpId: String?,//:跳转内容id
    var contentShowStatus: Boolean,//:跳转内容是否展示
    val aiCommentType: Int?,//:Ai评论类型

    )
