/*
 * Settings screen for push and playback options built from four switches. The notification switch
 * mirrors the system's notification permission rather than a stored value. It is reread in
 * onResume, and a click goes through SettingDialog, which can send the user to system settings.
 * The background-play and promote switches write straight to MMKVAppSettings on each change. The
 * launch-sound row appears only when the raw sound resource can be opened; otherwise it is hidden
 * and its stored status is set to false.
 */
package com.welmenia.media.center.ui.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivitySwitchBinding
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.dialog.SettingDialog
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.extensions.viewBinding

/**
 * 设置--推送设置
 */
@PageWhitelist
@PageTypeWhitelist
class SwitchActivity : BaseActivity(R.layout.center_activity_switch) {

    private val binding by viewBinding<CenterActivitySwitchBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // This is reread on every resume, so returning from the system settings page shows the
        // current permission state.
        binding.switchNotification.isChecked = NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    private fun initView() {
        binding.switchNotification.also {
            it.isChecked = NotificationManagerCompat.from(this).areNotificationsEnabled()
            it.setCheckedColor(SkinTheme.colorPrimary())
            // The click does not store anything. The dialog gets two callbacks: one toggles the
            // switch, and the other opens the system notification page.
            it.setOnClickListener {_->
                SettingDialog.showDialog(this, {
                    binding.switchNotification.toggle()
                }, {
                    goNotificationSetting()
                })
            }
        }

        binding.switchPlay.also {
            // isChecked is set before the listener is attached, so this initial value does not
            // trigger a write back to MMKVAppSettings.
            it.isChecked = MMKVAppSettings.isAutoBackgroundPlay
            it.setCheckedColor(SkinTheme.colorPrimary())
            it.setOnCheckedChangeListener { _, isChecked ->
                MMKVAppSettings.isAutoBackgroundPlay = isChecked
            }
        }

        binding.switchPromote.also {
            it.isChecked = MMKVAppSettings.isPromote
            it.setCheckedColor(SkinTheme.colorPrimary())
            it.setOnCheckedChangeListener { _, isChecked ->
                MMKVAppSettings.isPromote = isChecked
            }
        }

        //启动动画音效是否存在
        val launchSoundRaw = kotlin.runCatching {  resources.openRawResource(R.raw.launcher_sound) }
        // runCatching turns a failed openRawResource (a missing resource throws) into a failure
        // result. Only on success is the row shown and bound to the stored status.
        if (launchSoundRaw.isSuccess) {
            binding.clSwitchLaunchSound.visibility = View.VISIBLE
            binding.switchLaunchSound.isChecked = MMKVAppSettings.getLaunchSoundStatus()
            binding.switchLaunchSound.setCheckedColor(SkinTheme.colorPrimary())
            binding.switchLaunchSound.setOnCheckedChangeListener { _, isChecked ->
                MMKVAppSettings.setLaunchSoundStatus(isChecked)
            }
        }
        // When the resource cannot be opened, the row is hidden and any stored true status is
        // cleared.
        launchSoundRaw.exceptionOrNull()?.let {
            binding.clSwitchLaunchSound.visibility = View.GONE
            MMKVAppSettings.setLaunchSoundStatus(false)
        }

    }

    /**
     * 直接跳转到系统通知设置界面
     */
    private fun goNotificationSetting() {
        val intent = Intent()
        // This action string is the value of Settings.ACTION_APP_NOTIFICATION_SETTINGS.
        // EXTRA_APP_PACKAGE makes the page open for this app.
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        startActivity(intent)
    }

}
