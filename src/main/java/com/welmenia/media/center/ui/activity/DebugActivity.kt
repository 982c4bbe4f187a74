/*
 * Builds a diagnostics screen listing the tenant, channel, signing certificate digests, screen,
 * app and device details, and the keys and state of the push, tracking, voice, map, shop and
 * mini-app integrations. onCreate fills each section once, in a fixed order. Each helper writes
 * one multi-line string into its bound view. Router services are nullable, so their lines fall
 * back to an empty string or false. The three digest fields start masked and each has its own
 * flag, while the device ID is computed off the main thread and may appear after the rest.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.helper.JCoreHelper

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityConfigBinding
import com.welmenia.media.extensions.getAppMD5
import com.welmenia.media.extensions.getAppSHA1
import com.welmenia.media.extensions.getAppSHA256
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.router.finclipAppService
import com.welmenia.media.router.uniappService
import com.welmenia.media.router.youzanService
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.utils.AppMetaDataUtils
import com.welmenia.media.utils.ChannelUtils
import com.welmenia.media.utils.SpeakUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DebugActivity : BaseActivity(R.layout.center_activity_config) {

    // Binds to the first child of the content view set up from the layout passed to the constructor
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // The binding is built on first access, in onCreate after super.onCreate has set the
        // content view, so the child exists. Skipping the lock is fine because it is only read on
        // the main thread, including from the coroutine in debugDeviceCode.
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        CenterActivityConfigBinding.bind(root)
    }

    /**
     * Each flag is true while its field shows the mask. It flips on every handled click, so the
     * next tap does the opposite.
     */
    private var isHideMD5: Boolean = true
    private var isHideSHA1: Boolean = true
    private var isHideSHA256: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, title = "调试")

        binding.tenantCode.setText(GlobalConfig.getTenantDecode())
        binding.textChannel.setText(ChannelUtils.getChannelName())
        // This returns before the ID is known, and the remaining sections render in the meantime.
        debugDeviceCode()
        debugMD5()
        debugSHA256()
        debugSHA1()
        debugScreen()
        debugAppinfo()
        debugDevice()
        debugTracker()
        debugJPush()
        debugIFlytek()
        debugYouZan()
        debugMap()
        debugUniApp()
    }

    // Tapping toggles between the masked text and the signing certificate digest
    private fun debugMD5() {
        binding.keystoreMd5.text = "**************"
        // The digest is recomputed on each reveal rather than cached, and hiding only restores the
        // mask text.
        binding.keystoreMd5.throttleClick {
            if (isHideMD5) {
                binding.keystoreMd5.setText(getAppMD5())
                isHideMD5 = false
            } else {
                binding.keystoreMd5.setText("**************")
                isHideMD5 = true
            }
        }
    }

    private fun debugSHA1() {
        binding.keystoreSha1.text = "**************"
        binding.keystoreSha1.throttleClick {
            if (isHideSHA1) {
                binding.keystoreSha1.setText(getAppSHA1())
                isHideSHA1 = false
            } else {
                binding.keystoreSha1.setText("**************")
                isHideSHA1 = true
            }
        }
    }

    private fun debugSHA256() {
        binding.keystoreSha256.text = "**************"
        binding.keystoreSha256.throttleClick {
            if (isHideSHA256) {
                binding.keystoreSha256.setText(getAppSHA256())
                isHideSHA256 = false
            } else {
                binding.keystoreSha256.setText("**************")
                isHideSHA256 = true
            }
        }
    }

    private fun debugUniApp() {
        // With no mini-app service present, this shows an empty AppKey and false for
        // initialisation instead of failing.
        binding.textUniapp.text = StringBuilder()
            .appendLine("AppKey: ${uniappService?.getUniAppKey() ?: ""}")
            .append("是否初始化成功: ${uniappService?.isInitialize() ?: false}")
            .toString()

        // The secret is printed in clear text here, unlike the digests above, which start masked.
        binding.textFinclip.text = StringBuilder()
            .appendLine("AppKey: ${finclipAppService?.getAppKey() ?: ""}")
            .appendLine("AppSecret: ${finclipAppService?.getAppSecret() ?: ""}")
            .append("是否初始化成功: ${finclipAppService?.isInitialize() ?: false}")
            .toString()
    }

    private fun debugMap() {
        // This reads the key from app metadata with no null fallback, so whatever the helper
        // returns is interpolated directly.
        binding.textAmap.text = StringBuilder()
            .append("AppKey: ${AppMetaDataUtils.getMapAppKey()}")
            .toString()
    }

    private fun debugYouZan() {
        binding.textYouzan.text = StringBuilder()
            .appendLine("AppKey: ${youzanService?.getYouZanAppKey() ?: ""}")
            .append("ClientId: ${youzanService?.getYouZanClientId() ?: ""}")
            .toString()
    }

    private fun debugIFlytek() {
        binding.textKeda.text = StringBuilder()
            .appendLine("VoiceId: ${AppMetaDataUtils.getVoiceId()}")
            .append("是否开启: ${SpeakUtils.isIFlytekEnable()}")
            .toString()
    }

    private fun debugJPush() {
        // The registration ID is read before the string is built and interpolated as returned.
        val registrationId = JPushInterface.getRegistrationID(this)
        binding.textJiguang.text = StringBuilder()
            .appendLine("AppKey: ${JCoreHelper.getAppKey(this)}")
            .append("RegistrationId: $registrationId")
            .toString()
    }

    private fun debugTracker() {
        // Each tracking manager is fetched through its singleton accessor on every line rather
        // than held in a local.
        binding.textTrack.text = StringBuilder()
            .appendLine("索贝AppId: ${SobeyStatisticsManager.getInstance().appId}")
            .appendLine("索贝区域码: ${SobeyStatisticsManager.getInstance().code}")
            .appendLine("空间视创AppId: ${KjscStatisticsManager.getInstance().getAppId()}")
            .appendLine("天府融媒区域码: ${AppMetaDataUtils.getTfrmAppId()}")
            .append("天府融媒AccessToken: ${AppMetaDataUtils.getTfrmAccessToken()}")
            .toString()
    }

    private fun debugDevice() {
        // Every line but the last uses appendLine, and the last uses append, so the text ends
        // without a trailing newline. The other sections follow the same pattern.
        binding.device.text = StringBuilder()
            .appendLine("制造商: ${DeviceUtils.getManufacturer()}")
            .appendLine("型号: ${DeviceUtils.getModel()}")
            .appendLine("是否是模拟器: ${DeviceUtils.isEmulator()}")
            .appendLine("是否Root: ${DeviceUtils.isDeviceRooted()}")
            .appendLine("ABIs: ${DeviceUtils.getABIs().joinToString { it }}")
            .appendLine("SDK版本名称: ${DeviceUtils.getSDKVersionName()}")
            .append("SDK版本号: ${DeviceUtils.getSDKVersionCode()}")
            .toString()
    }

    private fun debugAppinfo() {
        binding.appInfo.text = StringBuilder()
            .appendLine("包名: ${AppUtils.getAppPackageName()}")
            .appendLine("版本码: ${AppUtils.getAppVersionCode()}")
            .append("版本号: ${AppUtils.getAppVersionName()}")
            .toString()
    }

    private fun debugScreen() {
        binding.screen.text = StringBuilder()
            .appendLine("分辨率: ${ScreenUtils.getScreenWidth()}x${ScreenUtils.getScreenHeight()}")
            .appendLine("密度Density: ${ScreenUtils.getScreenDensity()}")
            .append("每英寸点数DensityDpi: ${ScreenUtils.getScreenDensityDpi()}")
            .toString()
    }

    private fun debugDeviceCode() {
        lifecycleScope.launch {
            // The ID lookup runs on the Default dispatcher to keep the main thread free. The
            // coroutine then resumes on lifecycleScope's main dispatcher before setText. If the
            // activity is destroyed first, the scope is cancelled and the view is never touched.
            val deviceGuid = withContext(Dispatchers.Default) { DeviceUtils.getUniqueDeviceId() }
            binding.deviceCode.setText(deviceGuid)
        }
    }
}
