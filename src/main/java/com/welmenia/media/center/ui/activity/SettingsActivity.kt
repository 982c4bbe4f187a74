/*
 * Shows the account settings screen and routes each row to its page or action. onCreate asks the
 * view model for an update check and the third-party bind status before initViews wires the rows.
 * The LiveData observers registered in initViews then re-render the bind labels and the
 * new-version label whenever those requests deliver. Logging out, unbinding, binding and clearing
 * the cache are handled here directly. The other rows only open another screen, and some of them
 * go through withLogin first.
 */
package com.welmenia.media.center.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SpanUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.manager.PictureCacheManager
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivitySettingsBinding
import com.welmenia.media.center.viewmodels.SettingsViewModel
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.center.startAbout
import com.welmenia.media.provider.center.startCancelAccount
import com.welmenia.media.provider.center.startUpdateUserInfo
import com.welmenia.media.provider.center.startSwitch
import com.welmenia.media.provider.center.startChangeBottomMenu
import com.welmenia.media.provider.center.startChangePhone
import com.welmenia.media.provider.center.startUpdatePwd
import com.welmenia.media.provider.center.startContainer
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.ThirdBind
import com.welmenia.media.style.share.thirdLoginCallback
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.UpgradeCompat
import com.welmenia.media.utils.FileSizeUtils
import com.welmenia.media.utils.StorageUtils
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 设置
 */
@PageWhitelist
@PageTypeWhitelist
class SettingsActivity : BaseActivity(R.layout.center_activity_settings) {
    private val binding by viewBinding<CenterActivitySettingsBinding>()
    /**
     * Shared by onCreate, the LiveData observers and the click handlers. The bind, unbind and
     * update flows all come from it.
     */
    private val viewModel by viewModels<SettingsViewModel>()

    /**
     * The two view-model requests start before initViews registers the observers. This is harmless
     * because LiveData hands its latest value to an observer when it becomes active.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        viewModel.checkUpdate()
        viewModel.updateThirdBindStatus()
        initViews()
    }

    /**
     * Login state can change while other pages are on top, so both account rows are shown or
     * hidden again on every return to this screen.
     */
    override fun onResume() {
        super.onResume()
        binding.logout.isVisible = UserSaved.isLogin()
        binding.cancellation.isVisible = UserSaved.isLogin()
    }

    private fun initViews() {
        binding.logout.isVisible = UserSaved.isLogin()
        // On confirm, the tenant store is cleared and a logout event is posted 50 ms later. The
        // logout is tracked in two statistics managers. Closing the screen is scheduled 200 ms
        // out, after the event's delay.
        binding.logout.throttleClick {
            DialogManager.showMessageDialog(
                this@SettingsActivity,
                toText(R.string.center_logout_confirm),
                onConfirm = {
                    MMKVTenantOwner.clear()
                    LiveEventBus.get("event_key_logout", String::class.java)
                        .postDelay("", 50L)
                    SobeyStatisticsManager.getInstance().trackLogout()
                    TfrmStatisticsManager.getInstance().trackLogout()
                    binding.logout.postDelayed({
                        this@SettingsActivity.onBack()
                    }, 200)
                }
            )
        }
        // Deleting the account needs a login; the withLogin block only wraps the start call.
        binding.cancellation.isVisible = UserSaved.isLogin()
        binding.cancellation.throttleClick {
            withLogin {
                startCancelAccount()
            }
        }
        // The account, group, change-phone, password and user-tag rows run through withLogin. The
        // promote, bottom-menu, about and font rows do not.
        binding.accountSettingsRoot.throttleClick {
            withLogin {
                startUpdateUserInfo()
            }
        }
        // Registers the bind-status observer. The third-party rows have no click handler until the
        // first status list arrives.
        thirdParty()
        binding.groupSettingsRoot.throttleClick {
            withLogin {
                startActivity(Intent(this@SettingsActivity, GroupSetActivity::class.java))
            }
        }
        binding.promoteSettingsRoot.throttleClick {
            startSwitch()
        }
        binding.typeSettingsRoot.throttleClick {
            startChangeBottomMenu()
        }
        binding.changePhoneSettingsRoot.throttleClick {
            withLogin {
                startChangePhone()
            }
        }
        binding.passwordSettingsRoot.throttleClick {
            withLogin {
                startUpdatePwd()
            }
        }

        // Computes and shows the cache size once, at creation. It is not recalculated in onResume.
        deleteCache()
        // This row uses onClick from the coroutines extensions rather than throttleClick.
        binding.aboutSettingsRoot.onClick {
            startAbout()
        }
        // Registers the update observer and the update row; the check itself was started in
        // onCreate.
        appUpdate()
        binding.fontSettingsRoot.throttleClick {
            startActivity(Intent(this@SettingsActivity, FontActivity::class.java))
        }
        binding.rootUserTag.throttleClick {
            withLogin {
                startActivity(Intent(this@SettingsActivity, UserTagActivity::class.java))
            }
        }
    }

