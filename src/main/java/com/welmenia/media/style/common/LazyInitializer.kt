/*
 * Runs app startup setup, only in the main process. MMKV storage comes up first, and then the
 * privacy-agreement flag decides one of two paths: either the third-party SDKs start, or they are
 * told that consent is withheld. After that, skin, router and music database setup run.
 * initAfterAgreePrivacy can also be called on its own once the user agrees later. relaunch
 * reapplies storage and skin, then restarts the main screen in a new language.
 */
package com.welmenia.media.style.common

import android.app.Application
import android.content.Intent

import cn.jiguang.api.utils.JCollectionAuth

import com.blankj.utilcode.util.ProcessUtils
import com.mob.MobSDK
import com.welmenia.media.extensions.ViewSize
import com.welmenia.media.extensions.ViewSizeHorizontal
import com.welmenia.media.extensions.ViewSizeVertical
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.provider.main.startMain
import com.welmenia.media.style.R
import com.welmenia.media.style.initialize.AssistantSDK
import com.welmenia.media.style.initialize.BuglySDK
import com.welmenia.media.style.initialize.FinclipAppSDK
import com.welmenia.media.style.initialize.MmkvSDK
import com.welmenia.media.style.initialize.PushSDK
import com.welmenia.media.style.initialize.TrackerSDK
import com.welmenia.media.style.initialize.UniAppSDK
import com.welmenia.media.style.initialize.VerificationSDK
import com.welmenia.media.style.initialize.YouZanSDK
import com.welmenia.media.style.music.MusicDaoProvider
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.router.CustomAutowiredParser
import com.welmenia.media.style.router.setAllRouterInterceptor
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.GlobalNetworkStatus
import com.welmenia.media.utils.LanguageHelper
import com.welmenia.media.widget.statelayout.StateConfig
import com.therouter.TheRouter

import java.util.Locale

object LazyInitializer {

    /**
     * Built once on first access and shared afterwards.
     */
    val viewSizeVertical: ViewSize by lazy { ViewSizeVertical() }

    val viewSizeHorizontal: ViewSize by lazy { ViewSizeHorizontal() }


    /**
     * Other processes of the app skip all of this setup.
     */
    fun initComponent(application: Application) {
        if (ProcessUtils.isMainProcess()) {

            // Initialised before the agreement flag is read on the next line.
            MmkvSDK.init()
            if (MMKVAppSettings.isAgreement) {
                initAfterAgreePrivacy(application)
            } else {
                // Without consent, MobSDK and JCollectionAuth are explicitly given a false grant.
                MobSDK.submitPolicyGrantResult(false)
                JCollectionAuth.setAuth(application, false)
            }
            // Skin, router and music setup run whether or not the user agreed.
            loadSkinConfig()

            setAllRouterInterceptor()
            TheRouter.addAutowiredParser(CustomAutowiredParser())
            MusicDaoProvider.initialize(application)
        }
    }

    /**
     * Repeats the main-process check, so it can be called directly when consent arrives later.
     */
    fun initAfterAgreePrivacy(application: Application) {
        if (ProcessUtils.isMainProcess()) {
            //引入隐私
            LocationManager.instance.updatePrivacy(application.applicationContext)
            MobSDK.submitPolicyGrantResult(true)
            TrackerSDK.init(application)
            PushSDK.init(application.applicationContext)
            VerificationSDK.init(application.applicationContext)
            JCollectionAuth.setAuth(application.applicationContext, true)
            YouZanSDK.init(application)
            UniAppSDK.init(application.applicationContext)
            MusicPlayerManager.init(application)
            BuglySDK.initialize(application)
            GlobalNetworkStatus.initNetwork(application)
            AssistantSDK.init(application)
            FinclipAppSDK.init(application)
        }
    }


    fun loadSkinConfig() {
        // The retry colour is read from the current skin each time this runs.
        StateConfig.retryIds = R.id.retryView
        // 修改重试颜色
        StateConfig.retryColor = SkinTheme.colorPrimary()
        // 修改页面背景是否使用重试颜色
        StateConfig.isUseRetryCustomBg(false)
    }


    /**
     * Has no main-process check. CLEAR_TASK with NEW_TASK drops the old back stack, and
     * bottom_id_change is passed as true.
     */
    fun relaunch(locale: Locale) {
        MmkvSDK.init()
        loadSkinConfig()
        LanguageHelper.applyLanguage(locale) {
            startMain {
                withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                withBoolean("bottom_id_change", true)
            }
        }
    }
}
