/*
 * Starts the tracking and statistics SDKs only once a stored privacy-consent flag is true.
 * submitPolicyGrantResult saves the user's choice and, on consent, runs init with the application
 * from Utils. This lets init be called at startup and again after consent.
 */
package com.welmenia.media.style.utils.sdk

import android.app.Application
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.welmenia.media.style.utils.Tracker2Manager
import com.welmenia.media.style.utils.TrackerManager
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.utils.ManifestUtils

/**
 *
 * 数据统计埋点SDK
 * */
object TrackerSDK {

    private const val STATE_KEY = "TrackerSDKPolicyGrant"
    private const val TAG = "TrackerSDK"

    /**
     * 用户已同意隐私政策时初始化各统计SDK
     */
    fun init(application: Application) {
        // The flag defaults to false, so with no saved choice nothing is initialised.
        if(SPUtils.getInstance().getBoolean(STATE_KEY, false)){
            //埋点SDK初始化
            TrackerManager.instance.initTracker(application)
            TrackerManager.instance.trackerInit(application)
            Tracker2Manager.instance.initTracker()
            Tracker2Manager.instance.trackerInit()
            //统计SDK初始化
            StatisticsManager.instance.initTracker(application, ManifestUtils.getKJTrackerAppId())
            StatisticsManager.instance.registerAppLifeCycle()      //APP生命周期监听
        }else {
            Log.d(TAG, "用户还未同意隐私 TrackerSDK 未被初始化")
        }
    }

    //提交隐私授权结果，同意后初始化
    fun submitPolicyGrantResult(isGranted: Boolean) {
        SPUtils.getInstance().put(STATE_KEY, isGranted)
        // Each true submission runs every initialiser again, even if init already ran at startup.
        if (isGranted) {
            init(Utils.getApp())
        }
    }
}
