/*
 * Hosts one bottom-tab page: on its first lazy display it puts a child content fragment, chosen by
 * the tab model's subType, into the container. It then sets up the top title bar, depending on
 * whether the tab uses top search and whether the skin has an immersion background. The title bar
 * callbacks lead to search, account, the newspaper, tenant switching, location, a publish menu,
 * scanning and bus events. Two view-model flows are collected, one for newspaper navigation and
 * one for hot words. A sticky EventBus subscription, registered in init, applies the column
 * background and logo whenever the event's tab id matches this tab's jumpId.
 */
package com.welmenia.media.news.ui.main

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.getStatusTitleBarHeight
import com.welmenia.media.extensions.gone
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.extensions.visible
import com.welmenia.media.model.Tenant
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentMainBinding
import com.welmenia.media.news.model.ColumnTabEvent
import com.welmenia.media.news.ui.generateTypeFragment
import com.welmenia.media.news.viewmodels.MainViewModel
import com.welmenia.media.provider.center.startCenterAccount
import com.welmenia.media.provider.main.startSwitchTenant
import com.welmenia.media.provider.news.startSearch
import com.welmenia.media.provider.style.startScanResult
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.statistics.kjsc.annotations.ColumnWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.activity.ScanActivity
import com.welmenia.media.style.ui.popup.PublishPopup
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.style.widget.titlebar.bindLayout
import com.welmenia.media.style.widget.titlebar.topStyleToLayout
import com.welmenia.media.style.widget.titlebar.updateHotWords
import com.welmenia.media.style.widget.titlebar.updateLogo
import com.welmenia.media.theme.SkinTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@ColumnWhitelist
@PageTypeWhitelist
class MainFragment : BaseLazyFragment(R.layout.news_fragment_main) {

    private val binding : NewsFragmentMainBinding by viewBinding()

    private val viewModel by viewModels<MainViewModel>()

    /**
     * Set from outside before lazyInit runs; when null, lazyInit uses subType "1" and no top
     * search, and skips the whole title bar block.
     */
    @JvmField
    var tabModel: BottomTabModel? = null

    override fun init() {
        // Because onSwitchTabNavBg is sticky, registering here also delivers any ColumnTabEvent
        // that was posted earlier.
        EventBus.getDefault().register(this)
    }

    override fun lazyInit() {
        // The result is read by the hotWordStateFlow collector that initData starts.
        viewModel.getSearchCompositeWord(requireContext())
        initData()
        // With no tab, the child gets subType "1", null ids and title, and top search false.
        FragmentUtils.replace(
            childFragmentManager, generateTypeFragment(
                tabModel?.subType ?: "1",
                tabModel?.jumpId,
                tabModel?.jumpUrl,
                tabModel?.title,
                SkinTheme.isImmersionBackground(),
                tabModel?.isTopSearch ?: false
            ), R.id.container
        )
        setSystemPadding(binding.barLayout)
        tabModel?.let { tab ->
            if (tab.subType != "6") {
                // This fragment is subscribed as well, so an event carrying its own jumpId comes
                // back to onSwitchTabNavBg.
                EventBus.getDefault().post(ColumnTabEvent(tab.jumpId))
            }
            if (tab.isTopSearch) {
                // With immersion, ivBackgroundImage stays visible so that onSwitchTabNavBg can
                // paint the column background into it.
                if (SkinTheme.isImmersionBackground()) {
                    binding.topImage.gone()
                    binding.ivBackgroundImage.visible()
                } else {
                    binding.topImage.visible()
                    val params = binding.topImage.layoutParams
                    // The top image is sized to cover the status bar plus the title bar before the
                    // skin image is applied to it.
                    params.height = getStatusTitleBarHeight(this@MainFragment)
                    binding.topImage.layoutParams = params
                    binding.ivBackgroundImage.gone()
                    SkinTheme.setLayoutTopImage(binding.topImage, binding.barLayout)
                }
                binding.titleBar.visible()
                // The layout must be set before bindLayout, because the callbacks, updateHotWords
                // and updateLogo all act on titleBar.view.
                binding.titleBar.setView(tab.topStyle.topStyleToLayout())
                binding.titleBar.bindLayout(this, tab) {
                    onSearch { content ->
                        startSearch {
                            withString("keyword", content)
                        }
                    }
                    onAccount {
                        startCenterAccount{}
                    }
                    onNewsPaper {
                        // The result arrives through newsPaperStateFlow and is handled in
                        // initData.
                        viewModel.getNewspaper()
                    }
                    onLocation {
                        startSwitchTenant()
                    }
                    onWeather {
                        // Location is started only when it has not yet been granted; otherwise the
                        // tap does nothing here.
                        if (!LocationManager.getInstance().isGrantedLocation()) {
                            LocationManager.getInstance().startLocation(this@MainFragment)
                        }
                    }
                    onPublish { anchor, publishModel ->
                        if (null != publishModel?.publishMenuList && publishModel.publishMenuList!!.isNotEmpty() && publishModel.publishMenuList!!.size > 1) {
                            XPopup.Builder(requireContext()).atView(anchor).hasShadowBg(false)
                                .isDestroyOnDismiss(true).asCustom(
                                    PublishPopup(
                                        requireContext(),
                                        publishModel.publishMenuList!!
                                    ) { menuId -> startPublish(menuId) }
                                ).show()
                        } else if (null != publishModel?.publishMenuList) {
                            publishModel.publishMenuList!!.getOrNull(0)
                                ?.let { startPublish(it.publishStyle) }
                        }
                    }
                    onScan {
                        // The scanner opens only after the permission step calls back, and its
                        // result returns to mScanActivityLauncher.
                        ScanActivity.startPermission(this@MainFragment) {
                            mScanActivityLauncher.launch(
                                Intent(
                                    requireContext(),
                                    ScanActivity::class.java
                                )
                            )
                        }
                    }
                    onLanguageChange {
                        LiveEventBus.get("event_switch_language", Tenant::class.java).post(it)
                    }
                    onChangeTemplate {
                        LiveEventBus.get("event_change_template", Boolean::class.java).post(true)
                    }
                    // 自定义
                    onStartCustom { item ->
                        startDetails(
                            requireContext(),
                            item?.jumpType,
                            item?.jumpContentType,
                            item?.jumpId,
                            item?.jumpUrl,
                            item?.title
                        )
                    }
                }
            } else {
                // A tab without top search gets a plain bar in the default main color and no
                // images.
                binding.titleBar.gone()
                binding.topImage.gone()
                binding.barLayout.setBackgroundColor(toColorInt(R.color.app_def_main_color))
                binding.ivBackgroundImage.gone()
            }
        }
    }

