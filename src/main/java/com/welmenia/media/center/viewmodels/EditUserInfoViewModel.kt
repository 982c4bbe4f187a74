/*
 * Holds the fields that a registration form fills in and turns them into an account registration
 * request. The phone number is RSA-encrypted and the password is MD5-hashed before sending. A
 * failed request is shown as a toast.
 */
package com.welmenia.media.center.viewmodels

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.extensions.encryptRSA
import com.welmenia.media.extensions.md5
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

class EditUserInfoViewModel : BaseViewModel() {

    var phone: String = ""
    var password: String = ""
    var code: String = ""
    var avatar: String = ""
    var sex: String = "M"
    var nickName = ""
    /**
     * Starts as the default avatar image from resources.
     */
    var bitmap: Bitmap = ImageUtils.getBitmap(R.mipmap.pic_login_avatar_def_b)

    /**
     * 用于设置下一步按钮状态
     */
    fun nexBtnStatus(): Flow<Boolean> = flow {
        // Emits once, and true only when a nickname has been entered; because the flow is cold,
        // nickName is read when it is collected.
        emit(nickName.isNotEmpty())
    }

    /**
     * 注册账号
     */
    fun dealAccount(): Flow<UserInfo> {
        // The same hashed password fills both password fields, so the confirmation always matches.
        return generateDataFlow(
            ApiLogin.dealAccount(
                mapOf(
                    "phone" to phone.encryptRSA(),
                    "authCode" to code,
                    "avatar" to avatar,
                    "nickName" to nickName,
                    "sex" to sex,
                    "password" to password.md5(),
                    "rePassword" to password.md5(),
                    "authCodeType" to "register",
                    "grantType" to "register",
                    "tenant" to GlobalConfig.curTenant
                )
            )
        ).catch { toast(it.message) }.onCompletion { }
    }
}
