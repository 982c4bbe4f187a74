/*
 * Holds the edit-profile form state and submits it. The change flags and nickName drive
 * nextBtnStatus, while updateUserDetail sends a signed request and posts its outcome to
 * resultLiveData as true or false. On a success without nation, the saved user info is updated
 * locally, and every success is tracked.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.extensions.toast
import com.welmenia.media.network.SignHelper
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.statistics.kjsc.KjscAttr
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ModifyUserInfoViewModel : BaseViewModel() {

    internal val _resultLiveData = MutableLiveData<Boolean>()
    val resultLiveData: LiveData<Boolean> = _resultLiveData

    var isAvatarChanged = false
    var isNickNameChanged = false
    var isSexChanged = false
    var nickName = UserSaved.nickName

    /**
     * This is a cold flow, so the condition is evaluated on each collect using the flags at that
     * moment; for example, changing only the avatar while nickName is empty gives false.
     */
    fun nextBtnStatus(): Flow<Boolean> = flow {
        emit((isAvatarChanged || isNickNameChanged || isSexChanged) && nickName.isNotEmpty())
    }

    fun updateUserDetail(avatar: String, nickName: String, sex: String) {
        viewModelScope.launch {
            // Sex is sent as M only for 男; any other value, including an empty one, becomes W.
            val param = mapOf(
                "avatar" to avatar,
                "nickName" to nickName,
                "sex" to if (sex == "男") "M" else "W"
            )
            // The sign is computed from the same map that is sent, so the map must stay unchanged
            // between signing and the call.
            val sign = SignHelper.handleParamToSign(param)
            Api.service.updateUserDetail(param, sign, SignHelper.signUniqueId)
                .generateDataFlow()
                .catch {
                    // Failures post false and are not tracked.
                    _resultLiveData.postValue(false)
                    toast(it.message)
                }.collectLatest {
                    // Both branches post true; a non-null nation only shows its data and leaves
                    // UserSaved untouched.
                    if (it.nation != null) {
                        _resultLiveData.postValue(true)
                        toast(it.nation?.data)
                    } else {
                        _resultLiveData.postValue(true)
                        UserSaved.updateUserInfo { info ->
                            info.avatar = PathUtils.absolutePath(avatar)
                            info.sexDesc = sex
                            info.nickName = nickName
                        }
                    }
                    KjscStatisticsManager.instance.trackUserUpdate(
                        KjscAttr.Head(PathUtils.absolutePath(avatar)),
                        KjscAttr.Sex(sex),
                        KjscAttr.NickName(nickName)
                    )
                }
        }
    }
}
