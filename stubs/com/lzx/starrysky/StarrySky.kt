// Stand-in for StarrySky's entry object: the one player control plus notification switches.
package com.lzx.starrysky

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.lzx.starrysky.control.PlayerControl
import com.lzx.starrysky.manager.PlaybackStage

object StarrySky {
    private const val NOTIFICATION_ID = 0x6666
    private const val CHANNEL_ID = "StarrySky_Channel"

    internal var installed = false
    internal var isOpenNotification = false
    internal var notificationType = 1
    private var control: PlayerControl? = null

    fun with(): PlayerControl = control ?: PlayerControl().also { control = it }

    fun openNotification() { isOpenNotification = true }
    fun closeNotification() {
        isOpenNotification = false
        notificationManager()?.cancel(NOTIFICATION_ID)
    }
    fun changeNotification(notificationType: Int) { this.notificationType = notificationType }
    fun setIsOpenNotification(open: Boolean) { isOpenNotification = open }

    fun release() {
        control?.release()
        control = null
    }

    private fun notificationManager() =
        StarrySkyInstall.application?.getSystemService(NotificationManager::class.java)

    /** The play notification: shown while an item plays or is paused, gone once it stops; a tap opens the configured target with the item. */
    internal fun updateNotification(stage: String, song: SongInfo?) {
        val app = StarrySkyInstall.application ?: return
        val manager = notificationManager() ?: return
        if (stage == PlaybackStage.SWITCH || stage == PlaybackStage.BUFFERING) return
        if (!isOpenNotification || song == null || (stage != PlaybackStage.PLAYING && stage != PlaybackStage.PAUSE)) {
            manager.cancel(NOTIFICATION_ID)
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "StarrySky", NotificationManager.IMPORTANCE_LOW))
        }
        val target = StarrySkyInstall.notificationConfig?.targetClass
        val tap = target?.let {
            val intent = Intent().setClassName(app, it).putExtra("songInfo", song).putExtra("bundleInfo", Bundle())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PendingIntent.getActivity(app, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        @Suppress("DEPRECATION")
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Notification.Builder(app, CHANNEL_ID) else Notification.Builder(app)
        // This stub builds a plain notification with the platform play or pause icon, has no media
        // buttons and posts it with notify, whereas StarrySky shows a media-style notification
        // with previous, play/pause and next controls.
        val notification = builder
            .setSmallIcon(if (stage == PlaybackStage.PLAYING) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
            .setContentTitle(song.songName)
            .setContentText(song.artist)
            .setContentIntent(tap)
            .setOngoing(stage == PlaybackStage.PLAYING)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }
}
