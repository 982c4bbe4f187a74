/*
 * Runs the launch screen: a one-shot GIF plays, with an optional launch sound, then privacy
 * consent is checked, then config is preloaded and a splash ad is requested, and finally the main
 * screen opens after a token refresh. If the GIF resource is missing, the flow jumps straight to
 * the privacy check. Control moves by callbacks and LiveData. onAnimationCompleted leads to
 * showPrivacySentry. That either asks the view model for a protocol update or shows the
 * first-install dialog and the guide. Both routes reach loadConfigAndAd, whose result feeds
 * showSplashAd, and the ad observer or the ad listener callbacks end in jumpMain.
 * isConfigLoadError is passed on to the main screen, and isForeground with shouldStartMain lets a
 * return from the background call jumpMain again.
 */
package com.welmenia.media.main.ui.activitys

import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cn.jiguang.api.utils.JCollectionAuth
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.welmenia.media.extensions.isResExist
import com.welmenia.media.extensions.logE
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.GlobalLifecycleObserver
import com.welmenia.media.global.addAppLifecycleMonitor
import com.welmenia.media.global.removeAppLifecycleMonitor
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainActivityLauncherBinding
import com.welmenia.media.main.ui.adapter.GuideAdapter
import com.welmenia.media.main.ui.dialog.PrivacyConfirmDialog
import com.welmenia.media.main.ui.dialog.PrivacyDialog
import com.welmenia.media.main.ui.launcher.SplashAdListener
import com.welmenia.media.main.ui.launcher.SplashGuide
import com.welmenia.media.main.ui.launcher.SplashImageAd
import com.welmenia.media.main.ui.launcher.SplashVideoAd
import com.welmenia.media.main.ui.launcher.TokenTask
import com.welmenia.media.main.viewmodels.ConfigPreload
import com.welmenia.media.main.viewmodels.LauncherViewModel
import com.welmenia.media.model.AdItem
import com.welmenia.media.network.state.UiState
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.main.startMain
import com.welmenia.media.provider.main.startMainIndex
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.ProtocolModel
import com.welmenia.media.style.utils.Protocol
import com.welmenia.media.style.utils.ReportAdEvent
import kotlinx.coroutines.launch
import pl.droidsonroids.gif.AnimationListener
import pl.droidsonroids.gif.GifDrawable
import com.youth.banner.Banner

/**
 * 启动闪屏页 Activity
 */

