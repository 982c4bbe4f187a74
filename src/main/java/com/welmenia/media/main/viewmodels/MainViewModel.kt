/*
 * Backs the main screen. It holds the bottom tab list and launches one-shot jobs in viewModelScope
 * to refresh the user, record the agreed privacy version, refresh share settings and prefetch the
 * next splash ad. Each call starts a new job, and all of them end when the ViewModel is cleared.
 */
package com.welmenia.media.main.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.main.api.Api
import com.welmenia.media.main.worker.AdWorkerUtils
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel(), DefaultViewModelInterface by getDefaultViewModel() {

    private val _columnsLiveData = MutableLiveData<List<BottomTabModel>>()
    val columnsLiveData: LiveData<List<BottomTabModel>>
        get() = _columnsLiveData

    /**
     * 底部栏数据，为空时显示空页面
     */
    fun sendBottomTabModel(columns: ArrayList<BottomTabModel>) {
        // An empty list leaves columnsLiveData at its previous value and shows the empty page
        // instead.
        if (columns.isEmpty()) {
            showEmpty()
        } else {
            // Set synchronously, so this must be called on the main thread.
            _columnsLiveData.value = columns
        }
    }

    /**
     * 更新用户信息，未登录时不请求
     */
    fun getUserInfo() {
        if (!UserSaved.isLogin) return
        viewModelScope.launch {
            updateUserInfo().collectLatest { }
        }
    }

    /**
     * 记录已同意的隐私协议版本：首次同意时尚无版本，取当前版本
     */
    fun getUpdateProtocol() {
        // Skips when the user has not agreed yet or a version is already stored. A failed request
        // stores nothing, so the next call tries again.
        if (!MMKVAppSettings.isAgreement || !MMKVTenantOwner.agreementVersion.isNullOrEmpty()) return
        viewModelScope.launch {
            Api.service.getProtocol(5)
                .generateDataFlow()
                .catch { }
                .collectLatest {
                    MMKVTenantOwner.agreementVersion = it.version
                }
        }
    }

    fun updateShareConfig() {
        viewModelScope.launch {
            getShareConfig()
        }
    }

    /**
     * 预下载下次启动的广告图片、视频
     */
    fun previewAdvertisement(context: Context) {
        viewModelScope.launch {
            Api.getAdvertisement()
                .catch { }
                .collectLatest {
                    // The application context is handed on so the queued work does not hold the
                    // calling activity; a null answer queues nothing.
                    it?.let { model -> AdWorkerUtils.enqueue(context.applicationContext, model) }
                }
        }
    }
}