    private fun thirdParty() {
        // Each emitted list sets the labels again and attaches new click handlers that capture
        // that list. A later click then decides bind or unbind from the newest status.
        viewModel.getThirdBindLiveData().observe(this) { dataList ->
            updateThirdBindStatus(dataList)
            // Both callbacks only refetch the status. The observer's next emission then refreshes
            // the labels and handlers.
            binding.wxSettingsRoot.throttleClick {
                bindThirdAccount(
                    "weixin",
                    ThirdBind.isBindByType(dataList, "weixin"),
                    { openId, nickName ->
                        viewModel.updateThirdBindStatus()
                    },
                    {
                        viewModel.updateThirdBindStatus()
                    })
            }
            // The QQ and Weibo rows are hidden unless GlobalConfig allows them. The WeChat row's
            // visibility is not changed here.
            binding.qqSettingsRoot.isVisible = GlobalConfig.isAuthQQ()
            binding.qqSettingsRoot.throttleClick {
                bindThirdAccount(
                    "qq",
                    ThirdBind.isBindByType(dataList, "qq"),
                    { openId, nickName ->
                        viewModel.updateThirdBindStatus()
                    },
                    {
                        viewModel.updateThirdBindStatus()
                    })
            }
            binding.wbSettingsRoot.isVisible = GlobalConfig.isAuthWeibo()
            binding.wbSettingsRoot.throttleClick {
                bindThirdAccount(
                    "weibo",
                    ThirdBind.isBindByType(dataList, "weibo"),
                    { openId, nickName ->
                        viewModel.updateThirdBindStatus()
                    },
                    {
                        viewModel.updateThirdBindStatus()
                    })
            }
        }
    }

    /**
     * Unbinds after a confirmation when isBind is true. Otherwise it starts the platform's
     * authorization. openType must be "weixin", "qq" or "weibo" to get a dialog title or a
     * platform name; any other value yields an empty string.
     */
    private fun bindThirdAccount(
        openType: String,
        isBind: Boolean,
        bindAction: (String, String) -> Unit,
        unBindAction: () -> Unit
    ) {
        if (isBind) {
            val title = when (openType) {
                "weixin" -> getString(R.string.center_unbind_wechat_confirm)
                "qq" -> getString(R.string.center_unbind_qq_confirm)
                "weibo" -> getString(R.string.center_unbind_weibo_confirm)
                else -> ""
            }
            DialogManager.showMessageDialog(
                this@SettingsActivity,
                title,
                onConfirm = {
                    lifecycleScope.launch {
                        // Every model the unbind flow emits is handled. A success runs
                        // unBindAction; a failure shows the server message.
                        viewModel.unbindThird(openType).collectLatest { model ->
                            if (model.isSuccess) {
                                unBindAction.invoke()
                            } else {
                                toast(model.msg)
                            }
                        }
                    }
                }
            )
        } else {
            // Maps the internal type to the platform name that thirdLoginCallback expects. For
            // example, "weibo" becomes "SinaWeibo".
            val plat = when (openType) {
                "weixin" -> "Wechat"
                "qq" -> "QQ"
                "weibo" -> "SinaWeibo"
                else -> ""
            }
            // The callback supplies openId, nickName, avatar and unionId. All four are sent when
            // binding, but only openId and nickName reach bindAction.
            plat.thirdLoginCallback { openId, nickName, avatar, unionId ->
                if (UserSaved.isLogin()) {
                    lifecycleScope.launch {
                        // A bind counts only when isSuccess is true and code equals 0. Any other
                        // result shows model.msg and skips both the refresh and the statistics
                        // call.
                        viewModel.bindThird(openId, openType, nickName, avatar, unionId)
                            .collectLatest { model ->
                                if (model.isSuccess && model.code == 0) {
                                    bindAction.invoke(openId, nickName)
                                    KjscStatisticsManager.getInstance()
                                        .trackUserThird(openType, true, openId, nickName)
                                } else {
                                    toast(model.msg)
                                }
                            }
                    }
                } else {
                    // Not logged in: open the container page with the third-party account data
                    startContainer {
                        withInt("fragment_type", 2)
                        // Only openId and openType are passed on; the nickname, avatar and unionId
                        // from authorization are dropped.
                        withBundle(
                            "fragment_data",
                            bundleOf(
                                "openId" to openId,
                                "openType" to openType
                            )
                        )
                    }
                }
            }
        }
    }

