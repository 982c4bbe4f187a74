package com.welmenia.media.global

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.welmenia.media.extensions.base64Decode
import com.welmenia.media.extensions.base64Encode
import com.welmenia.media.model.Tenant
import com.welmenia.media.persistence.MMKVAppSettings

/**
 * The build's settings: servers, the tenant it ships for, its client keys and feature switches.
 * Each is read from the system property `app.<name>` first, then from the application's manifest
 * meta-data `app.<name>`; the servers have no default, so a build or a test must name them.
 */
class GlobalConfig internal constructor(private val values: (String) -> String?) {

    private fun string(name: String): String? = values(name)?.takeIf { it.isNotEmpty() }

    private fun flag(name: String, default: Boolean = false): Boolean = string(name)?.toBooleanStrictOrNull() ?: default

    /** The server of the `api/...` endpoints, ending with a slash. */
    val baseUrl: String get() = slash(string("server") ?: "")

    /** The server of the `static/...` JSON; the API server when not set apart. */
    val baseStaticUrl: String get() = slash(string("staticServer") ?: baseUrl)

    /** The tenant the build ships for, in the Base64 form the API takes. */
    val tenant: String get() = string("tenant").base64Encode()

    /** The language tenant beside the build's own, with its language (1 zh, 2 bo, 3 en); none when not set. */
    val subTenant: Tenant? get() = string("subTenant")?.let { Tenant(it.base64Encode(), string("subTenantLanguage")?.toIntOrNull() ?: 1) }

    val authorization: String get() = string("authorization").orEmpty()
    val signKey: String get() = string("signKey").orEmpty()
    val liveSignKey: String get() = string("liveSignKey").orEmpty()
    val signUniqueId: String get() = string("signId") ?: AppUtils.getAppPackageName()

    val copyright: String? get() = string("copyright")
    val licenseNumber: String? get() = string("licenseNumber")
    val programLicenseNumber: String? get() = string("programLicenseNumber")
    val icpNumber: String? get() = string("icpNumber")

    val isUseFZLanTingFont: Boolean get() = flag("useFZLanTingFont")
    val isUseFZYaSongFont: Boolean get() = flag("useFZYaSongFont")
    val isUseFontScale: Boolean get() = flag("useFontScale", true)
    val showSigninMallIntro: Boolean get() = flag("showSigninMallIntro", true)
    val showFileChooserEnable: Boolean get() = flag("showFileChooser", true)
    val authQQ: Boolean get() = flag("authQQ")
    val authWeibo: Boolean get() = flag("authWeibo")
    val oneKeyLogin: Boolean get() = flag("oneKeyLogin")
    val listenNewsEnable: Boolean get() = flag("listenNews")
    val showPolitically: Boolean get() = flag("showPolitically")
    val useSampleDate: Boolean get() = flag("useSampleData")
    val useSwitchTenant: Boolean get() = flag("switchTenant")
    val closeFunctionWhenSwitchTenant: Boolean get() = flag("closeFunctionWhenSwitchTenant", true)

    private fun slash(url: String) = if (url.isEmpty() || url.endsWith("/")) url else "$url/"

    companion object {
        @JvmStatic
        val instance: GlobalConfig
            get() = GlobalConfigCreater.globalConfig(Utils.getApp())

        val baseUrl: String get() = instance.baseUrl
        val baseStaticUrl: String get() = instance.baseStaticUrl
        val authorization: String get() = instance.authorization

        /** The web socket server: the API server under ws:// or wss://. */
        fun getBaseWsUrl(): String = baseUrl.replaceFirst(Regex("^http"), "ws")

        /** The tenant of the build. */
        val originTenant: String get() = instance.tenant

        /** The tenant in use (Base64), the build's own until the user switches. */
        var curTenant: String
            get() = MMKVAppSettings.tenant?.takeIf { it.isNotEmpty() } ?: originTenant
            set(value) {
                MMKVAppSettings.tenant = value
            }

        val tenantDecode: String get() = curTenant.base64Decode()

        @JvmName("tenantDecodeOf")
        fun getTenantDecode(): String = tenantDecode

        val isOriginTenant: Boolean get() = curTenant == originTenant

        /** The build's language tenant beside its own, if any. */
        val subTenant: Tenant? get() = instance.subTenant

        /** The tenant for [tenant] (Base64) in the language in use. */
        fun getNewTenant(tenant: String): Tenant = Tenant(tenant, subTenant?.language ?: 1)

        /** Features that only the build's own tenant offers are closed on another tenant. */
        val isCloseFunctionWhenSwitchTenant: Boolean
            get() = !isOriginTenant && instance.closeFunctionWhenSwitchTenant

        val isAuthQQ: Boolean get() = instance.authQQ

        @JvmName("isAuthQQOf")
        fun isAuthQQ(): Boolean = isAuthQQ

        val isAuthWeibo: Boolean get() = instance.authWeibo

        @JvmName("isAuthWeiboOf")
        fun isAuthWeibo(): Boolean = isAuthWeibo

        fun useOneKeyLogin(): Boolean = instance.oneKeyLogin && !isCloseFunctionWhenSwitchTenant

        val isListenNewsEnable: Boolean get() = instance.listenNewsEnable
        val isShowPolitically: Boolean get() = instance.showPolitically
        val isUseFZLanTingFont: Boolean get() = instance.isUseFZLanTingFont
        val isUseFZYaSongFont: Boolean get() = instance.isUseFZYaSongFont
        val isUseSampleDate: Boolean get() = instance.useSampleDate
        val isUseSwitchTenant: Boolean get() = instance.useSwitchTenant
    }
}

object GlobalConfigCreater {
    @Volatile
    private var config: GlobalConfig? = null

    @JvmStatic
    fun globalConfig(context: Context): GlobalConfig = config ?: synchronized(this) {
        config ?: create(context.applicationContext ?: context).also { config = it }
    }

    private fun create(context: Context): GlobalConfig {
        val meta: Bundle? = runCatching {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        }.getOrNull()
        return GlobalConfig { name -> System.getProperty("app.$name") ?: meta?.get("app.$name")?.toString() }
    }
}

fun Context.globalConfig(): GlobalConfig = GlobalConfigCreater.globalConfig(this)