    private fun initData() {
        // lifecycleScope belongs to the fragment, so this collector runs until the fragment is
        // destroyed; collectLatest drops work on an older state when a new one arrives.
        lifecycleScope.launch {
            viewModel.newsPaperStateFlow.collectLatest {
                if (it is UiState.Success) {
                    it.model.apply {
                        startDetails(requireContext(), jumpType, jumpContentType, jumpId, jumpUrl, name)
                    }
                } else if (it is UiState.Error) {
                    // States other than Success and Error, such as loading, are ignored.
                    toast(it.toString())
                }
            }
        }
        lifecycleScope.launch {
            viewModel.hotWordStateFlow.collectLatest {
                if (it is UiState.Success) {
                    // view?.run skips the update when no layout was set, for example on a tab
                    // without top search.
                    binding.titleBar.view?.run { updateHotWords(it.model) }
                }
            }
        }
    }

    /**
     * Menu ids 1, 2 and 3 map to content types "1", "2" and "3" under jump type "5"; any other id
     * is ignored.
     */
    private fun startPublish(menuId: Int) {
        when (menuId) {
            1 -> startDetails(requireActivity(), "5", "1")
            2 -> startDetails(requireActivity(), "5", "2")
            3 -> startDetails(requireActivity(), "5", "3")
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts, as
     * the Activity Result API requires.
     */
    private val mScanActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK is handled; a cancelled scan does nothing.
                val refinedData = result.data?.getStringExtra("result_data")
                // A missing or non-URL result, such as plain text, shows the "unable to resolve"
                // toast instead.
                if (RegexUtils.isURL(refinedData)) {
                    startScanResult {
                        withString("jumpUrl", refinedData)
                    }
                } else {
                    ToastUtils.showLong(R.string.str_scan_result_unable_resolve)
                }
            }
        }

    /**
     * Runs on the main thread because it changes views; being sticky, it also receives the last
     * event posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSwitchTabNavBg(event: ColumnTabEvent) {
        try {
            // Events with a null or empty id are dropped, and only the tab whose jumpId matches
            // reacts.
            if (!event.bottomTabId.isNullOrEmpty()) {
                if (event.bottomTabId == tabModel?.jumpId) {
                    binding.ivBackgroundImage.run {
                        adjustViewBounds = true
                        // The background is painted only in the top-search immersion case, the
                        // same case in which lazyInit makes ivBackgroundImage visible.
                        if (tabModel?.isTopSearch == true && SkinTheme.isImmersionBackground()) {
                            SkinTheme.setImmersionBackgroundImage(this, event.columnNavBg)
                        }
                    }
                    if (tabModel?.isTopSearch == true) {
                        binding.titleBar.view?.run { updateLogo(event.columnLogoImg) }
                    }
                }
            }

        } catch (e: Exception) {
            // Any failure while updating the views is only printed, so a bad event cannot crash
            // the page.
            e.printStackTrace()
        }
    }

    override fun onBackClick(): Boolean {
        // Back presses are offered to child fragments first; true when one of them lets it go on.
        return FragmentUtils.dispatchBackPress(childFragmentManager)
    }
}
