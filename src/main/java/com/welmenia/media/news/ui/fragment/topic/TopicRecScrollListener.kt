/*
 * Turns the sticky layout's scroll fraction into the state of TopicRecFragment's title bar. Each
 * onScroll call sets the title's alpha, the bar's white background, the bar mode and which icon
 * set shows. It then stores the ratio in the fragment's mRatio and calls collectImage.
 */
package com.welmenia.media.news.ui.fragment.topic

import android.graphics.Color
import android.view.View
import androidx.core.graphics.ColorUtils
import com.welmenia.media.news.databinding.NewsFragmentTopicRecBinding
import com.welmenia.media.style.widget.stickyLayout.OnScrollListener

/**
 * As the header scrolls away the title bar fades to white with the title, and the dark icons of
 * the collapsed bar take over from the ones on the header image.
 */
class TopicRecScrollListener(
    private val binding: NewsFragmentTopicRecBinding,
    private val fragment: TopicRecFragment,
) : OnScrollListener {

    override fun onScroll(fraction: Float) {
        // Clamping keeps out-of-range fractions in bounds; for example, 1.3 acts as 1 and -0.2 as
        // 0.
        val alpha = fraction.coerceIn(0f, 1f)
        binding.topTitle.alpha = alpha
        // For example, alpha 0.5 gives 127 (0.5 × 255 = 127.5, truncated by toInt), a half-opaque
        // white.
        binding.customTitleBar.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, (alpha * 255).toInt()))
        if (alpha > 0.5) fragment.showTitleBarLightCompat(null) else fragment.showTitleBarTransparentCompat(null)
        fragment.mRatio = alpha
        // The icons switch at 0.9 but the bar mode switches past 0.5. Between the two,
        // showTitleBarLightCompat is active while the header-image icons still show.
        val collapsed = alpha >= 0.9
        binding.blankShare.visibility = if (collapsed) View.VISIBLE else View.INVISIBLE
        binding.blankBack.visibility = if (collapsed) View.VISIBLE else View.INVISIBLE
        binding.blankCollect.visibility = if (collapsed) View.VISIBLE else View.INVISIBLE
        // INVISIBLE rather than GONE keeps both icon sets' space, so the row doesn't shift when
        // they swap.
        binding.flShare.visibility = if (collapsed) View.INVISIBLE else View.VISIBLE
        binding.flBack.visibility = if (collapsed) View.INVISIBLE else View.VISIBLE
        binding.flCollect.visibility = if (collapsed) View.INVISIBLE else View.VISIBLE
        fragment.collectImage()
    }
}
