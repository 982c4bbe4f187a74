/*
 * Plug-ins that the picture picker library calls: Glide for images, ExoPlayer for video previews,
 * and a sandbox copier for picked files. Helpers give app-private folders and a picked item's
 * path. The video engine owns one ExoPlayer per PlayerView from attach to detach and forwards the
 * player's state to the picker's listeners.
 */
package com.welmenia.media.widget.picture

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.engine.VideoPlayerEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnPlayerListener
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.utils.SandboxTransformUtils
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** Folders in the app's own storage for what the picker takes or makes. */
object PictureUtils {
    /**
     * Prefers the app's external files folder and falls back to internal files when that is null.
     * The folder is created if missing, and the path ends with a separator so a file name can be
     * appended.
     */
    private fun dir(context: Context, name: String): String =
        File(context.getExternalFilesDir(null) ?: context.filesDir, name).apply { mkdirs() }.absolutePath + File.separator

    fun getSandboxPath(context: Context): String = dir(context, "Sandbox")

    fun getSandboxAudioPath(context: Context): String = dir(context, "Sound")

    fun getVideoThumbnailDir(context: Context): String = dir(context, "Thumbnail")
}

/** Loads the picker's images with Glide. */
class GlideEngine : ImageEngine {
    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        // Each method returns early when ActivityCompatHelper rejects the context.
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // Album covers decode as a bitmap cropped to 180×180 px.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // Grid cells load at 200×200 px, cropped to fill.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    override fun pauseRequests(context: Context) {
        // Pausing keeps this context's queued loads from starting until resumeRequests.
        if (ActivityCompatHelper.assertValidRequest(context)) Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (ActivityCompatHelper.assertValidRequest(context)) Glide.with(context).resumeRequests()
    }
}

/** Plays the picker's video previews with ExoPlayer. */
class ExoPlayerEngine : VideoPlayerEngine<PlayerView> {
    /**
     * Copy-on-write, so a callback may add or remove listeners while the list is being iterated.
     */
    private val listeners = CopyOnWriteArrayList<OnPlayerListener>()

    /**
     * One shared listener forwards every player's events to all picker listeners.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) = listeners.forEach { it.onPlayerError() }

        // The idle state is not reported.
        override fun onPlaybackStateChanged(state: Int) = when (state) {
            Player.STATE_READY -> listeners.forEach { it.onPlayerReady() }
            Player.STATE_BUFFERING -> listeners.forEach { it.onPlayerLoading() }
            Player.STATE_ENDED -> listeners.forEach { it.onPlayerEnd() }
            else -> Unit
        }
    }

    /**
     * Only the view is made here; its player is built on attach.
     */
    override fun onCreateVideoPlayer(context: Context): View = PlayerView(context).apply { useController = true }

    override fun onStarPlayer(player: PlayerView, media: LocalMedia) {
        // Nothing plays until onPlayerAttachedToWindow has given the view a player.
        val exo = player.player ?: return
        val path = media.availablePath
        val uri = if (path.startsWith("content://") || path.startsWith("http")) Uri.parse(path) else Uri.fromFile(File(path))
        exo.setMediaItem(MediaItem.fromUri(uri))
        exo.prepare()
        exo.play()
    }

    override fun onResume(player: PlayerView) {
        player.player?.play()
    }

    override fun onPause(player: PlayerView) {
        player.player?.pause()
    }

    override fun isPlaying(player: PlayerView): Boolean = player.player?.isPlaying == true

    override fun addPlayListener(listener: OnPlayerListener) {
        // Duplicates are ignored.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun removePlayListener(listener: OnPlayerListener?) {
        // Null removes every listener.
        if (listener == null) listeners.clear() else listeners.remove(listener)
    }

    override fun onPlayerAttachedToWindow(player: PlayerView) {
        // Each attach builds a new player, so a view that is detached and attached again gets a
        // fresh one.
        player.player = ExoPlayer.Builder(player.context).build().apply { addListener(playerListener) }
    }

    override fun onPlayerDetachedFromWindow(player: PlayerView) {
        player.player?.let {
            // The listener is removed before release, so a released player sends no more events to
            // the picker.
            it.removeListener(playerListener)
            it.release()
        }
        // Cleared so later play, pause and start calls skip this view.
        player.player = null
    }

    /**
     * Destroying does the same as detaching.
     */
    override fun destroy(player: PlayerView) = onPlayerDetachedFromWindow(player)
}

/** Copies picked files into the app's own storage, where they can be read without permission. */
class SandboxFileEngine : UriToFileTransformEngine {
    override fun onUriToFileAsyncTransform(context: Context, srcPath: String, mineType: String, call: OnKeyValueResultCallbackListener?) {
        // Passes the result of copyPathToSandbox to the callback, keyed by the source path, before
        // this method returns.
        call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
    }
}

/** The file path of a picked item: its sandbox copy, else its real path. */
fun LocalMedia.getSelectFilePath(): String? =
    sandboxPath?.takeIf { it.isNotEmpty() } ?: realPath?.takeIf { it.isNotEmpty() } ?: path