    private fun deleteCache() {
        // The size shown sums three directories; clearing below must empty the same three so the
        // "0B" label matches.
        // A directory not made yet or not available (no external storage) counts as empty, not as
        // the -1 of a missing path, and is not cleared.
        val cacheDirs = listOf(
            StorageUtils.privateCachePath,
            StorageUtils.dataImageCachePath,
            StorageUtils.dataImageManagerDiskCachePath
        ).filter { FileUtils.isFileExists(it) }
        // The helper returns the formatted total, which is shown as is.
        val folderSize = FileSizeUtils.getMultipleDirSize(*cacheDirs.toTypedArray())
        binding.cacheSizeTv.text = folderSize
        // cacheDirs was filtered when the screen was created. A directory created after that is
        // neither counted nor cleared by this click.
        binding.cacheSettingsRoot.throttleClick {
            // The deletions stop at the first failure; the
            // picture-selector cache, the "0B" label and the success toast then stay untouched and
            // the old size remains shown.
            if (cacheDirs.all { FileUtils.deleteAllInDir(it) }) {
                // The picture-selector cache is cleared here but was never part of the size shown.
                PictureCacheManager.deleteAllCacheDirFile(this@SettingsActivity)
                binding.cacheSizeTv.text = "0B"
                longToast(toText(R.string.center_clear_success))
            }
        }
    }

    private fun appUpdate() {
        // The label is set only when a check result arrives. Until then the layout's own text
        // stays. A result with version "2.1" shows the new-version string followed by "V2.1"
        // behind a red bullet.
        viewModel.getCheckUpdateLiveData().observe(this) {
            binding.tvUpdateVersion.text = SpanUtils()
                .append(getString(R.string.center_update_new_version) + "V" + it.version)
                .setBullet(Color.RED, 14, 14)
                .create()
        }
        // Each click launches a new request. onEach toasts when a model has no update. Every
        // model, with or without an update, still reaches UpgradeCompat.updateApk in
        // collectLatest.
        binding.updateSettingsRoot.throttleClick {
            lifecycleScope.launch {
                viewModel.requestUpdate()
                    .onEach { model ->
                        if (!model.isHasUpdate()) {
                            longToast(toText(R.string.str_upgrade_not_check_info))
                        }
                    }
                    .collectLatest { model ->
                        UpgradeCompat.updateApk(this@SettingsActivity, model)
                    }
            }
        }
    }

    /**
     * Each label switches between the unbind and bind strings based on whether its type appears as
     * bound in dataList. QQ and Weibo labels are set even when their rows are hidden.
     */
    private fun updateThirdBindStatus(dataList: List<ThirdBindStatus>) {
        runOnUIThread {
            binding.bindQQ.text =
                if (ThirdBind.isBindByType(dataList, "qq")) getString(R.string.center_unbind) else getString(
                    R.string.center_bind
                )
            binding.bindWX.text =
                if (ThirdBind.isBindByType(dataList, "weixin")) getString(R.string.center_unbind) else getString(
                    R.string.center_bind
                )
            binding.bindWB.text =
                if (ThirdBind.isBindByType(dataList, "weibo")) getString(R.string.center_unbind) else getString(
                    R.string.center_bind
                )
        }
    }
}
