/*
 * Plays the splash ads of an AdModel in a banner and runs a countdown on the skip view for each
 * page shown. The flow ends through the listener: onSplashAdClosed fires when there are no ads,
 * when skip is tapped on a skippable ad, or when the last ad's countdown finishes. Tapping the ad
 * info reports the current ad to onSplashAdClicked. Call setListener before start, since an empty
 * list reports closure at once.
 */
package com.welmenia.media.main.ui.launcher

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.drake.net.time.Interval
import com.welmenia.media.callback.SimpleOnPageChangeListener
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainActivityLauncherBinding
import com.welmenia.media.main.ui.adapter.AdvertisementAdapter
import com.welmenia.media.model.AdModel
import com.welmenia.media.widget.transformer.FadePageTransformer
import java.util.concurrent.TimeUnit

class SplashImageAd(
    private val activity: AppCompatActivity,
    private val adModel: AdModel,
    private val binding: MainActivityLauncherBinding
) {
    private var mAdapter: AdvertisementAdapter
    private var interval: Interval? = null
    private var listener: SplashAdListener? = null

    init {
        // A null voList gives an empty adapter; start then returns before using it.
        val list = adModel.voList ?: emptyList()
        mAdapter = AdvertisementAdapter(list)
    }

    fun setListener(listener: SplashAdListener) {
        this.listener = listener
    }

    fun start() {
        val list = adModel.voList
        if (list.isNullOrEmpty()) {
            listener?.onSplashAdClosed()
            return
        }
        onSplashAdShown()
        if (list.size > 1) {
            binding.banner.isAutoLoop(true)
            // Loop time is in milliseconds, so an interval of 5 seconds becomes 5000.
            binding.banner.setLoopTime(adModel.intervalTime() * 1000)
        } else {
            binding.banner.isAutoLoop(false)
        }
        // Swiping is off, so pages change only through the auto loop.
        binding.banner.setUserInputEnabled(false)
        binding.banner.addPageTransformer(FadePageTransformer())
        binding.banner.setAdapter(mAdapter)
        binding.banner.addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                setCountdown(position)
            }
        })
        binding.banner.start()
        // Starts the first page's countdown directly; onPageSelected starts the countdown for
        // later pages.
        setCountdown(0)
        binding.skipView.throttleClick(action = {
            if (adModel.isSkipAd()) {
                interval?.cancel()
                binding.banner.stop()
                listener?.onSplashAdClosed()
            }
        })
        binding.jumpAdInfo.throttleClick(action = {
            val currentIndex = mAdapter.getRealPosition(binding.banner.getCurrentItem())
            val data = mAdapter.getData(currentIndex)
            interval?.cancel()
            binding.banner.stop()
            listener?.onSplashAdClicked(data!!)
        })
    }

    private fun setCountdown(index: Int) {
        val advertisementVO = mAdapter.getData(index)
        val isAdMark = advertisementVO.isAdMark == 1
        binding.adMarkView.visibility = if (isAdMark) View.VISIBLE else View.GONE
        // On the last ad the loop stops, so the banner stays on it until its countdown ends.
        if (index == adModel.lastIndex()) {
            //是最后一个广告，就停止在停留在最后一个
            binding.banner.stop()
        }
        // The interval ticks each second and its count is shown as seconds. The skip label is
        // prefixed only when the ad can be skipped.
        interval = Interval(1, 1, TimeUnit.SECONDS, adModel.intervalTime()).life(activity)
            .subscribe { _, maxSecond ->
                if (adModel.isSkipAd()) binding.skipView.text =
                    "${toText(R.string.main_skip_ad)}${maxSecond}s"
                else binding.skipView.text = "${maxSecond}s"
            }
            .finish { _, _ ->
                if (index == adModel.lastIndex()) {
                    // Only the last ad's countdown closes the splash; earlier ones just let the
                    // loop continue.
                    interval?.cancel()
                    binding.banner.stop()
                    listener?.onSplashAdClosed()
                }
            }
            .start()
    }

    private fun onSplashAdShown() {
        binding.skipView.visibility = View.VISIBLE
        binding.banner.visibility = View.VISIBLE
        binding.jumpAdInfo.visibility = View.VISIBLE
    }
}
