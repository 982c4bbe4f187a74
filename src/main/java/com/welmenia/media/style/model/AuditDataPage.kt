package com.welmenia.media.style.model

/** 问政详情的审核/处理记录 */
data class AuditDataPage(val content: String?, val createTime: String?, val status: Int?, val event: String?)
