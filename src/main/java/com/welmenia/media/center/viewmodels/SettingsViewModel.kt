/*
 * Settings-page requests. Third-party bind status and update checks are pushed to LiveData exposed
 * through getters. Bind, unbind and requestUpdate instead return raw flows for the caller to
 * collect and handle.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.UpgradeModel
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 设置：第三方绑定状态、绑定与解绑、检查更新
 */
class SettingsViewModel : BaseViewModel() {
    private val thirdBindLiveData = MutableLiveData<List<ThirdBindStatus>>()
    private val checkUpdateLiveData = MutableLiveData<UpgradeModel>()

    fun getThirdBindLiveData(): LiveData<List<ThirdBindStatus>> = thirdBindLiveData

    fun getCheckUpdateLiveData(): LiveData<UpgradeModel> = checkUpdateLiveData

    fun updateThirdBindStatus() {
        // A logged-out user triggers no request, so the LiveData keeps whatever it last held.
        if (!UserSaved.isLogin) return
        viewModelScope.launch {
            // Errors are swallowed by the empty catch, leaving the previous list in place.
            DefaultApi.getThirdBindStatus(UserSaved.userId).generateDataFlow()
                .catch { }
                .collect { thirdBindLiveData.postValue(it) }
        }
    }

    /**
     * Nothing is sent until the returned flow is collected, and errors are left to the collector.
     */
    fun bindThird(openId: String, openType: String, nickName: String, avatar: String, unionId: String): Flow<BaseModel<String>> =
        DefaultApi.bindThirdPartyInfo(openId, openType, nickName, avatar, unionId)

    /**
     * Reads UserSaved.userId when called, not when the flow is collected.
     */
    fun unbindThird(openType: String): Flow<BaseModel<String>> =
        DefaultApi.service.unBindThirdPartyInfo(mapOf("openType" to openType, "userId" to UserSaved.userId))

    fun checkUpdate() {
        viewModelScope.launch {
            // Posts only when isHasUpdate is true; no update and failures both leave the LiveData
            // unchanged.
            DefaultApi.getAppUpgrade().catch { }.collect { if (it.isHasUpdate()) checkUpdateLiveData.postValue(it) }
        }
    }

    /**
     * Unlike checkUpdate, emits every result with or without an update and leaves errors to the
     * caller.
     */
    fun requestUpdate(): Flow<UpgradeModel> = DefaultApi.getAppUpgrade()
}
