/*
 * Starts the app's three analytics managers from the Application in a fixed order, after first
 * updating the location manager's privacy setting.
 */
package com.welmenia.media.style.initialize

import android.app.Application
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import com.welmenia.media.style.utils.location.LocationManager

object TrackerSDK {
    /**
     * 初始化SDK
     */
    fun init(application: Application) {
        LocationManager.instance.updatePrivacy(application.applicationContext)
        //初始化 sobey 统计分析 SDK
        SobeyStatisticsManager.instance.init(application)
        // trackInit is only called after init on the same Sobey manager.
        SobeyStatisticsManager.instance.trackInit(application)


        //初始化 Kjsc 统计分析 SDK
        KjscStatisticsManager.instance.init(application)
        // Lifecycle registration also comes after init on the same Kjsc manager.
        KjscStatisticsManager.instance.registerAppLifeCycle()

        // 初始化tfrm  统计分析 SDK
        TfrmStatisticsManager.instance.init(application)

    }
}
