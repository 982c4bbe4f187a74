package com.welmenia.media.news.api

/**
 * 个人中心请求
 */
class PersonalDataQuery(val type: Int, val userId: String)
