/*
 * Plays a splash video ad from its locally downloaded file and reports the outcome to a
 * SplashAdListener, which should be set before start. start checks the first ad entry, wires the
 * skip, detail and mute controls and launches the player. The player callbacks then reveal the
 * controls once the video is prepared, and close the ad when playback completes or fails.
 */
package com.welmenia.media.main.ui.launcher

import androidx.core.view.isVisible
import com.welmenia.media.extensions.isFile
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainActivityLauncherBinding
import com.welmenia.media.model.AdModel
import com.welmenia.media.utils.download.getDownloadFilePath
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class SplashVideoAd(private val adModel: AdModel, private val binding: MainActivityLauncherBinding) :
  GSYSampleCallBack() {

  private var listener: SplashAdListener? = null

  fun setListener(listener: SplashAdListener) {
    this.listener = listener
  }

  fun start() {
    val adInfo = adModel.voList?.getOrNull(0)
    val url = adInfo?.videoUrl?.getDownloadFilePath()
    // Only the first voList entry is used; if it is missing or its video is not a file at the
    // download path, the ad closes immediately.
    if (adInfo == null || !url.isFile()) {
      listener?.onSplashAdClosed()
      return
    }

    // 跳过文字和点击事件处理
    binding.skipView.text = toText(R.string.main_skip_ad)
    binding.skipView.throttleClick {
      listener?.onSplashAdClosed()
    }
    binding.jumpAdInfo.throttleClick {
      listener?.onSplashAdClicked(adInfo)
    }

    binding.adMarkView.isVisible = adInfo.isAdMark == 1

    // Playback runs once from the local file, with touch, rotation and fullscreen handling turned
    // off.
    GSYVideoOptionBuilder()
      .setIsTouchWiget(false)
      .setIsTouchWigetFull(false)
      .setRotateViewAuto(false)
      .setLockLand(false)
      .setLooping(false)
      .setAutoFullWithSize(true)
      .setShowFullAnimation(false)
      .setNeedLockFull(false)
      .setCacheWithPlay(false)
      .setNeedShowWifiTip(false)
      .setUrl(url)
      .setPlayTag(adInfo.id)
      .build(binding.videoPlayer)

    binding.videoPlayer.startPlayLogic()
    binding.videoPlayer.setVideoAllCallBack(this)

    binding.ivMute.isChecked = binding.videoPlayer.isNeedMute
    binding.ivMute.setOnCheckedChangeListener { _, isChecked ->
      binding.videoPlayer.isNeedMute = isChecked
    }
    binding.ivMute.throttleClick {

    }
  }

  /**
   * Runs only from onPrepared, so these controls appear once the video is ready; skip shows only
   * when the model allows it.
   */
  private fun onSplashAdShown() {
    binding.skipView.isVisible = adModel.isSkipAd()
    binding.videoPlayer.isVisible = true
    binding.jumpAdInfo.isVisible = true
    binding.ivMute.isVisible = true
  }

  override fun onPrepared(url: String?, vararg objects: Any?) {
    onSplashAdShown()
  }

  override fun onAutoComplete(url: String?, vararg objects: Any?) {
    listener?.onSplashAdClosed()
  }

  override fun onPlayError(url: String?, vararg objects: Any?) {
    listener?.onSplashAdClosed()
  }
}
