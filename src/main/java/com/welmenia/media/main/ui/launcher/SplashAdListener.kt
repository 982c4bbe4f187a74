/*
 * Splash ad callbacks: the ad was closed, or it was clicked.
 */
package com.welmenia.media.main.ui.launcher

import com.welmenia.media.model.AdItem

interface SplashAdListener {

    /** 广告不存在、跳过或倒计时结束 */
    fun onSplashAdClosed()

    fun onSplashAdClicked(ad: AdItem)
}
