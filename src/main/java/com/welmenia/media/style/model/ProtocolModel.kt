package com.welmenia.media.style.model

/** 协议（用户协议、隐私政策等）的名称与地址 */
data class ProtocolModel(val name: String?, val url: String?)
