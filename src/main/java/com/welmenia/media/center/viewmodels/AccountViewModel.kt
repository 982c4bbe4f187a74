/*
 * Holds the phone and password typed on the login screen and exposes them as cold flows. One flow
 * enables the login button, and the other performs the account login request.
 */
package com.welmenia.media.center.viewmodels

import com.blankj.utilcode.util.DeviceUtils
import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.extensions.encryptRSA
import com.welmenia.media.extensions.md5
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.base.BaseViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AccountViewModel : BaseViewModel() {
    var phone:String = ""
    var password:String = ""

   fun loginBtnStatus() :Flow<Boolean> {
        return flow {
             // Reads the fields when the flow is collected, so each collection reflects the
             // current input.
             emit(phone.length==11 && password.length>0)
        }
    }

    fun accountLogin(): Flow<BaseModel<UserInfo>> {
        return flow {
            // The phone is RSA-encrypted and the password MD5-hashed before sending, and the same
            // device id fills both guid and deviceId.
            emit(ApiLogin.accountLogin(mapOf(
                "account" to encryptRSA(phone),
                "password" to password.md5(),
                "guid" to DeviceUtils.getUniqueDeviceId(),
                "deviceId" to DeviceUtils.getUniqueDeviceId(),
                "authCodeType" to "login",
                "grantType" to "register",
                "tenant" to GlobalConfig.curTenant
            )))
        }
            .catch {
                // On error the message is toasted and the flow completes without emitting a
                // result.
                toast(it.message)
            }
    }
}
