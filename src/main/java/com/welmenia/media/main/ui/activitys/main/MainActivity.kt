/*
 * Hosts the bottom-tab shell: a loading state shows until MainViewModel publishes the column list,
 * which builds a ViewPager2 adapter and a custom navigation bar bound to it, restores a saved tab
 * and starts location updates. onCreate sets the light bar style, wires the LiveData observers,
 * then runs startup work: user status, upgrade check, tracker registration and ad preloading. Tab
 * taps, intents carrying main_index and back presses steer the pager through the navigation
 * controller, and onDestroy releases the shared singletons.
 */
package com.welmenia.media.main.ui.activitys.main

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.welmenia.media.callback.IListContainer
import com.welmenia.media.callback.IListController
import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainActivityPageBinding
import com.welmenia.media.main.model.AdItem
import com.welmenia.media.main.ui.adapter.BottomFragmentStateAdapter
import com.welmenia.media.main.ui.tab.customBuild
import com.welmenia.media.main.viewmodels.MainViewModel
import com.welmenia.media.navigation.NavigationController
import com.welmenia.media.navigation.listener.OnTabItemSelectedListener
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.bus.LMMessageBus
import com.welmenia.media.style.extensions.injectItemViewHeight
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.model.UpgradeBody
import com.welmenia.media.style.utils.DialogManager
import com.welmenia.media.style.utils.SwitchTenantHelper
import com.welmenia.media.style.utils.Tracker2Manager
import com.welmenia.media.style.utils.TrackerManager
import com.welmenia.media.style.utils.UpgradeCompat
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.utils.FragmentBackPressUtils
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.NavigationIndexHelper
import com.welmenia.media.utils.TenantOwner

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class MainActivity : BaseActivity(R.layout.main_activity_page), IListContainer {

    private val binding by viewBinding(MainActivityPageBinding::bind)

    private val viewModel by viewModels<MainViewModel>()

    //controllers
    override var controller: IListController? = null

    @JvmField
    var mAdItem: AdItem? = null

    /**
     * Both stay null until columnsLiveData first emits, so onBackPressed then uses an empty
     * fragment list and onNewIntent's setSelect does nothing.
     */
    private var mNavigationController: NavigationController? = null
    private var mBottomFragmentStateAdapter: BottomFragmentStateAdapter? = null

    override fun onDarkMode(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar(false)
        initViews()
        initPrepare()
    }

    private fun initViews() {
        binding.apply {
            // A refresh reloads skin and logo and shows content from the callback; showLoading
            // keeps the page loading until a LiveData below switches it.
            stateLayout.onRefresh {
                viewModel.loadSkinAndLogo {
                    binding.stateLayout.showContent()
                }
            }.showLoading()
        }

        // Each emitted list builds a new adapter and navigation controller, re-adds the listener
        // and calls initLocation again.
        viewModel.columnsLiveData.observe(this) {
            binding.stateLayout.showContent()

            // 2. 创建 ViewPager 的适配器
            mBottomFragmentStateAdapter = BottomFragmentStateAdapter(this, it)
            // 3. 给 ViewPage 设置适配器
            binding.viewPager2.apply {
                // Swiping is off, so pages change only through the navigation bar; three pages on
                // each side of the current one are kept alive.
                isUserInputEnabled = false
                offscreenPageLimit = 3
                adapter = mBottomFragmentStateAdapter
            }

            // 4. 构建自定义 TabItem
            mNavigationController = binding.navigation.customBuild(this, it)
            // 5. Tab 与 ViewPage 结合
            // 将 NavigationBar 与 ViewPager2 绑定
            mNavigationController?.setupWithViewPager(binding.viewPager2)
            // 6. 添加自定义 tab 选中状态监听器
            binding.navigation.setTabSelectedListener(object : OnTabItemSelectedListener {

                override fun onSelected(index: Int, old: Int) {
                    //根据tab的主题属性配置沉浸式状态栏
                    if ((it[index] as BottomTabModel).jumpContentType == "3") {
                        immersionBar(true)
                    } else {
                        immersionBar(false)
                    }
                }

                // Tapping the selected tab scrolls its page to the top, only if that fragment
                // exists and implements IListContainer; getOrNull returns null past the list end.
                override fun onRepeat(index: Int) {
                    lifecycleScope.launch {
                        val fragment = mBottomFragmentStateAdapter?.fragments?.getOrNull(index)
                        (fragment as? IListContainer)?.controller?.scrollToTop()
                    }
                }
            })

            // onCreate already applied the light style, so only a first tab matching "3" needs a
            // call here.
            if ((it[0] as BottomTabModel).jumpContentType == "3") {
                immersionBar(true)
            }

            val selected = NavigationIndexHelper.getSelected()
            if (selected > -1) {
                mNavigationController?.setSelect(selected, true)
            }

            initLocation()
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
    }

    private fun initPrepare() {
        //更新龙猫租户的安装
        TenantOwner.instance.setInitialInstall(false)

        //更新用户状态
        DefaultApiRepository.instance.getUserStatusInfo()

        //查询app更新
        lifecycleScope.launch {
            // Emits mAdItem once; null is dropped, so the tracker flushes run only when an ad item
            // was set. The empty collectLatest ends after that value, letting the upgrade
            // collection below start.
            flow {
                emit(mAdItem)
            }.filterNotNull().onEach {
                TrackerManager.instance.flush()
                Tracker2Manager.instance.flush()
            }.distinctUntilChanged().collectLatest {
            }

            // A failing upgrade request becomes UpgradeBody.default(), so the dialog and dot still
            // get a body. Upgrade info is stored only when isNeedUpgrade is true; the dot receives
            // the flag either way.
            DefaultApiRepository.instance.appUpgrade.catch {
                emit(UpgradeBody.default())
            }.filterNotNull().onEach {
                if (it.isNeedUpgrade) {
                    MMKVHelper.instance.setUpgradeInfo(it)
                }
            }.collectLatest {
                DialogManager.instance.showUpgradePopupView(this@MainActivity, false, it)
                //触发设置页面的小红点
                LMMessageBus.changeMeDot.post(it.isNeedUpgrade)
            }
        }

        //前后台上报
        TrackerManager.instance.trackerForeground()
        TrackerManager.instance.registerAppLifeCycle()
        Tracker2Manager.instance.trackerForeground()
        Tracker2Manager.instance.registerAppLifeCycle()

        //注册waterfall的监听
        injectItemViewHeight(this)

        viewModel.getUpdateProtocol()
        viewModel.preloadAd()
    }

    private fun initLocation() {
        LocationManager.instance.startLocation(this) {
            //※ 一切切换都在这里搞
            SwitchTenantHelper.locationChange(this, it)
        }
    }

    /**
     * true gives the tiktok navigation colour with light icons and light status text; false gives
     * a white bar with dark icons and text.
     */
    private fun immersionBar(isDark: Boolean) {
        ImmersionBar.with(this)
            .navigationBarColor(if (isDark) R.color.color_tiktok_navigation else R.color.white)
            .navigationBarDarkIcon(isDark.not())
            .transparentStatusBar() // 透明状态栏
            .statusBarDarkFont(isDark.not())
            .init()
    }

    /**
     * Time of the last toast-showing back press; starting at 0, the first press always shows the
     * toast.
     */
    private var mBackPressed: Long = 0

    override fun onBackPressed() {
        val fragments = mBottomFragmentStateAdapter?.fragments ?: emptyList()
        // Exit handling continues only when dispatchBackPress returns true.
        if (!FragmentBackPressUtils.dispatchBackPress(fragments)) {
            return
        }

        // With a toast at 10000 ms, a press at 11500 exits (12000 > 11500); one at 12500 toasts
        // again and restarts the window.
        if (mBackPressed + 2000 > System.currentTimeMillis()) {
            AppUtils.exitApp()
            return
        }
        longToast(getString(R.string.main_exit_app))
        mBackPressed = System.currentTimeMillis()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (null != intent) {
            // Null extras return early; a missing key gives -1, which is skipped, as is the
            // current page.
            val index = intent.extras?.getInt("main_index", -1)
            val selected = index ?: return
            if (binding.viewPager2.currentItem == selected) {
                return
            }
            if (selected > -1) {
                mNavigationController?.setSelect(selected, true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the location updates from initLocation and releases the tracker, statistics and
        // upgrade singletons.
        MMKVHelper.instance.onExit()
        LocationManager.instance.stopLocation()
        TrackerManager.instance.release()
        Tracker2Manager.instance.release()
        StatisticsManager.instance.unregisterAppLifeCycle()
        UpgradeCompat.instance.release()
    }
}
