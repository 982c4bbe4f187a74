package com.welmenia.media.news.model

/**
 * The handling states counted in the appeal pie chart.
 */
enum class ApplyType { TypeComplete, TypeChecking, TypeWaiting, TypeReject }
