package com.welmenia.media.main

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.welmenia.media.extensions.base64Encode
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.viewmodels.ConfigPreload
import com.welmenia.media.model.Tenant
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.provider.main.startMain
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.LanguageHelper
import com.welmenia.media.utils.UserSaved
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 切换租户：城市地图选择、语言切换、定位变化
 */
object SwitchTenantHelper {

    /**
     * 切换到 tenant（编码后的租户）：已登录用户静默注册到新租户，重新加载配置后重启首页
     */
    fun changeTenant(context: Context, lifecycleOwner: LifecycleOwner, tenant: Tenant) {
        if (tenant.tenant == GlobalConfig.curTenant) return
        lifecycleOwner.lifecycleScope.launch {
            DefaultApi.silentRegister(tenant.tenant, onStart = {
                DialogManager.wait(context)
            }, onSuccess = { userInfo ->
                GlobalConfig.curTenant = tenant.tenant
                userInfo?.let { UserSaved.saveUserInfo(it) }
                MMKVAppSettings.isSwitchTenant = true
                LanguageHelper.applyLanguage(tenant.locale())
                ConfigPreload.loadNotUseCache(onError = {
                    DialogManager.waitDismiss()
                    it.message?.toast()
                }, onComplete = {
                    DialogManager.waitDismiss()
                    startMain {
                        withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                })
            })
        }
    }

    /**
     * 定位区域变化时，若该区域属于另一租户，询问是否切换
     */
    fun locationChange(context: Context, lifecycleOwner: LifecycleOwner, location: AMapLocation) {
        val adCode = location.adCode
        if (!GlobalConfig.isUseSwitchTenant || adCode.isNullOrEmpty() || adCode == MMKVAppSettings.adCode) return
        MMKVAppSettings.adCode = adCode
        lifecycleOwner.lifecycleScope.launch {
            DefaultApi.getTenantByAreaCode(adCode).collectLatest { model ->
                val code = model?.tenant?.base64Encode() ?: return@collectLatest
                if (code == GlobalConfig.curTenant) return@collectLatest
                DialogManager.showMessageDialog(
                    context,
                    context.getString(R.string.main_change_to) + model.name + "?",
                    positiveAction = { changeTenant(context, lifecycleOwner, GlobalConfig.getNewTenant(code)) }
                )
            }
        }
    }

    /** 1 中文，2 藏文，3 英文 */
    private fun Tenant.locale(): Locale = when {
        isBo() -> Locale("bo", "CN")
        isEn() -> Locale.ENGLISH
        else -> Locale.SIMPLIFIED_CHINESE
    }
}
