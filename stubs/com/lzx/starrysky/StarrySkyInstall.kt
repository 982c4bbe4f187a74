// Stand-in for StarrySky's StarrySkyInstall: the player's setup builder.
package com.lzx.starrysky

import android.app.Application
import com.lzx.starrysky.notification.NotificationConfig
import com.lzx.starrysky.notification.imageloader.ImageLoaderStrategy

object StarrySkyInstall {
    internal var application: Application? = null
    internal var isDebug = false
    internal var isOpenCache = false
    internal var cacheDestFileDir: String? = null
    internal var cacheMaxBytes = 0L
    internal var isAutoManagerFocus = true
    internal var imageLoader: ImageLoaderStrategy? = null
    internal var notificationSwitch = false
    internal var notificationType = 1
    internal var notificationConfig: NotificationConfig? = null
    internal var startForegroundByWorkManager = false
    internal var globalPlaybackStageListener: GlobalPlaybackStageListener? = null
    internal var continuePlayTypes: Set<Int> = emptySet()

    fun init(application: Application) = apply { this.application = application }
    fun setDebug(debug: Boolean) = apply { isDebug = debug }
    fun setOpenCache(open: Boolean) = apply { isOpenCache = open }
    fun setCacheDestFileDir(dir: String) = apply { cacheDestFileDir = dir }
    fun setCacheMaxBytes(bytes: Long) = apply { cacheMaxBytes = bytes }
    fun setAutoManagerFocus(auto: Boolean) = apply { isAutoManagerFocus = auto }
    fun setImageLoader(loader: ImageLoaderStrategy) = apply { imageLoader = loader }
    fun setNotificationSwitch(open: Boolean) = apply { notificationSwitch = open }
    fun setNotificationType(type: Int) = apply { notificationType = type }
    fun setNotificationConfig(config: NotificationConfig) = apply { notificationConfig = config }
    fun startForegroundByWorkManager(use: Boolean) = apply { startForegroundByWorkManager = use }
    fun setGlobalPlaybackStageListener(listener: GlobalPlaybackStageListener) = apply { globalPlaybackStageListener = listener }
    fun setContinuePlayTypes(vararg types: Int) = apply { continuePlayTypes = types.toSet() }

    /**
     * This stub only copies the notification switch and type into StarrySky and starts no service,
     * unlike StarrySky's own apply, which sets up its playback service.
     */
    fun apply() {
        StarrySky.installed = true
        StarrySky.isOpenNotification = notificationSwitch
        StarrySky.notificationType = notificationType
    }
}
