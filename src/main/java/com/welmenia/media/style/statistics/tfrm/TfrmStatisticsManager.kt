/*
 * Sends analytics events to the StatisticsCore SDK. Events come from explicit track calls made by
 * other code and from activity, fragment and app lifecycle callbacks registered in init. Every
 * event goes through trackEvent, which drops it unless both the app id and the access token from
 * metadata are non-empty; each event first gets the user id and a non-immediate flag from
 * addCommonParams. init must run before any lifecycle-driven events appear, and app start and exit
 * events also need registerAppStartExitLifecycle. The page callbacks and the app observer share
 * state: the last page seen and the time the app went to the background, so that coming back can
 * report how long that page was away.
 */
package com.welmenia.media.style.statistics.tfrm

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.welmenia.media.global.GlobalLifecycleObserver
import com.welmenia.media.global.addAppLifecycleMonitor
import com.welmenia.media.global.removeAppLifecycleMonitor
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.statistics.getActivityTitle
import com.welmenia.media.style.statistics.getFragmentSourceId
import com.welmenia.media.style.statistics.getTfrmNetworkType
import com.welmenia.media.style.statistics.tfrm.TfrmContentType.getSourceType
import com.welmenia.media.style.statistics.tfrm.TfrmLiveType.getLiveType
import com.welmenia.media.style.statistics.tfrm.TfrmShareType.getShareType
import com.welmenia.media.utils.AppMetaDataUtils
import com.welmenia.media.utils.ChannelUtils
import com.welmenia.media.utils.UserSaved
import com.cynovel.statistics.StatisticsCore
import com.cynovel.statistics.models.BaseParam
import com.cynovel.statistics.models.InitConfig
import com.cynovel.statistics.models.InitParam
import com.cynovel.statistics.models.STAppExitParam
import com.cynovel.statistics.models.STAppStartParam
import com.cynovel.statistics.models.STBasicParam
import com.cynovel.statistics.models.STBrokeNewsParam
import com.cynovel.statistics.models.STCollectParam
import com.cynovel.statistics.models.STCommentParam
import com.cynovel.statistics.models.STLoginParam
import com.cynovel.statistics.models.STMediaVisitParam
import com.cynovel.statistics.models.STPageVisitParam
import com.cynovel.statistics.models.STPraiseParam
import com.cynovel.statistics.models.STPushParam
import com.cynovel.statistics.models.STSearchParam
import com.cynovel.statistics.models.STShareParam
import com.cynovel.statistics.models.STSourceVisitParam
import com.cynovel.statistics.models.STVideoPlayParam
import com.therouter.router.matchRouteMap

/**
 * 腾法瑞迈-统计接口
 */
class TfrmStatisticsManager private constructor() {

    companion object {
        /**
         * Volatile makes an instance written inside the synchronized block visible to threads that
         * read it on the fast path without locking.
         */
        @Volatile
        private var INSTANCE: TfrmStatisticsManager? = null

        @JvmStatic
        fun getInstance() = INSTANCE ?: synchronized(this) {
            // Checked again under the lock so that two threads which both saw null on the fast
            // path still create only one instance.
            INSTANCE ?: TfrmStatisticsManager().also { INSTANCE = it }
        }

        /**
         * Gives Java callers a getter named instance() alongside getInstance(); both return the
         * same singleton.
         */
        @get:JvmName("instance")
        val instance: TfrmStatisticsManager get() = getInstance()
    }

    /**
     * Set true by mAppLifecycleObserver.onStop and cleared by its onStart or by release; the
     * back-to-foreground page event is sent only while it is true.
     */
    private var isPageBackground = false
    /**
     * Wall-clock milliseconds at the last onStop; reset to zero on each onStart.
     */
    private var mPageBackgroundTime = 0L
    /**
     * Last page reported by the background-activity or fragment callback, replayed as a page event
     * when the app returns to the foreground; stays null until one of those callbacks runs.
     */
    private var mTopStackPage: BackgroundModel? = null


