/*
 * Hosts the app's main screen: bottom navigation tabs, each backed by a fragment in a ViewPager2,
 * built from a column list that MainViewModel publishes after initData hands it the tab JSON
 * stored in MMKV. onCreate sets the system bars, builds the views and observers, then starts
 * statistics, lifecycle monitors, ad workers and a delayed push tag. An upgrade check runs after
 * the tabs are requested, and each non-null result then leads to the template-choice and
 * notification-permission steps. Choosing a different template reloads config and restarts this
 * activity in a fresh task. A shared instance counter decides whether onDestroy releases the
 * app-wide managers or only this instance's observer and workers.
 */
package com.welmenia.media.main.ui.activitys

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import com.welmenia.media.callback.IListContainer
import com.welmenia.media.callback.IListController
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toArrayList
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.longToast
import com.welmenia.media.global.addAppLifecycleMonitor
import com.welmenia.media.global.removeAppLifecycleMonitor
import com.welmenia.media.main.SwitchTenantHelper
import com.welmenia.media.main.databinding.MainActivityPageBinding
import com.welmenia.media.main.ui.adapter.BottomFragmentStateAdapter
import com.welmenia.media.main.ui.tab.customBuild
import com.welmenia.media.main.viewmodels.ConfigPreload
import com.welmenia.media.main.viewmodels.MainViewModel
import com.welmenia.media.main.worker.AdWorkerUtils
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.model.Tenant
import com.welmenia.media.navigation.NavigationController
import com.welmenia.media.navigation.listener.OnTabItemSelectedListener
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.main.startMain
import com.welmenia.media.provider.music.startPlayMusic
import com.welmenia.media.provider.music.startRadioStation
import com.welmenia.media.router.uniappService
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.injectItemViewHeight
import com.welmenia.media.style.initialize.PushSDK
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.music.PlayingInfoCache
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import com.welmenia.media.style.ui.dialog.ChooseTemplateDialog
import com.welmenia.media.style.ui.dialog.ColumnAdDialog
import com.welmenia.media.style.utils.StayTimeLifecycleObserver
import com.welmenia.media.style.utils.location.LocationChangeListener
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.style.widget.gsyvideo.manager.CustomVideoManager
import com.welmenia.media.style.model.UpgradeModel
import com.welmenia.media.style.utils.UpgradeCompat
import com.welmenia.media.utils.FontTypefaceUtils
import com.welmenia.media.utils.FragmentBackPressUtils
import com.welmenia.media.utils.NavigationIndexHelper
import com.welmenia.media.main.R
import jonathanfinerty.once.Amount
import jonathanfinerty.once.Once
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.launch

/**
 *@Description 首页
 */
