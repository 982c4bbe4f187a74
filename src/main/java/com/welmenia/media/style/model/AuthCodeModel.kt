package com.welmenia.media.style.model

/** 短信验证码下发结果 */
class AuthCodeModel(val authCode: String? = null)