    /**
     * 应用打开关闭统计
     */
    private val mAppStartExitLifecycleObserver = object : GlobalLifecycleObserver() {
        // Reports an app start on every start and an app exit on every stop, but only between
        // registerAppStartExitLifecycle and unregisterAppStartExitLifeCycle.
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            trackAppStart()
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            trackAppExit()
        }
    }

    /**
     * 页面来源的监听，用于统计来源页
     */
    private val mSourceLifecycleCallback = SourceActivityLifecycleCallback().apply {
        setOnTrack { stateType, activity, startTime ->
            val isStart = stateType.toInt() == 0
            // When the event is not a start, the third callback value is sent unchanged as the
            // visit length; at start the length is forced to 0 below.
            val endTime = startTime.toLong()
            var sourceId = activity.intent.getStringExtra("jumpId")
            // Looks up the route registered for the web container path; when its class name
            // matches this activity's class, the page is treated as H5.
            val routerMap = matchRouteMap("/webview/container")
            //判断页面是否为 H5 页面，如果是 H5 页面，就用 H5 字符串作为 ID
            if (routerMap?.className == activity.javaClass.name) {
                // An H5 page with a null or empty jumpId is reported as "H5"; other pages only
                // replace null with "", so an empty jumpId stays empty.
                if (sourceId.isNullOrEmpty()) sourceId = "H5"
            } else {
                if (sourceId == null) sourceId = ""
            }
            val sourceName = getActivityTitle(activity)
            val sourceTag = activity.intent.getStringExtra("jumpTag")
            var channelId = activity.intent.getStringExtra("columnId")
            val columnName = activity.intent.getStringExtra("columnName")
            val contentType = activity.intent.getIntExtra("contentType", -1)
            // columnId is used when present; otherwise the column name is used, and "" when both
            // are missing.
            if (channelId.isNullOrEmpty()) channelId = columnName ?: ""
            // Start events send action "0", zero length and an empty off time; other events send
            // "1", the callback value and the current time in milliseconds as the off time.
            val action = if (isStart) "0" else "1"
            val duration = if (isStart) 0L else endTime
            val offTime = if (isStart) "" else TimeUtils.getNowMills().toString()

            trackEvent(STSourceVisitParam().apply {
                addCommonParams(this)
                setSourceId(sourceId)
                setSourceName(sourceName)
                setSourceTag(sourceTag ?: "")
                setSourceType(getSourceType(contentType))
                setAction(action)
                setTimeLength(duration)
                setChannelId(channelId)
                setSummary("")
                setOfftime(offTime)
                setPath("")
            })
        }
    }

    private val mPageActivityLifecycleCallback = PageActivityLifecycleCallback().apply {
        // Foreground activity events are reported as visible pages with the callback state as
        // actionType, so state 0 sends a start with zero length and any other state sends the
        // duration.
        setOnForegroundActivity { stateType, activity, stopTime ->
            val duration = stopTime.toLong()
            val sourceId = activity.intent.getStringExtra("jumpId") ?: ""
            trackPage(
                sourceId,
                getActivityTitle(activity),
                true,
                activity.intent.getIntExtra("contentType", -1),
                duration,
                actionType = stateType.toInt(),
                programId = activity.intent.getStringExtra("columnId"),
            )
        }
        setOnBackgroundActivity { activity, stopTime ->
            val sourceId = activity.intent.getStringExtra("jumpId")
            val sourceName = getActivityTitle(activity)
            val contentType = activity.intent.getIntExtra("contentType", -1)
            val programId = activity.intent.getStringExtra("columnId")
            // Only remembers the page that went to the background, with isHome false and the
            // column id as programId; nothing is sent until the app comes back.
            mTopStackPage = BackgroundModel(sourceId ?: "", sourceName, contentType, false, programId)
        }
        setOnFragmentTrack { stateType, fragment, stopTime ->
            val duration = stopTime.toLong()
            val sourceId = fragment.getFragmentSourceId()
            val sourceName = fragment.arguments?.getString("jumpTitle") ?: ""
            // Bundle.getInt returns 0 for a missing key, so -1 appears only when the fragment has
            // no arguments at all; isStartUp likewise defaults to false.
            val contentType = fragment.arguments?.getInt("contentType") ?: -1
            val isStartUp = fragment.arguments?.getBoolean("isStartUp") ?: false
            trackPage(
                sourceId,
                sourceName,
                true,
                contentType,
                duration,
                isStartUp,
                actionType = stateType.toInt()
            )
            // Each fragment event also becomes the page to replay after backgrounding, with its
            // isStartUp flag as isHome and no program id.
            mTopStackPage = BackgroundModel(sourceId, sourceName, contentType, isStartUp, null)
        }
    }
    private val mAppLifecycleObserver = object : GlobalLifecycleObserver() {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            //当前 Activity 顶起应用，应用放入后台，重新回到前台时，发送一个从后台进入前台状态
            if (isPageBackground) {
                // Integer division to whole seconds: a stop at 1,000,000 ms and a start at
                // 1,065,500 ms give 65.
                val duration = (System.currentTimeMillis() - mPageBackgroundTime) / 1000
                mTopStackPage?.let {
                    // Replays the stored page as a background visit (isForeground false) with
                    // actionType 1, so the computed seconds are sent as its length.
                    trackPage(
                        it.sourceId,
                        it.sourceName,
                        false,
                        it.contentType,
                        duration,
                        it.isHome,
                        it.programId,
                        1
                    )
                }
            }
            // Reset on every start so that a later start without a stop in between does not replay
            // the page again.
            mPageBackgroundTime = 0
            isPageBackground = false
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            // Marks the app as backgrounded; this stop time is later subtracted from the start
            // time.
            mPageBackgroundTime = System.currentTimeMillis()
            isPageBackground = true
        }
    }

    private fun isEnable(): Boolean {
        // Both metadata values must be non-empty; init and every trackEvent call check this, so if
        // either is missing nothing is initialised or recorded.
        return AppMetaDataUtils.getTfrmAppId().isNotEmpty() && AppMetaDataUtils.getTfrmAccessToken().isNotEmpty()
    }

    fun init(application: Application) {
        if (isEnable().not()) return
        // SDK logging follows the debug build flag, and latitude and longitude fall back to ""
        // when no location is stored.
        StatisticsCore.SDKInit(
            application,
            InitConfig(AppMetaDataUtils.getTfrmAppId(), AppMetaDataUtils.getTfrmAccessToken()).apply {
                setLogEnable(AppUtils.isAppDebug())
            },
            InitParam(AppUtils.getAppVersionName(), ChannelUtils.getChannelName()).apply {
                setNetType(getTfrmNetworkType())
                setIp(NetworkUtils.getIPAddress(true))
                setLatitude(MMKVAppSettings.location?.latitude?.toString() ?: "")
                setLongitude(MMKVAppSettings.location?.longitude?.toString() ?: "")
            }
        )
        // Reached only when the enable check passes, so a disabled manager registers no lifecycle
        // callbacks.
        ActivityUtils.addActivityLifecycleCallbacks(mSourceLifecycleCallback)
        ActivityUtils.addActivityLifecycleCallbacks(mPageActivityLifecycleCallback)
        addAppLifecycleMonitor(mAppLifecycleObserver)
    }

    /**
     * Not guarded by isEnable, but the events it triggers still pass through trackEvent, which
     * drops them when disabled.
     */
    fun registerAppStartExitLifecycle() {
        addAppLifecycleMonitor(mAppStartExitLifecycleObserver)
    }

    fun unregisterAppStartExitLifeCycle() {
        removeAppLifecycleMonitor(mAppStartExitLifecycleObserver)
    }

    /**
     * Single exit point for all events: it checks the enable rule on each call, then hands the
     * parameter to the SDK.
     */
    private fun <T : BaseParam> trackEvent(param: T) {
        if (isEnable().not()) return
        StatisticsCore.record(param)
    }

    private fun addCommonParams(param: BaseParam) {
        param.userId = UserSaved.getUserId()
        // Every event defaults to non-immediate; trackAppStart and trackAppExit set it back to
        // true after calling this, so the order of those two lines matters.
        param.immediate = false
    }

    /**
     * 【触发时机】
     * 登录时
     */
    fun trackBasic() {
        // Age and IMEI are sent as empty strings; the sex value comes from TfrmGenderType.
        trackEvent(STBasicParam().apply {
            addCommonParams(this)
            setPhoneNumber(UserSaved.getPhone())
            setAge("") // 年龄预留字段
            setSex(TfrmGenderType.getGenderType())
            setImei("")
        })
    }

    /**
     * 【触发时机】
     * 本地应用置于前台
     */
    private fun trackAppStart() {
        trackEvent(STAppStartParam().apply {
            addCommonParams(this)
            immediate = true
        })
    }

    /**
     * 【参数说明】无
     * 【触发时机】
     * 本地应用置于后台
     */
    private fun trackAppExit() {
        trackEvent(STAppExitParam().apply {
            addCommonParams(this)
            immediate = true
        })
    }

    /**
     * 【触发时机】
     * 登录成功
     */
    fun trackLogin() {
        trackEvent(STLoginParam().apply {
            addCommonParams(this)
            // Operate type 1 marks a login; trackLogout sends the same parameter type with 2.
            setOperateType(1)
        })
    }

    /**
     * 【触发时机】
     * 登出成功
     */
    fun trackLogout() {
        trackEvent(STLoginParam().apply {
            addCommonParams(this)
            setOperateType(2)
        })
    }

    /**
     * 【触发时机】
     * 收藏
     */
    fun trackCollect(sourceId: String?, sourceName: String?, sourceType: Int?, isCollect: Boolean) {
        trackEvent(STCollectParam().apply {
            addCommonParams(this)
            setSourceId(sourceId ?: "")
            setSourceName(sourceName ?: "")
            setSourceType(getSourceType(sourceType))
            setOperationType(isCollect)
        })
    }

    /**
     * 【触发时机】
     * 评论
     */
    fun trackComment(sourceId: String?, sourceName: String?, sourceType: Int?, commentDetail: String?) {
        trackEvent(STCommentParam().apply {
            addCommonParams(this)
            setSourceId(sourceId ?: "")
            setSourceName(sourceName ?: "")
            setSourceType(getSourceType(sourceType))
            setCommentDetail(commentDetail ?: "")
        })
    }

    /**
     * 【触发时机】
     * 分享
     */
    fun trackShare(sourceId: String?, sourceName: String?, sourceType: Int?, shareType: String?) {
        trackEvent(STShareParam().apply {
            addCommonParams(this)
            setSourceId(sourceId ?: "")
            setSourceName(sourceName ?: "")
            setSourceType(getSourceType(sourceType))
            // Share channel from TfrmShareType: "Wechat" and "WechatMoments" give 0, "SinaWeibo"
            // gives 1, "QQ" gives 2, and anything else or null gives 3.
            setChannelId(getShareType(shareType))
        })
    }

    /**
     * 【触发时机】
     * 点赞
     */
    fun trackLike(sourceId: String?, sourceName: String?, sourceType: Int?, isLike: Boolean) {
        trackEvent(STPraiseParam().apply {
            addCommonParams(this)
            setSourceId(sourceId ?: "")
            setSourceName(sourceName ?: "")
            setSourceType(getSourceType(sourceType))
            // Operation type is 1 for a like and 2 for removing it.
            setOperationType(if (isLike) 1 else 2)
        })
    }

    /**
     * 【触发时机】
     * 搜索
     */
    fun trackSearch(content: String?) {
        trackEvent(STSearchParam().apply {
            addCommonParams(this)
            setContent(content ?: "")
        })
    }

    /**
     * 【触发时机】
     * 爆料
     */
    fun trackReport(sourceId: String, content: String?) {
        trackEvent(STBrokeNewsParam().apply {
            addCommonParams(this)
            setSourceId(sourceId)
            setBlTitle("") // 标题留空
            setSourceContent(content ?: "")
        })
    }

    /**
     * 【触发时机】
     * 推送
     */
    fun trackPush(sourceId: String, title: String?, jumpType: String?, jumpContentType: String?, type: Int) {
        trackEvent(STPushParam().apply {
            addCommonParams(this)
            setSourceId(sourceId)
            setSourceName(title ?: "")
            // Uses the two-argument getSourceType overload with the jump type and jump content
            // type strings.
            setSourceType(getSourceType(jumpType, jumpContentType))
            setOperateType(type)
        })
    }

    /**
     * 【触发时机】
     * 直播间
     * @param sourceId 直播Id
     * @param sourceName 直播标题
     * @param sourceType 类型
     * @param heartbeatLength 心跳时长
     */
    fun trackLive(sourceId: String, sourceName: String?, sourceType: Int?, heartbeatLength: Int, offTime: String = "") {
        trackEvent(STMediaVisitParam().apply {
            addCommonParams(this)
            setSourceId(sourceId)
            setSourceName(sourceName ?: "")
            // TfrmLiveType maps resource type 3 to 2, 28 to 4, 29 to 3, and null or anything else
            // to 1; offTime is "" unless the caller passes one.
            setLiveType(getLiveType(sourceType))
            setHeartbeatLength(heartbeatLength)
            setOfftime(offTime)
        })
    }

    /**
     * 【触发时机】
     * 视频播放
     * @param contentLength 视频播放总时长
     * @param isComplete 是否播放完成：true播放完成 false播放未完成
     */
    fun trackVideo(sourceId: String, sourceName: String?, contentLength: Long, isComplete: Boolean) {
        trackEvent(STVideoPlayParam().apply {
            addCommonParams(this)
            setSourceId(sourceId)
            setSourceName(sourceName ?: "")
            setContentLength(contentLength)
            setComplete(isComplete)
        })
    }

    /**
     * 【触发时机】
     * 页面打开关闭
     */
    fun trackPage(
        sourceId: String,
        sourceName: String,
        isForeground: Boolean = true,
        contentType: Int = -1,
        duration: Long = 0,
        isHome: Boolean = false,
        programId: String? = null,
        actionType: Int = 0
    ) {
        // actionType 为 0 时 action 为 "0" 且时长置零，否则 action 为 "1" 并带上时长
        val action = if (actionType == 0) "0" else "1"
        // For example, actionType 1 with duration 42 sends action "1" and length 42, while
        // actionType 0 with the same duration sends length 0.
        val timeLength = if (actionType == 0) 0L else duration
        trackEvent(STPageVisitParam().apply {
            addCommonParams(this)
            setSourceId(sourceId)
            setSourceName(sourceName)
            // Operate type is 1 for visible pages and 2 for the replay after backgrounding; isHome
            // becomes 1 or 0, and a null programId is sent as "".
            setOperateType(if (isForeground) 1 else 2)
            setSourceType(getSourceType(contentType))
            setAction(action)
            setTimeLength(timeLength)
            setHome(if (isHome) 1 else 0)
            setSourcePage(programId ?: "")
            setPChannel("")
        })
    }

    /**
     * Only clears the background flag and time, so the next onStart sends no replay; mTopStackPage
     * and the registered callbacks are left as they are.
     */
    fun release() {
        mPageBackgroundTime = 0
        isPageBackground = false
    }
}