class MainActivity : BaseActivity(R.layout.main_activity_page), IListContainer,
    LocationChangeListener {

    /**
     * Binds to the first child of the content view, so it works only after the layout passed to
     * BaseActivity is inflated; LazyThreadSafetyMode.NONE skips locking, so it must be read on the
     * main thread.
     */
    private val binding: MainActivityPageBinding by lazy(LazyThreadSafetyMode.NONE) {
        MainActivityPageBinding.bind(
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        )
    }

    @JvmField
    var bottomIdChangeEnter: Boolean = false
    @JvmField
    var jumpId: String? = null
    @JvmField
    var jumpContentType: String? = null
    /**
     * When true, the first columns load selects the tab matching jumpId and jumpContentType
     * instead of the remembered or first tab.
     */
    @JvmField
    var isAssignIndex = false

    //APP是否加载罢工
    @JvmField
    var mIsNetError: Boolean = false
    /**
     * Null until columnsLiveData first emits, so calls before then use safe access and do nothing.
     */
    private var mNavigationController: NavigationController? = null
    private var mBottomAdapter: BottomFragmentStateAdapter? = null
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always toast.
     */
    private var mBackPressed: Long = 0
    private val viewModel: MainViewModel by viewModels()

    /**
     * Registered in initPrepare and removed in onDestroy on both the early-return and full-release
     * paths.
     */
    private val globalObserver = createGlobalObserver()

    /**Fragment需要实现IListController接口*/
    override var controller: IListController? = null

    /**
     * liveInstances is shared by every MainActivity: incremented in onCreate, decremented in
     * onDestroy. loadNewTemplate starts a new instance while the old one still exists, so when the
     * old one is destroyed the count goes 2 to 1 and it returns early.
     */
    companion object {
        private var liveInstances = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveInstances++
        //默认
        immersionBar()
        injectItemViewHeight()
        //初始化控件
        initViews()
        //初始化服务
        initPrepare()
        //推送标签
        setJPushTag()
    }

    private fun initViews() {
        // 加载底部是否出错
        if (mIsNetError) {
            // With the error flag set, an empty or missing stored tab list shows the error state
            // with a retry button; a usable list loads normally.
            getBottomTab().apply {
                if (isNullOrEmpty()) {
                    viewModel.showError()
                    showLauncherError()
                } else {
                    initData()
                }
            }
        } else {
            initData()
        }

        viewModel.errorLiveData.observe(this@MainActivity) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this@MainActivity) {
            binding.stateLayout.showEmpty()
        }
        viewModel.columnsLiveData.observe(this@MainActivity) {
            binding.stateLayout.showContent()
            // Each columns emission replaces the adapter and the navigation controller.
            mBottomAdapter = BottomFragmentStateAdapter(
                this@MainActivity,
                it
            )
            with(binding.viewPager2) {
                isUserInputEnabled = false
                // Keeps every tab page alive: 5 columns give a limit of 4; a single column leaves
                // the default, as the limit can't be 0.
                if (it.size > 1) {
                    offscreenPageLimit = it.size - 1
                }
                adapter = mBottomAdapter
            }
            // playType 2 opens the radio station with the cached radio detail id, which may be
            // null; any other value opens the music player flagged as opened from the bottom bar.
            binding.navigation.setOnDisableAtPositionClickListener {
                if (MMKVTenantOwner.playType == 2) {
                    startRadioStation {
                        val info = PlayingInfoCache.instance.getPlayingInfo()
                        withString("jumpId", info?.radioDetailId)
                    }
                } else {
                    startPlayMusic {
                        withBoolean("openByBottom", true)
                    }
                }
            }
            // Records each column's index under its jumpId and content type so obtainIndex can map
            // a jump target back to a tab.
            mNavigationController = binding.navigation.customBuild(this@MainActivity, it) { column, index ->
                NavigationIndexHelper.addIndex(index, column.jumpId, column.jumpContentType)
            }
            mNavigationController?.setupWithViewPager(binding.viewPager2)
            binding.navigation.setTabSelectedListener(object : OnTabItemSelectedListener {
                override fun onSelected(index: Int, old: Int) {
                    // Columns with jumpContentType "3" get dark bars; all others light.
                    if (it[index].jumpContentType == "3") {
                        immersionBar(true)
                    } else {
                        immersionBar(false)
                    }
                }

                override fun onRepeat(index: Int) {
                    controller?.onReturnTop()
                }
            })
            // The first column gets dark bars at once when it is type "3"; otherwise the light
            // bars from onCreate stay.
            if (it[0].jumpContentType == "3") {
                immersionBar(true)
            }
            if (isAssignIndex) {
                // A looked-up index at or past itemCount is ignored and no tab is selected here.
                NavigationIndexHelper.obtainIndex(jumpId, jumpContentType) {
                    if (it < mNavigationController!!.itemCount) {
                        mNavigationController?.setSelect(it, true)
                    }
                }
            } else if (NavigationIndexHelper.selected > -1) {
                mNavigationController?.setSelect(NavigationIndexHelper.selected, true)
            } else {
                mNavigationController?.setSelect(0, true)
            }
            // Location starts only once the tabs exist, and only if permission is already granted.
            startLocation()
        }
        LiveEventBus.get("event_change_template", Boolean::class.java).observe(this) {
            if (MMKVTenantOwner.templateModel != null) {
                val newTemplate: List<TemplateModel>? = try {
                    // A malformed stored list is swallowed as null and no dialog appears.
                    GsonBuilder().serializeNulls().create().fromJson(
                        MMKVTenantOwner.templateModel, GsonUtils.getListType(
                            TemplateModel::class.java
                        )
                    )
                } catch (e: JsonSyntaxException) {
                    null
                }
                newTemplate?.let {
                    showTemplateDialog(it)
                }
            }
        }
        LiveEventBus.get("event_switch_language", Tenant::class.java).observe(this) {
            // Cast to Context so the helper gets both a context and this activity.
            SwitchTenantHelper.changeTenant(this as Context, this@MainActivity, it)
        }
        LiveEventBus.get(
            "key_change_template_by_setting",
            String::class.java
        ).observe(this) {
            loadNewTemplate(templateId = it)
        }
    }

    /**
     * 加载错误处理
     */
    private fun showLauncherError() {
        markAppInitialInstalled()
        // Delayed 200 ms, after the error state has been shown, before looking up retryView; if it
        // isn't found, no retry is wired.
        runOnUIThread(200) {
            findViewById<View>(R.id.retryView)?.run {
                drawableBackground()
                throttleClick {
                    binding.stateLayout.showLoading()
                    // Reloads config bypassing the cache; a failure toasts and shows the error
                    // again, a success repeats initData.
                    ConfigPreload.loadNotUseCache({
                        toast(it.message)
                        viewModel.showError()
                    }, {
                        initData()
                    })
                }
            }
        }
    }

    /**
     * 获取底部tab数据
     */
    private fun getBottomTab(): List<BottomTabModel>? {
        // Returns null for malformed JSON; Gson also returns null when the stored string is null.
        return try {
            GsonBuilder().serializeNulls().create()
                .fromJson<List<BottomTabModel>?>(
                    MMKVTenantOwner.preferences_bottom, GsonUtils.getListType(
                        BottomTabModel::class.java
                    )
                )
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    private fun initData() {
        // A null tab list sends nothing, so no columns are emitted, but the upgrade check still
        // runs.
        getBottomTab()?.run {
            viewModel.sendBottomTabModel(toArrayList())
        }
        getVersionData()
    }

    private fun shouldShowTemplateDialog() {
        // Example: on a normal launch, not a first install or tenant switch, with the saved
        // template found and available, it returns early with no dialog. On first install, after a
        // tenant switch, or with the saved template unavailable, a list of 2 or more opens the
        // chooser. Both paths clear the switch flag, mark installed and request notifications.
        val oldTemplateCloned: List<TemplateModel>? = if (MMKVTenantOwner.templateModel != null) {
            try {
                GsonBuilder().serializeNulls().create().fromJson(
                    MMKVTenantOwner.templateModel,
                    GsonUtils.getListType(TemplateModel::class.java)
                )
            } catch (e: JsonSyntaxException) {
                null
            }
        } else {
            null
        }
        oldTemplateCloned?.run {
            if (!MMKVAppSettings.isInitialInstall && !MMKVAppSettings.isSwitchTenant) {
                val modelMatch = find { template ->
                    template.id == MMKVTenantOwner.bottom_navigate_id
                }
                // A saved id missing from the list counts as acceptable, the same as an available
                // template.
                if (modelMatch == null || modelMatch.isAvailable()) {
                    MMKVAppSettings.isSwitchTenant = false
                    markAppInitialInstalled()
                    requestNotifications()
                    return
                }
            }
            if (size > 1) {
                showTemplateDialog(this)
            }
        }
        MMKVAppSettings.isSwitchTenant = false
        markAppInitialInstalled()
        requestNotifications()
    }

    private fun requestNotifications() {
        // The tag is marked done right after the request, whatever the user chooses, so the prompt
        // is asked once and the result is ignored.
        if (!Once.beenDone(1, "tag_notification_request", Amount.exactly(1))) {
            PermissionX.init(this).permissions(
                Manifest.permission.POST_NOTIFICATIONS
            ).request { _, _, _ -> }
            Once.markDone("tag_notification_request")
        }
    }

    private fun showTemplateDialog(list: List<TemplateModel>) {
        ChooseTemplateDialog.show(
            this,
            list
        ) { template, dialog ->
            if (MMKVTenantOwner.bottom_navigate_id != template.id) {
                // A different template is dismissed only after its load finishes or fails; the
                // same template just closes the dialog.
                loadNewTemplate(template.id) {
                    dialog.dismiss()
                }
            } else {
                dialog.dismiss()
            }
        }
    }

    private fun loadNewTemplate(templateId: String, block: (() -> Unit)? = null) {
        val oldTemplate = MMKVTenantOwner.bottom_navigate_id
        // The new id is stored before the reload and restored on error, so a failed load leaves
        // the previous template selected.
        MMKVTenantOwner.bottom_navigate_id = templateId
        FontTypefaceUtils.setUserSetFont(false)
        ConfigPreload.loadNotUseCache(onError = {
            MMKVTenantOwner.bottom_navigate_id = oldTemplate
            block?.invoke()
        }, onComplete = {
            block?.invoke()
            switchTemplateReleaseConfig()
            startMain {
                // Clearing the task ends this instance and starts a fresh MainActivity built from
                // the new config.
                withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                withBoolean("bottom_id_change", true)
            }
        })
    }

    private fun getVersionData() {
        lifecycleScope.launch {
            // Only non-null results reach the collector, so the template check runs only after an
            // upgrade model arrives; collectLatest cancels an unfinished block if a newer value
            // comes.
            DefaultApi.getAppUpgrade()
                .catch(upgradeErrorHandler(this@MainActivity))
                .onEmpty(upgradeEmptyHandler(this@MainActivity))
                .filterNotNull().collectLatest { it: UpgradeModel ->
                UpgradeCompat.updateApk(this@MainActivity, it)
                shouldShowTemplateDialog()
            }
        }
    }

    /**
     * 配置 Data 数据完毕 初始化依赖服务
     */
    private fun initPrepare() {
        viewModel.getUserInfo()
        SobeyStatisticsManager.instance.onAppForeground()
        SobeyStatisticsManager.instance.registerAppStartExitLifecycle()
        TfrmStatisticsManager.instance.trackBasic()
        TfrmStatisticsManager.instance.registerAppStartExitLifecycle()
        viewModel.getUpdateProtocol()
        // launchWhenCreated takes whatever coroutine block initPrepareRoutine returns and runs it
        // once the lifecycle reaches CREATED.
        lifecycleScope.launchWhenCreated(initPrepareRoutine())
        uniappService?.run {
            receiveUniMPMessage(this@MainActivity)
            setCapsuleCloseButtonClickCallBack()
        }
        addAppLifecycleMonitor(lifecycleObserver = globalObserver)
        // StayTimeLifecycleObserver is a single shared object; each instance replaces its integral
        // listener before registering it.
        addAppLifecycleMonitor(lifecycleObserver = StayTimeLifecycleObserver.apply {
            integralAddListener = createIntegralAddListener()
        })
        viewModel.updateShareConfig()
        viewModel.previewAdvertisement(this)
        AdWorkerUtils.observe(this)
    }

    override fun onLocationChange(location: AMapLocation) {
        SwitchTenantHelper.locationChange(this, this, location)
    }

    private fun startLocation() {
        if (LocationManager.instance.isGrantedLocation()) {
            LocationManager.instance.startLocation(this)
            LocationManager.instance.setLocationChangeListener(this)
        }
    }

    /**
     * 标记应用是第一次安装
     */
    private fun markAppInitialInstalled() {
        MMKVAppSettings.isInitialInstall = false
    }

    private fun immersionBar(isDark: Boolean = false) {
        // Dark mode uses the dark navigation color with light icons and text; light mode uses
        // white with dark icons; the status bar stays transparent.
        ImmersionBar.with(this, false)
            .navigationBarColor(if (isDark) R.color.color_tiktok_navigation else R.color.white)
            .navigationBarDarkIcon(!isDark).transparentStatusBar()
            .statusBarDarkFont(!isDark)
            .init()
    }

    private fun setJPushTag() {
        lifecycleScope.launch {
            // Runs 5 seconds after creation; the tag is never set if the activity is destroyed
            // first, because lifecycleScope cancels.
            delay(5_000)
            PushSDK.setTag(application)
        }
    }

    override fun onBackPressed() {
        // ChildFragment 拦截返回事件
        if (!FragmentBackPressUtils.dispatchBackPress(mBottomAdapter?.fragments)) {
            return
        }
        // Example: a press at t=0 ms exits if the next press comes at 1500 ms; at 2500 ms it
        // toasts again and restarts the window.
        if (mBackPressed + 2000 > System.currentTimeMillis()) {
            KjscStatisticsManager.instance.trackStop()
            AppUtils.exitApp()
        } else {
            longToast(getString(R.string.main_exit_app))
            mBackPressed = System.currentTimeMillis()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent?.run {
            // Reselects the remembered tab only when it is valid (0 or more) and differs from the
            // shown page.
            val selected = NavigationIndexHelper.selected
            if (binding.viewPager2.currentItem != selected && selected >= 0) {
                mNavigationController?.setSelect(
                    selected,
                    true
                )
            }
        }
    }

    private fun switchTemplateReleaseConfig() {
        MusicPlayerManager.closeNotification()
        MusicPlayerManager.stopMusic()
    }

    override fun onDestroy() {
        // When this is the last live instance, this releases everything registered in initPrepare
        // and startLocation, including both lifecycle monitors, so nothing keeps a reference to
        // the destroyed activity. An instance replaced by a newer one releases only its own
        // observer and workers.
        super.onDestroy()
        // Decremented after super.onDestroy, so this instance no longer counts when deciding what
        // to release.
        liveInstances--
        if (liveInstances > 0) {
            AdWorkerUtils.cancel(this)
            removeAppLifecycleMonitor(globalObserver)
            return
        }
        LocationManager.instance.stopLocation()
        SobeyStatisticsManager.instance.release()
        KjscStatisticsManager.instance.unregisterAppLifeCycle()
        TfrmStatisticsManager.instance.unregisterAppStartExitLifeCycle()
        TfrmStatisticsManager.instance.release()
        NavigationIndexHelper.clear()
        CustomVideoManager.clearManager()
        ColumnAdDialog.clear()
        AdWorkerUtils.cancel(this)
        removeAppLifecycleMonitor(globalObserver)
        removeAppLifecycleMonitor(StayTimeLifecycleObserver)
    }

}
