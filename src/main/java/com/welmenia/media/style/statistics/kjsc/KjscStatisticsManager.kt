/*
 * Builds kjsc events and writes them to the log. Every event goes through track, which drops it
 * unless init has run after the user agreed and an app id is known. track then adds user, network
 * and time fields. The two lifecycle callbacks turn page and column visits into events once
 * registerAppLifeCycle has been called. Media play time is measured here: trackStartLive stores a
 * start time per content id, and trackStopLive removes it to compute the duration.
 */
package com.welmenia.media.style.statistics.kjsc

import android.app.Application
import android.content.pm.PackageManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.statistics.attrsJsonArray
import com.welmenia.media.style.statistics.getActivityTitle
import com.welmenia.media.style.statistics.getFragmentSourceId
import com.welmenia.media.style.statistics.getTrackerNetworkType
import com.welmenia.media.style.statistics.jsonObjectOf
import com.welmenia.media.utils.UserSaved
import org.json.JSONArray
import org.json.JSONObject

/**
 * kjsc statistics: page, column, click, media and user events. The kjsc collection SDK is not in the
 * app, so the built events are written to the log instead of being sent.
 */
class KjscStatisticsManager private constructor() {

    companion object {
        private const val TAG = "KjscStatistics"
        private const val META_APP_ID = "KJSC_APPID"

        @Volatile
        private var INSTANCE: KjscStatisticsManager? = null

        @JvmStatic
        fun getInstance(): KjscStatisticsManager = INSTANCE ?: synchronized(this) {
            INSTANCE ?: KjscStatisticsManager().also { INSTANCE = it }
        }

        /**
         * Java sees this getter as instance(); Kotlin callers read it as a property. It returns
         * the same singleton as getInstance.
         */
        @get:JvmName("instance")
        val instance: KjscStatisticsManager get() = getInstance()
    }

    /**
     * Cache for getAppId; initTracker can overwrite it.
     */
    private var mAppId: String? = null
    private var isInit = false
    /**
     * Start time in milliseconds per content id, with a null id stored under "". Only one play per
     * id is timed at a time.
     */
    private val liveStartTimes = mutableMapOf<String, Long>()

    private val mPageLifecycleCallback = PageLifecycleCallback().apply {
        // The page id comes from the activity's jumpId extra, or "" without one. The duration is
        // the pause time minus the resume time this callback is handed.
        onTrack = { activity, resume, pause ->
            track(
                "page", jsonObjectOf(
                    "pageId" to (activity.intent.getStringExtra("jumpId") ?: ""),
                    "pageName" to activity.getActivityTitle(),
                    "startTime" to resume,
                    "endTime" to pause,
                    "duration" to (pause - resume)
                )
            )
        }
    }

    private val mColumnLifecycleCallback = ColumnLifecycleCallback().apply {
        // Same shape as the page event; the column name comes from the fragment's jumpTitle
        // argument.
        onTrack = { fragment, resume, pause ->
            track(
                "column", jsonObjectOf(
                    "columnId" to fragment.getFragmentSourceId(),
                    "columnName" to (fragment.arguments?.getString("jumpTitle") ?: ""),
                    "startTime" to resume,
                    "endTime" to pause,
                    "duration" to (pause - resume)
                )
            )
        }
    }

    fun getAppId(): String {
        // Reads KJSC_APPID from the application's manifest meta-data. A missing key or a failing
        // lookup yields "", and that value is cached as well, so the manifest is read at most
        // once.
        return mAppId ?: runCatching {
            val app = Utils.getApp()
            app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                .metaData?.get(META_APP_ID)?.toString()
        }.getOrNull().orEmpty().also { mAppId = it }
    }

    /**
     * Checked on every event, so events sent before init, before agreement or without an app id
     * are dropped without any error.
     */
    private fun isPrepared() = isInit && MMKVAppSettings.isAgreement && getAppId().isNotEmpty()

    fun init(application: Application) {
        // isInit stays false when the user has not agreed yet, so init must be called again after
        // agreement before any event is logged.
        if (MMKVAppSettings.isAgreement && getAppId().isNotEmpty()) {
            Utils.init(application)
            isInit = true
        }
    }

    /** [init] with the app id given by the caller instead of the one in the manifest. */
    fun initTracker(application: Application, appId: String?) {
        // A null or empty id keeps the manifest or cached value.
        if (!appId.isNullOrEmpty()) mAppId = appId
        init(application)
    }

    fun registerAppLifeCycle() {
        // Registers both callbacks; unregisterAppLifeCycle must remove the same two instances.
        ActivityUtils.addActivityLifecycleCallbacks(mPageLifecycleCallback)
        ActivityUtils.addActivityLifecycleCallbacks(mColumnLifecycleCallback)
    }

