/*
 * Loads tenant settings at startup or on demand and caches them in persistent storage: the logo,
 * the shared configuration, the template list, and the selected template's skin and bottom tabs.
 * The public entry points go through loadInternal, which runs startPreloads on the main-dispatcher
 * scope and waits for its three child coroutines before calling onComplete. Each request has a
 * 5-second timeout. A failed logo or config request only logs, so the other requests still run.
 * The template branch chains into the skin and bottom-tab requests, and its last step reloads the
 * skin config.
 */
package com.welmenia.media.main.viewmodels

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.GsonBuilder
import com.welmenia.media.exception.NetworkException
import com.welmenia.media.extensions.logE
import com.welmenia.media.global.Configuration
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.api.Api
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.utils.AppScope
import com.welmenia.media.utils.FontTypefaceUtils
import com.welmenia.media.utils.NetworkTools
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.timeout
import kotlin.time.Duration.Companion.milliseconds

/**
 * 配置预加载
 */
object ConfigPreload {

    private const val TAG = "ConfigPreload"

    /**
     * The flow work and the writes to storage run on the main dispatcher.
     */
    private val scope = AppScope(Dispatchers.Main)

    /**
     * @param onComplete 完成回调
     * @param onError    失败回调
     */
    fun loadNotNull(
        onComplete: () -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ) {
        // Starts loading without checking the network.
        loadInternal(onError = onError, onComplete = onComplete)
    }

    fun loadNotUseCache(
        onError: (Throwable) -> Unit = {},
        onComplete: () -> Unit = {}
    ) {
        // When offline, onError gets a NetworkException right away and no request starts.
        if (NetworkTools.isConnected()) {
            loadInternal(onError, onComplete)
        } else {
            onError(NetworkException())
        }
    }

    private fun loadInternal(onError: (Throwable) -> Unit = {}, onComplete: () -> Unit = {}) {
        scope.launch {
            // coroutineScope waits for every child launched in startPreloads, so onComplete runs
            // only after all three branches finish or give up.
            coroutineScope { startPreloads() }
            onComplete()
        }.catch {
            // Logs the message and passes the throwable on to the caller's onError.
            logE("ConfigPreload error=${it.message}", TAG)
            onError(it)
        }
    }


    private fun CoroutineScope.startPreloads(): Job {
        // 品牌 LOGO：超时、失败时不影响其余请求
        launch {
            DefaultApi.getTenantLogo()
                .timeout(5000.milliseconds)
                .catch { e ->
                    logE("获取LOGO失败 ${e.message}", TAG)
                }
                .collectLatest { logo ->
                    logE("获取LOGO成功", TAG)
                    // If the response is null or has none of the four logos, and this is the
                    // origin tenant, an empty LogoModel is stored. Any other tenant stores the
                    // response as is, even when it is null.
                    if (logo?.topNavigateDarkLogo == null
                        && logo?.topNavigateLightLogo == null
                        && logo?.loginLogo == null
                        && logo?.aboutUsLogo == null
                        && GlobalConfig.isOriginTenant
                    ) {
                        MMKVTenantOwner.logo = LogoModel()
                    } else {
                        MMKVTenantOwner.logo = logo
                    }
                }
        }

        // 公共配置
        launch {
            DefaultApi.getConfigs()
                .timeout(5000.milliseconds)
                .catch { e ->
                    logE("获取配置失败 ${e.message}", TAG)
                }
                .collectLatest { configs ->
                    logE("获取配置成功", TAG)
                    // A null or failed response leaves the configs from earlier in place.
                    configs?.let { it ->
                        Configuration.instance.mConfigs = it
                    }
                }
        }

        // 模板 → 皮肤 → 底部栏
        return launch {
            DefaultApi.getTemplateList()
                .timeout(5000.milliseconds)
                .catch { e ->
                    logE("获取模板 error=${e.message}", TAG)
                    // Emitting an empty list lets the chain continue after a timeout or failure,
                    // so a skin and bottom tabs can still be requested.
                    emit(emptyList())
                }
                .flatMapConcat { templateList ->
                    val json = templateList?.let {
                        GsonBuilder()
                            .serializeNulls()
                            .create()
                            .toJson(it, GsonUtils.getListType(TemplateModel::class.java))
                    }
                    MMKVTenantOwner.templateModel = json
                    val defaultId = templateList?.firstOrNull { it.isDefault }?.id.orEmpty()
                    // n is the template whose id matches the stored bottom-navigation id. It is
                    // null when that id is missing or not in the list, and then no reset happens.
                    val n = templateList?.firstOrNull { it.id == MMKVTenantOwner.bottom_navigate_id }
                    // 首次安装、本地模板变为默认或不可用时回到默认模板
                    val needReset = MMKVAppSettings.isInitialInstall
                            || n?.isDefault == true || n?.isAvailable() == false
                    // On reset, the default id is saved and the bottom-tab request gets null.
                    // Otherwise both ids are the stored one, so the UI style and the skin come
                    // from the local template.
                    val (defaultTemplateId, localTemplateId) = if (needReset) {
                        MMKVTenantOwner.bottom_navigate_id = defaultId
                        defaultId to null
                    } else {
                        MMKVTenantOwner.bottom_navigate_id.orEmpty() to (MMKVTenantOwner.bottom_navigate_id)
                    }
                    logE("已选模板 defaultTemplateId=$defaultTemplateId localTemplateId=$localTemplateId", TAG)
                    templateList?.firstOrNull { it.id == defaultTemplateId }?.let {
                        MMKVTenantOwner.uiStyle = it.getUiStyle()
                        // The template font is applied only while no user font is set. After that
                        // it is marked as set, so later loads keep it.
                        if (!FontTypefaceUtils.isUserSetFont()) {
                            FontTypefaceUtils.setUserSetFont(true)
                            FontTypefaceUtils.setFont(it.getFontType())
                        }
                    }
                    val skinF = DefaultApi.getSkinByTemplateId(defaultTemplateId)
                        .timeout(5000.milliseconds)
                        .catch {
                            logE("获取皮肤 error=${it.message}", TAG)
                            // On a skin failure, the cached skin is emitted so that combine can
                            // still pair it with the bottom tabs.
                            emit(MMKVTenantOwner.skin)
                        }
                    // combine emits only after both flows have a value. If the bottom-tab request
                    // fails, the catch emits nothing, so the skin and tabs stored before stay
                    // unchanged.
                    combine(
                        Api.getBottomTabByTemplateId(localTemplateId),
                        skinF
                    ) { bottomTabModels, skin ->
                        bottomTabModels to skin
                    }.catch { e ->
                        logE("获取底部栏 error=${e.message}", TAG)
                    }
                }
                .collectLatest { (bt, skin) ->
                    logE("获取皮肤和底部栏成功", TAG)
                    // Only the columns of the first bottom-tab entry are saved as JSON. A null
                    // list or null columns saves null.
                    MMKVTenantOwner.preferences_bottom = bt?.getOrNull(0)?.columns?.let {
                        GsonBuilder()
                            .serializeNulls()
                            .create()
                            .toJson(it, GsonUtils.getListType(BottomTabModel::class.java))
                    }
                    // A null skin is replaced with a default SkinModel before loadSkinConfig reads
                    // it.
                    MMKVTenantOwner.skin = skin ?: SkinModel()
                    LazyInitializer.loadSkinConfig()
                }
        }
    }



}
