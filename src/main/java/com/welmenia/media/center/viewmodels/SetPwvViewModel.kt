/*
 * Backs the registration password step. The screen fills password and rePassword and enables its
 * button from longinBtnStatus. It then collects checkPassword, which sends both entries MD5-hashed
 * to ApiLogin.checkPassword with the register type and the current tenant.
 */
package com.welmenia.media.center.viewmodels

import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.extensions.md5
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SetPwvViewModel: BaseViewModel() {
    var phone = ""
    var code = ""
    var password = ""
    var rePassword = ""

    fun longinBtnStatus(): Flow<Boolean> = flow {
        emit(password.isNotEmpty() && rePassword.isNotEmpty())
    }

    /**
     * Any error is passed to toast, and the flow then completes without emitting.
     */
    fun checkPassword(): Flow<String>{
        return ApiLogin.checkPassword(mapOf("password" to password.md5(), "rePassword" to rePassword.md5(),
                "authCodeType" to "register", "grantType" to "register", "tenant" to GlobalConfig.curTenant))
                .generateDataFlow()
                .catch { toast(it.message) }
    }
}
