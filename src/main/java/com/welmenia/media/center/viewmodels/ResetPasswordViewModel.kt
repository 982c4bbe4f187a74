/*
 * Drives a forgotten-password reset. The screen writes phone, code and both password entries into
 * the mutable fields, then collects checkPassword. That flow first sends the two MD5-hashed
 * passwords to ApiLogin.checkPassword under the forgetPwd type. Each value it emits starts
 * ApiLogin.dealAccount, which also carries the RSA-encrypted phone and the code.
 */
package com.welmenia.media.center.viewmodels

import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.extensions.encryptRSA
import com.welmenia.media.extensions.md5
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateBaseDataFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

class ResetPasswordViewModel:BaseViewModel() {
    var phone = ""
    var code = ""
    var newFirstPw = ""
    var newSecondPw = ""


    /**
     * Emits one value, read from the fields when collected, and checks only that both entries are
     * non-empty, not that they match.
     */
    fun longinBtnStatus(): Flow<Boolean> = flow {
        emit(newFirstPw.isNotEmpty() && newSecondPw.isNotEmpty())
    }

    fun checkPassword(): Flow<BaseModel<UserInfo>> {
        return ApiLogin.checkPassword(mapOf("password" to newFirstPw.md5(), "rePassword" to newSecondPw.md5(),
                "authCodeType" to "forgetPwd", "grantType" to "forgetPwd", "tenant" to GlobalConfig.curTenant)).flatMapMerge {
            val map = mapOf("phone" to phone.encryptRSA(), "authCode" to code, "password" to newFirstPw.md5(),
                    "rePassword" to newSecondPw.md5(), "authCodeType" to "forgetPwd", "grantType" to "forgetPwd", "tenant" to GlobalConfig.curTenant)
            // Errors here are caught inside flatMapMerge and passed to toast, so a failed
            // dealAccount ends only this inner flow without reaching the outer catch.
            ApiLogin.dealAccount(map)
                    .generateBaseDataFlow()
                    .catch{toast(it.message)}
        }.generateBaseDataFlow()
                .catch { toast(it.message) }

    }
}
