/*
 * Login-page requests returned as flows for the caller to collect. getProtocol hands failures to
 * getProtocolErrorHandler, and thirdLogin shows loading while the third-party login runs.
 */
package com.welmenia.media.center.viewmodels

import com.blankj.utilcode.util.DeviceUtils
import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.model.ProtocolModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Neither method unwraps the response with generateDataFlow, so callers get BaseModel wrappers.
 * thirdLogin has no catch, so its errors reach the collector after hideLoading has run.
 */
class LoginViewModel : BaseViewModel() {

    //用户协议(1)、隐私政策(3)
    fun getProtocol(type: Int): Flow<BaseModel<ProtocolModel>> =
        ApiLogin.getProtocol(mapOf("type" to type.toString()))
            .catch { getProtocolErrorHandler(it) }

    //第三方登录，未绑定手机号时data为空
    fun thirdLogin(
        openId: String, openType: String, userName: String, userIcon: String, unionId: String
    ): Flow<BaseModel<UserInfo>> = ApiLogin.thirdPartyLogin(
        mapOf(
            "openId" to openId, "openType" to openType, "nickName" to userName, "avatar" to userIcon,
            "unionId" to unionId, "deviceId" to DeviceUtils.getUniqueDeviceId(), "tenant" to GlobalConfig.curTenant
        )
    ).onStart { showLoading() }.onCompletion { hideLoading() }
}
