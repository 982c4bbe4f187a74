/*
 * Builds the two-step SMS code request used by the login, register and phone-change view models,
 * and the get-code button rule: an 11-character phone with no countdown enables it, while a
 * 10-character phone or a running countdown does not.
 */
package com.welmenia.media.center.viewmodels

import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.model.AuthCodeModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

/**
 * 下发短信验证码：先取防刷码，再用它请求验证码
 */
internal fun authCodeFlow(phone: String, codeType: String): Flow<AuthCodeModel?> {
    val api = getDefaultViewModel()
    // flatMapConcat feeds each anti-brush code to encryptAuthCode in turn; if the first call
    // fails, no code request is sent.
    return api.antiBrushCode().flatMapConcat { api.encryptAuthCode(phone, codeType, it) }
}

/** 验证码按钮：号码完整且不在倒计时中 */
internal fun codeEnabled(phone: String, ticking: Boolean) = phone.length == 11 && !ticking