    fun unregisterAppLifeCycle() {
        ActivityUtils.removeActivityLifecycleCallbacks(mPageLifecycleCallback)
        ActivityUtils.removeActivityLifecycleCallbacks(mColumnLifecycleCallback)
    }

    private fun track(event: String, properties: JSONObject) {
        if (!isPrepared()) return
        // Writes the common fields into the caller's JSONObject in place, after the event's own
        // fields.
        properties.put("userId", UserSaved.userId)
        properties.put("network", getTrackerNetworkType())
        properties.put("time", System.currentTimeMillis())
        LogUtils.dTag(TAG, "$event $properties")
    }

    /** 点击事件 */
    fun trackClick(
        name: String,
        contentId: String? = null,
        contentType: Int? = null,
        content: String? = null,
        searchContent: String? = null,
        platformName: String? = null,
        text: String? = null
    ) {
        // content falls back to text when null. Both contentType and page are derived from the
        // same contentType argument.
        track(
            "click", jsonObjectOf(
                "name" to name,
                "contentId" to contentId,
                "contentType" to CType.getContentType(contentType),
                "page" to CPage.getPageType(contentType),
                "content" to (content ?: text),
                "searchContent" to searchContent,
                "platform" to platformName
            )
        )
    }

    /** 关键位置点击：1 轮播，2 列表，3 金刚区 */
    fun trackKeyPosition(
        position: Int,
        jumpId: String?,
        title: String?,
        jumpType: String?,
        jumpContentType: String?
    ) {
        track(
            "keyPosition", jsonObjectOf(
                "position" to position,
                "contentId" to jumpId,
                "title" to title,
                "contentType" to CType.getContentType(jumpType, jumpContentType)
            )
        )
    }

    /** 订阅/取消订阅融媒号 */
    fun trackAppSubs(isSubscribe: Boolean, groupName: String?, groupId: String?) {
        track(
            "subscribe", jsonObjectOf(
                "subscribe" to isSubscribe,
                "groupId" to groupId,
                "groupName" to groupName
            )
        )
    }

    /** 媒体开始播放 */
    fun trackStartLive(id: String?, title: String?, type: Int?) {
        // A second start for the same id overwrites the first, so the duration counts from the
        // latest start.
        liveStartTimes[id ?: ""] = System.currentTimeMillis()
        track(
            "mediaStart", jsonObjectOf(
                "contentId" to id,
                "title" to title,
                "mediaType" to VideoType.getVideoType(type)
            )
        )
    }

    /** 媒体停止播放，带上本次播放时长 */
    fun trackStopLive(id: String?, title: String?, type: Int?) {
        // Taking the entry out stops a repeated stop from reusing it. A stop with no recorded
        // start reports 0; a start at 1000 and a stop at 4000 report 3000 ms.
        val start = liveStartTimes.remove(id ?: "")
        track(
            "mediaStop", jsonObjectOf(
                "contentId" to id,
                "title" to title,
                "mediaType" to VideoType.getVideoType(type),
                "duration" to if (start == null) 0L else System.currentTimeMillis() - start
            )
        )
    }

    /** 发布问政/爆料/社交 */
    fun trackPublish(
        publishType: Int,
        content: String?,
        contentId: String?,
        title: String?,
        picList: List<String>?,
        videoList: List<String>?,
        groupName: String?,
        labelName: String?
    ) {
        // Null picture or video lists become empty JSON arrays.
        track(
            "publish", jsonObjectOf(
                "publishType" to CPubType.getPublishType(publishType),
                "contentId" to contentId,
                "title" to title,
                "content" to content,
                "pics" to JSONArray(picList ?: emptyList<String>()),
                "videos" to JSONArray(videoList ?: emptyList<String>()),
                "groupName" to groupName,
                "labelName" to labelName
            )
        )
    }

    fun trackUserRegister() {
        track("register", jsonObjectOf("phone" to UserSaved.phone))
    }

    fun trackUserThird(openType: String?, isBind: Boolean, openId: String?, nickName: String?) {
        track(
            "third", jsonObjectOf(
                "openType" to openType,
                "bind" to isBind,
                "openId" to openId,
                "nickName" to nickName
            )
        )
    }

    fun trackUserUpdate(vararg attrs: KjscAttr) {
        track("userUpdate", jsonObjectOf("attrs" to attrs.toList().attrsJsonArray()))
    }

    /** 应用退出：结束所有未停止的播放计时 */
    fun trackStop() {
        // Drops every open timing, so a later stop for any of those ids reports duration 0.
        liveStartTimes.clear()
        track("appStop", JSONObject())
    }
}
