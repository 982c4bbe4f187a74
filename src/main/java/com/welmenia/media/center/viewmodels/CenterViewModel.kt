package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.MainConfigModel
import com.welmenia.media.center.model.UserAttribution
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.extensions.cacheNotNull
import com.welmenia.media.style.model.IntegralModel
import com.welmenia.media.style.model.SignBean
import com.welmenia.media.style.model.ThirdMemberModel
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.jaaksi.rxcache.CacheType
import org.jaaksi.rxcache.stategy.CacheStrategy

class CenterViewModel:BaseViewModel(), DefaultViewModelInterface by getDefaultViewModel() {
    internal val _introLiveData = MutableLiveData<MainConfigModel>()
    internal val _userInfoData = MutableLiveData<Boolean>()
    internal val _messageCountLiveData = MutableLiveData<Int>()
    var model: MainConfigModel? = null
    internal val _myIntegralLiveData = MutableLiveData<Int>()
    var integralModel: IntegralModel? = null
    internal val _signLiveData = MutableLiveData<Boolean>()
    var signModel: SignBean? = null
    internal val _memberLiveData = MutableLiveData<ThirdMemberModel>()
    internal var userAttribution: UserAttribution ?= null //用户属地信息

    val introLiveData: LiveData<MainConfigModel> = _introLiveData

    val userInfoLiveData: LiveData<Boolean> = _userInfoData

    val messageCountLiveData: LiveData<Int> = _messageCountLiveData

    val myIntegralLiveData: LiveData<Int> = _myIntegralLiveData

    val signLiveData: LiveData<Boolean> = _signLiveData

    val memberLiveData: LiveData<ThirdMemberModel> = _memberLiveData

    //更新用户信息
    fun getUserInfo() {
        viewModelScope.launch {
            if (UserSaved.isLogin) {
                updateUserInfo().catch { _userInfoData.postValue(false) }.collectLatest { _userInfoData.postValue(it) }
            }
        }
    }

    //获取我的页面配置
    fun getMinePage() {
        viewModelScope.launch {
            Api.getMinePage().cacheNotNull("getMinePage_${GlobalConfig.curTenant}", cacheType = object : CacheType<BaseModel<MainConfigModel>>() {}
                , cacheStrategy = CacheStrategy.FIRST_REMOTE).catch { _introLiveData.postValue(null) }.flatMapConcat {
                model = it
                // The daily sign-in tile (PF18) shows the user's sign-in data.
                if (UserSaved.isLogin && it.personalFunctionList.any { f -> f.code == "PF18" && f.isEnable }) {
                    signModel = generateDataFlow<SignBean>(Api.service.getMySignInData()).catch { }.firstOrNull()
                }
                // The sign-in tile, the task centre and the stay-time block read the user's points page.
                if (UserSaved.isLogin) loadIntegralModel()
                flowOf(it)
            }.collectLatest { _introLiveData.postValue(it) }
        }
    }

    private suspend fun loadIntegralModel() {
        integralModel = generateDataFlow<IntegralModel>(Api.service.getEarnPointPageData()).catch { }.firstOrNull()
    }

    //签到
    fun signIn() {
        viewModelScope.launch {
            generateDataFlow<SignBean>(Api.service.signIn(mapOf("dataSource" to 1, "userId" to UserSaved.userId))).onStart { signModel = null }
                .flatMapConcat {
                    signModel = it
                    loadIntegralModel()
                    getMyIntegral()
                }
                .onCompletion { _signLiveData.postValue(signModel != null) }.catch { signModel = null }
                .collectLatest { _myIntegralLiveData.postValue(it) }
        }
    }

    //获取消息未读总数
    fun getMessageUnreadCount() {
        viewModelScope.launch {
            if(UserSaved.isLogin) {
                generateDataFlow<Int>(Api.service.getMessageUnreadCount()).catch { _messageCountLiveData.postValue(0) }.collectLatest { _messageCountLiveData.postValue(it) }
            }
        }
    }

    //更新我的积分
    fun updateMyIntegral() {
        viewModelScope.launch {
            if (UserSaved.isLogin) {
                getMyIntegral().catch { _myIntegralLiveData.postValue(0) }.collectLatest { _myIntegralLiveData.postValue(it) }
            }
        }
    }

    //获取用户属地信息
    fun getUserAttribution() {
        viewModelScope.launch {
            if (UserSaved.isLogin) {
                if (userAttribution == null) {
                    generateDataFlow<UserAttribution>(Api.service.getUserIpAttribution()).catch { it.printStackTrace() }.collectLatest {
                        userAttribution = it
                        UserSaved.updateUserAttribution(it.attribution)
                    }
                } else {
                    UserSaved.updateUserAttribution(userAttribution?.attribution)
                }
                _userInfoData.postValue(true)
            }
        }
    }

    val isShowEverydaySign get() = UserSaved.isLogin && model?.personalFunctionList?.firstOrNull { it.code == "PF18" }?.isEnable == true && signModel != null

    val isShowTaskCenter get() = UserSaved.isLogin && model?.personalFunctionList?.firstOrNull { it.code == "PF19" }?.isEnable == true && integralModel != null

    val isRefreshTaskCenter get() = UserSaved.isLogin && model?.personalFunctionList?.firstOrNull { it.code == "PF19" }?.isEnable == true && integralModel != null && integralModel?.centerRuleList?.any { it.ruleType == 1 && it.isEnable() } == true

    val isShowStayTime get() = UserSaved.isLogin && model?.personalFunctionList?.firstOrNull { it.code == "PF20" }?.isEnable == true && integralModel != null

    fun queryMemberInfo() {
        viewModelScope.launch {
            getMemberInfo().catch { it.printStackTrace() }.collectLatest { _memberLiveData.postValue(it.data) }
        }
    }
}