class LauncherActivity : BaseActivity(R.layout.main_activity_launcher),
    AnimationListener,
    SplashAdListener {

    /**
     * Binds to the first child of the content view, so it only works after the layout passed to
     * BaseActivity is attached; if there is no child, it throws instead of binding. NONE mode
     * assumes main-thread access only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE){
        MainActivityLauncherBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0) ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id."))
    }

    private val viewModel: LauncherViewModel by viewModels()

    private var mGifDrawable: GifDrawable? = null

    private var mSplashImageAd: SplashImageAd? = null

    private var mSplashVideoAd: SplashVideoAd? = null

    private var mSplashGuide: SplashGuide? = null

    /**
     * Set false by globalObserver when the app stops, and set back to true on the next start.
     */
    private var isForeground = true

    /**
     * Becomes true only inside the token refresh callback in jumpMain, so a foreground retry
     * happens only after one refresh has finished.
     */
    private var shouldStartMain = false

    private var mMediaPlayer: MediaPlayer? = null

    /**
     * Holds the outcome of the last ConfigPreload call and is forwarded to the main screen as the
     * "key_event_net_error" extra.
     */
    private var isConfigLoadError = false

    /**
     * App-wide observer, registered in onCreate and removed in onDestroy so it does not outlive
     * the activity.
     */
    private val globalObserver = object: GlobalLifecycleObserver() {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            // Requires both a real background-to-foreground transition and a completed token
            // refresh; a first start alone never triggers a jump here.
            if (!isForeground && shouldStartMain) {
                //从后台到前台
                isForeground = true
                //这里也要检查是否满足启动条件
                jumpMain()
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            isForeground = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false)
            .transparentStatusBar()
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
        setSystemPadding(binding.controlView)
        addAppLifecycleMonitor(globalObserver)
        observeLiveData()
        // Must run before initGifAnim, which starts this player alongside the GIF, or releases it
        // right away when no GIF exists.
        initMediaPlayer()
        initGifAnim()
    }

    private fun observeLiveData() {
        // Every branch ends in loadConfigAndAd, so an error or an unknown state still continues
        // the launch; only refusing the upgrade dialog exits the app.
        viewModel.updateProtocolLiveData.observe(this) { uiState ->
            when(uiState) {
                is UiState.Success -> {
                    with(uiState.model) {
                        if (isNeedUpgrade) {
                            log("update protocol success need upgrade")
                            // The dialog suspends inside a coroutine. Agreeing stores the
                            // agreement flag and the new version before loading; refusing clears
                            // the flag and exits.
                            lifecycleScope.launch {
                                // A null url or name is passed to the dialog as an empty string.
                                val result = PrivacyDialog.show(this@LauncherActivity, url ?: "", name ?: "")
                                if (result) {
                                    MMKVAppSettings.run {
                                        isAgreement = true
                                        MMKVTenantOwner.agreementVersion = version
                                    }
                                    loadConfigAndAd()
                                } else {
                                    MMKVAppSettings.isAgreement = false
                                    exitApp()
                                }
                            }
                        } else {
                            log("update protocol success no need upgrade")
                            loadConfigAndAd()
                        }
                    }
                }
                is UiState.Error -> {
                    log("update protocol error")
                    logE("$uiState")
                    loadConfigAndAd()
                }
                else -> {
                    log("update protocol else")
                    loadConfigAndAd()
                }
            }
        }

        // A successful response becomes a video or image splash that reports back through
        // onSplashAdClosed or onSplashAdClicked; an error or any other state goes to jumpMain with
        // no ad.
        viewModel.adLiveData.observe(this) { uiState ->
            when (uiState) {
                is UiState.Success -> {
                    with(uiState.model) {
                        if (isVideoAd()) {
                            log("ad success is vide")
                            // Here `this` is the AdItem from `with`; the image variant also
                            // receives the activity as its first argument.
                            mSplashVideoAd = SplashVideoAd(this, binding)
                            mSplashVideoAd?.run {
                                setListener(this@LauncherActivity)
                                start()
                            }
                        } else {
                            log("ad success is image")
                            mSplashImageAd = SplashImageAd(this@LauncherActivity, this, binding)
                            mSplashImageAd?.run {
                                setListener(this@LauncherActivity)
                                start()
                            }
                        }
                    }
                }
                is UiState.Error -> {
                    log("ad error")
                    logE("$uiState")
                    jumpMain()
                }
                else -> {
                    log("ad else")
                    jumpMain()
                }
            }
        }
    }

    private fun initMediaPlayer() {
        // A player is built only when the setting is on and the raw resource exists; otherwise
        // mMediaPlayer stays null and later safe calls do nothing.
        if (MMKVAppSettings.launchSoundStatus) {
            if (isResExist(R.raw.launcher_sound)) {
                mMediaPlayer = MediaPlayer.create(this, R.raw.launcher_sound)
                mMediaPlayer?.isLooping = false
            }
        }
    }

    /**
     * The null check and the reset to null let both the GIF end and onDestroy call this without
     * double-releasing.
     */
    private fun releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            log("audio stop")
            mMediaPlayer?.stop()
            mMediaPlayer?.release()
            mMediaPlayer = null
        }
    }

    private fun initGifAnim() {
        if (isResExist(R.drawable.ic_launch_anim)) {
            log("gif start")
            mGifDrawable = GifDrawable(resources, R.drawable.ic_launch_anim)
            binding.gifImageView.setImageDrawable(mGifDrawable)
            mMediaPlayer?.start()
            mGifDrawable?.run {
                // A single loop makes the GIF finish, so onAnimationCompleted fires and moves the
                // flow on.
                loopCount = 1
                addAnimationListener(this@LauncherActivity)
            }
        } else {
            log("no gif")
            // With no GIF there is nothing to play the sound with, so the sound is dropped and the
            // privacy step runs at once.
            releaseMediaPlayer()
            showPrivacySentry()
        }
    }

    override fun onAnimationCompleted(loopNumber: Int) {
        log("gif end")
        releaseMediaPlayer()
        showPrivacySentry()
    }

    /**
     * 启动隐私协议检测
     */
    private fun showPrivacySentry() {
        //如果已经同意过隐私协议，还需要检测是否需要更新
        if (MMKVAppSettings.isAgreement) {
            log("request update protocol")
            viewModel.protocolUpdate()
            return
        }
        // Reached only while no agreement is stored; the SDK flag is set to false before the
        // dialog is shown.
        JCollectionAuth.setAuth(this, false)
        showInstallPrivacy()
    }

    /**
     * When the user declines, a confirmation dialog follows. Confirming calls this function again
     * in a new coroutine, so the user loops until they agree or exit. Agreeing runs the
     * post-consent SDK init before the guide.
     */
    private fun showInstallPrivacy() {
        lifecycleScope.launch {
            val isAgreed = PrivacyDialog.show(
                this@LauncherActivity,
                Protocol.getUrlByType(4),
                "${toText(R.string.txt_welcome)}${applicationInfo.loadLabel(packageManager)}"
            )
            if (isAgreed) {
                MMKVAppSettings.isAgreement = true
                //初始化各个SDK
                initSdkPrivacyShown()
                //展示引导页
                showGuide()
            } else {
                val result = PrivacyConfirmDialog.show(this@LauncherActivity)
                if (result) {
                    showInstallPrivacy()
                } else {
                    MMKVAppSettings.isAgreement = false
                    exitApp()
                }
            }
        }
    }

    private fun showGuide() {
        // The banner view is cast to the generic type SplashGuide expects. Only onGuideNext
        // continues, so on a first install config loading starts only after the guide.
        @Suppress("UNCHECKED_CAST")
        mSplashGuide = SplashGuide(binding.banner as Banner<Int, GuideAdapter>, object: SplashGuide.GuideListener {
            override fun onGuideShown() {
                binding.banner.isVisible = true
            }

            override fun onGuideNext() {
                loadConfigAndAd()
            }
        })
        mSplashGuide?.start()
    }

    private fun loadConfigAndAd() {
        // Success and failure both continue to showSplashAd; only the flag passed to the main
        // screen differs.
        ConfigPreload.loadNotNull({
            log("load config success")
            isConfigLoadError = false
            showSplashAd()
        }, {
            log("load config error")
            isConfigLoadError = true
            showSplashAd()
        })
    }

    /**
     * 请求并展示闪屏广告
     */
    private fun showSplashAd() {
        // On an initial install no ad is requested and the flow goes straight to jumpMain.
        if (MMKVAppSettings.isInitialInstall) {
            jumpMain()
        } else {
            log("request ad")
            viewModel.getAdvertisementList()
        }
    }

    override fun onSplashAdClosed() {
        log("ad not exist or skip")
        jumpMain()
    }

    override fun onSplashAdClicked(ad: AdItem) {
        log("ad manual click")
        // The jump starts before the click is reported, and the report is sent only when
        // ad.isReportAd() is true.
        jumpMain(ad)
        if (ad.isReportAd()) {
            //上报点击事件
            ReportAdEvent.report(ad.postionId, ad.channelId)
        }
    }

    /**
     * 启动主APP，分：
     * 1. 先刷新Token
     * 2. 刷新Token成功后再判断是否有广告信息，
     *    0：没有广告信息跳转主APP到默认第一页
     *    1：有广告信息跳转主APP到指定Tab
     *    2：有广告信息跳转主APP并打开指定Detail
     */
    private fun jumpMain(adItem: AdItem? = null) {
        log("jump main")
        // Without a stored agreement, the privacy check runs again instead of opening the main
        // screen.
        if (MMKVAppSettings.isAgreement) {
            TokenTask().refreshToken(lifecycleScope) {
                log("jump main refresh token end")
                shouldStartMain = true
                if (adItem != null) {
                    // A jumpType of "1" opens the main screen at the tab given by jumpId. Any
                    // other value, for example "2", starts main and then opens the detail screen
                    // 50 ms later. The launcher finishes only after the detail screen is started.
                    if (adItem.jumpType == "1") {
                        //跳转到主APP的指定Tab
                        log("jump main bottom nav")
                        startMainIndex(adItem.jumpId, adItem.jumpContentType, isConfigLoadError)
                        finishLauncher()
                    } else {
                        //跳转到主APP的指定Detail
                        log("jump main to detail")
                        startMain {
                            withBoolean("key_event_net_error", isConfigLoadError)
                        }
                        runOnUIThread(50) {
                            startDetails(
                                this@LauncherActivity,
                                adItem.jumpType,
                                adItem.jumpContentType,
                                adItem.jumpId,
                                adItem.jumpUrl,
                                adItem.name,
                                isAdJump = true,
                            )
                            finishLauncher()
                        }
                    }
                } else {
                    //跳转到主APP默认的第一页
                    log("jump main no ad")
                    startMain{
                        withBoolean("key_event_net_error", isConfigLoadError)
                    }
                    finishLauncher()
                }
            }
        } else {
            showPrivacySentry()
        }
    }

    private fun finishLauncher() {
        log("finish")
        finish()
        // Called right after finish, so the next screen gets no enter animation and the launcher
        // fades out.
        overridePendingTransition(0, R.anim.activity_fade_out)
    }

    private fun initSdkPrivacyShown() {
        LazyInitializer.initAfterAgreePrivacy(application)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Home and back are consumed, so the launch sequence can't be left with these keys.
            KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BACK -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }

    private fun exitApp() {
        // Exit is delayed by 500 ms after the dialog result.
        runOnUIThread(500) {
            AppUtils.exitApp()
        }
    }

    override fun onResume() {
        super.onResume()
        // The player is only resumed or paused while its view is visible.
        if (binding.videoPlayer.isVisible) {
            binding.videoPlayer.onVideoResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (binding.videoPlayer.isVisible) {
            binding.videoPlayer.onVideoPause()
        }
    }

    override fun onDestroy() {
        // Tears down what onCreate and the ad flow set up: the app observer, the GIF listener, the
        // sound and the video player. It also drops the splash helpers.
        super.onDestroy()
        removeAppLifecycleMonitor(globalObserver)
        mGifDrawable?.removeAnimationListener(this)
        releaseMediaPlayer()
        mSplashImageAd = null
        mSplashGuide = null
        binding.videoPlayer.release()
        mSplashVideoAd = null
    }

    private fun log(msg: String) {
        // Every message is logged at error level under the tag "Splash".
        Log.e("Splash", msg)
    }
}
