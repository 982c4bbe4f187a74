/*
 * Shows the launcher guide pages in a banner the first time. It goes straight on through
 * onGuideNext when the stored guideState is set or there are no guide images.
 */
package com.welmenia.media.main.ui.launcher

import com.welmenia.media.main.ui.adapter.GuideAdapter
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.utils.ResourcesCompat
import com.youth.banner.Banner

class SplashGuide(
    private val banner: Banner<Int, GuideAdapter>,
    private val listener: GuideListener,
) {

    fun start() {
        val guideList = ResourcesCompat.getLauncherGuideList()
        if (!MMKVAppSettings.guideState && guideList.isNotEmpty()) {
            listener.onGuideShown()
            val adapter = GuideAdapter(guideList)
            banner.isAutoLoop(false)
            banner.setAdapter(adapter)
            banner.setUserInputEnabled(true)
            // Only a click on the last page saves guideState and moves on; clicks on earlier pages
            // do nothing.
            banner.setOnBannerListener { data, position ->
                if (position == guideList.lastIndex) {
                    MMKVAppSettings.guideState = true
                    listener.onGuideNext()
                }
            }
        } else {
            //进入Splash
            listener.onGuideNext()
        }

    }

    interface GuideListener {
        fun onGuideShown()
        fun onGuideNext()
    }
}
