/*
 * Sends app usage events to the Statistics2MainInit SDK and AutoTracker. A lazily built singleton
 * holds the session and page timing state. Its init method registers activity lifecycle callbacks
 * and an app lifecycle observer, and its track* methods report logins, collects, comments, shares,
 * likes, reports, searches and playback. Every reporting path first checks isPrepared, so nothing
 * is sent until both metadata values are non-empty and the agreement flag is set. Page durations
 * flow from the lifecycle callbacks into trackPage, while mTopStackPage and mPageBackgroundTime
 * carry the last visible page across a background period.
 */
package com.welmenia.media.style.statistics.sobey

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.example.sdk2.statisticssdk.Statistics2MainInit
import com.welmenia.media.global.GlobalLifecycleObserver
import com.welmenia.media.global.addAppLifecycleMonitor
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.statistics.getActivityTitle
import com.welmenia.media.style.statistics.getFragmentSourceId
import com.welmenia.media.style.statistics.getTrackerNetworkType
import com.welmenia.media.style.statistics.tfrm.PageActivityLifecycleCallback
import com.welmenia.media.style.statistics.tfrm.SourceActivityLifecycleCallback
import com.welmenia.media.utils.AppMetaDataUtils
import com.welmenia.media.utils.ChannelUtils
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.UserSaved
import com.sobey.tmkit.dev.track2.AutoTracker
import com.sobey.tmkit.dev.track2.model.UserInfo
import com.therouter.router.matchRouteMap
import kotlin.ranges.coerceAtMost

/**
 * @description: 索贝统计
 */
@Deprecated("在接入天府融媒统计的App后，索贝统计将不再使用")
class SobeyStatisticsManager private constructor() {

    companion object {
        @Volatile
        private var INSTANCE: SobeyStatisticsManager? = null

        @JvmStatic
        fun getInstance(): SobeyStatisticsManager = INSTANCE ?: synchronized(this) {
            INSTANCE ?: SobeyStatisticsManager().also { INSTANCE = it }
        }

        /**
         * Property form of the same singleton; the JvmName gives Java callers an instance() getter
         * next to getInstance().
         */
        @get:JvmName("instance")
        val instance: SobeyStatisticsManager get() = getInstance()
    }

    /**
     * Both values are read from app metadata on every access rather than cached, so each
     * isPrepared call sees the current values.
     */
    val appId: String
        get() = AppMetaDataUtils.getSobeyAppId()
    val code: String
        get() = AppMetaDataUtils.getSobeyCode()
    /**
     * App start time in epoch seconds; onAppForeground sets it and each background report resets
     * it to 0.
     */
    private var mStartTime = 0L
    /**
     * Seconds in the foreground, computed on background as now minus mStartTime; for example, a
     * start at 1000 and a background at 1090 gives 90.
     */
    private var mInForegroundDuration = 0L
    /**
     * Millisecond timestamp of the last app stop, which onStart uses to measure how long the top
     * page stayed hidden.
     */
    private var mPageBackgroundTime = 0L
    private var isPageBackground = false
    /**
     * Last page shown, written by the background-activity and fragment callbacks; onStart reports
     * it again when the app returns from background.
     */
    private var mTopStackPage: PageModel? = null

    /**
     * Gate for all reporting: code and appId must be non-empty and the stored agreement flag true,
     * otherwise every track call does nothing.
     */
    private fun isPrepared(): Boolean {
        return code.isNotEmpty() && MMKVAppSettings.isAgreement && appId.isNotEmpty()
    }

    /**
     * Reports content visits for activities. When the activity is the class routed at
     * /webview/container, an empty jumpId becomes H5 so the page is still reported. Only type 1
     * with a non-empty id reaches newsInfoVisit, and the seconds are truncated to Int.
     */
    private val mSourceLifecycleCallback = SourceActivityLifecycleCallback().apply {
        setOnTrack { type, activity, second ->
            if (isPrepared()) {
                val matchRoute = matchRouteMap("/webview/container")
                val className = matchRoute?.className
                var sourceId = activity.intent.getStringExtra("jumpId") ?: ""
                if (className == activity.javaClass.name) {
                    sourceId = sourceId.ifEmpty { "H5" }
                }
                val sourceName = getActivityTitle(activity)
                val sourceClass = activity.intent.getStringExtra("jumpTag") ?: ""
                val columnId = activity.intent.getStringExtra("columnId") ?: ""
                // -1 marks a missing extra and is still passed to the content type mapping.
                val contentType = activity.intent.getIntExtra("contentType", -1)
                val userId = UserSaved.getPhone()
                if (sourceId.isNotEmpty() && type == 1) {
                    Statistics2MainInit.newsInfoVisit(
                        userId,
                        sourceId,
                        sourceName,
                        sourceClass,
                        "1",
                        columnId,
                        second.toInt(),
                        SobeyContentType.getSourceType(contentType)
                    )
                }
            }
        }
    }

    /**
     * Feeds page timing into trackPage: foreground events report activity pages, background events
     * only record the activity as the top page, and fragment events both report and record.
     */
    private val mPageActivityLifecycleCallback = PageActivityLifecycleCallback().apply {
        setOnForegroundActivity { type, activity, timeLength ->
            //统计Activity页面
            val sourceId = activity.intent.getStringExtra("jumpId") ?: ""
            val sourceName = getActivityTitle(activity)
            if (type == 1) {
                trackPage(sourceId, sourceName, timeLength.toInt())
            }

        }
        setOnBackgroundActivity { activity, timeLength ->
            //设置Activity页面栈顶页面
            val sourceId = activity.intent.getStringExtra("jumpId") ?: ""
            val sourceName = getActivityTitle(activity)
            mTopStackPage = PageModel(sourceId, sourceName, false)
        }
        setOnFragmentTrack { type, fragment, timeLength ->
            //统计Fragment页面
            val sourceId = getFragmentSourceId(fragment)
            val sourceName = fragment.arguments?.getString("jumpTitle") ?: ""
            // isStartUp marks a fragment as home, which trackPage sends as 1 instead of 0.
            val isHome = fragment.arguments?.getBoolean("isStartUp") ?: false
            if (type == 1) {
                trackPage(sourceId, sourceName, timeLength.toInt(), isHome = isHome)
                mTopStackPage = PageModel(sourceId, sourceName, isHome)
            }
        }
    }

    private val mAppLifecycleObserver = object : GlobalLifecycleObserver() {

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            //后台再次返回前台，回到上次页面的时候，重新计算开始时间
            if (isPageBackground) {
                val startTime = mPageBackgroundTime
                val endTime = System.currentTimeMillis()
                val timeLength = (endTime - startTime) / 1000
                mTopStackPage?.let { model ->
                    trackPage(
                        model.sourceId,
                        model.sourceName,
                        timeLength.toInt(),
                        2,
                        isHome = model.isHome
                    )
                }
            }
            // Clearing here stops a later start without a matching stop from reusing an old
            // timestamp.
            mPageBackgroundTime = 0L
            isPageBackground = false
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            mPageBackgroundTime = System.currentTimeMillis()
            isPageBackground = true
        }
    }

    /**
     * If isPrepared is false, nothing is registered, so AutoTracker and the automatic page
     * tracking stay off until init is called again after the checks pass.
     */
    fun init(application: Application) {
        if (isPrepared()) {
            AutoTracker.init(application)
            AutoTracker.getInstance().setAppId(appId)
            AutoTracker.enableClickEvent(true)

            ActivityUtils.addActivityLifecycleCallbacks(mSourceLifecycleCallback)
            ActivityUtils.addActivityLifecycleCallbacks(mPageActivityLifecycleCallback)
            addAppLifecycleMonitor(mAppLifecycleObserver)
        }
    }

    /**
     * Sets the network type first, then initializes the SDK with code, version name, that network
     * type and the channel name.
     */
    fun trackInit(context: Context) {
        if (isPrepared()) {
            val version = AppUtils.getAppVersionName()
            val netwoper = getTrackerNetworkType()
            val channel = ChannelUtils.getChannelName()
            Statistics2MainInit.setNetType(netwoper)
            Statistics2MainInit.SDKInit(
                context,
                code,
                version,
                netwoper,
                channel)
        }
    }

    /**
     * The timing reset happens regardless of isPrepared, so the next background report measures
     * from this start; only the appStart report is gated.
     */
    fun onAppForeground() {
        mStartTime = TimeUtils.getNowMills() / 1000
        mInForegroundDuration = 0
        if (isPrepared()) {
            val channel = ChannelUtils.getChannelName()
            Statistics2MainInit.appStart(channel)
        }
    }

    /**
     * Foreground events delegate to onAppForeground; background events compute the foreground
     * duration, report appStop and zero the start time.
     */
    fun registerAppStartExitLifecycle() {
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity) {
                onAppForeground()
            }

            override fun onBackground(activity: Activity) {
                // Computed before the gate, so the duration stays current even when reporting is
                // off.
                mInForegroundDuration = TimeUtils.getNowMills() / 1000 - mStartTime
                if (isPrepared()) {
                    // coerceAtMost caps the reported start value at this end second, so it never
                    // exceeds the current time.
                    val endTime = TimeUtils.getNowMills() / 1000
                    //统计应用App退出
                    Statistics2MainInit.appStop(
                        mStartTime.coerceAtMost(endTime).toInt(),
                        mInForegroundDuration.toInt()
                    )
                }
                //重置总页面时长
                mStartTime = 0L
            }
        })

    }

    //登录
    fun trackLogin() {
        if (isPrepared()) {
            val phone = UserSaved.getPhone()
            // Login is state 1 and logout in trackLogout is state 2; after a login, the stored
            // profile is also pushed to AutoTracker.
            Statistics2MainInit.appLogin(phone, 1)
            trackUser()
        }
    }

    //登出登录
    fun trackLogout() {
        if (isPrepared()) {
            val phone = UserSaved.getPhone()
            Statistics2MainInit.appLogin(phone, 2)
        }

    }

    //用户登录
    private fun trackUser() {
        // Does nothing when no user info is stored.
        if (isPrepared()) {
            UserSaved.getUserInfo()?.let {
                val tracker = AutoTracker.getInstance()
                val user = UserInfo().apply {
                    userCode = it.userId
                    userName = it.nickName
                    // realName reuses the nickname.
                    realName = it.nickName
                    mobile = it.phone
                    // The stored avatar path is made absolute by PathUtils before it is sent.
                    headPic = PathUtils.absolutePath(it.avatar)
                    origin = ""
                    // Any sexDesc other than 男 maps to 2.
                    sex = if (it.sexDesc == "男") {
                        1// 男
                    } else {
                        2// 女
                    }
                }
                tracker.setUser(user)
            }
        }
    }

    // 收藏、取消收藏
    fun trackCollect(
        sourceId: String,
        sourceName: String,
        contentType: Int,
        isCollect: Boolean
    ) {
        if (isPrepared()) {
            val phone = UserSaved.getPhone()
            // Content types 32, 33 and 34 are skipped here and in trackComment, trackShare and
            // trackLike; every other value is mapped through SobeyContentType and reported.
            when (contentType) {
                32,
                33,
                34 -> {
                    //这些类型不统计
                }

                else -> {
                    Statistics2MainInit.newsInfoCollect(
                        phone,
                        sourceId,
                        sourceName,
                        SobeyContentType.getSourceType(contentType),
                        isCollect
                    )
                }
            }
        }

    }

    // 评论
    fun trackComment(
        sourceId: String,
        sourceName: String,
        content: String,
        contentType: Int
    ) {
        if (isPrepared()) {
            val phone = UserSaved.getPhone()
            when (contentType) {
                32,
                33,
                34 -> {
                    //这些类型不统计
                }

                else -> {
                    Statistics2MainInit.commentaryLog(
                        phone,
                        sourceId,
                        sourceName,
                        content,
                        SobeyContentType.getSourceType(contentType)
                    )
                }
            }
        }

    }

    // 分享
    fun trackShare(
        sourceId: String?,
        sourceName: String?,
        platformName: String?,
        contentType: Int?
    ) {
        if (isPrepared()) {
            val phone = UserSaved.getPhone()

            // contentType is nullable here; null matches none of the skipped values, so it falls
            // to the else branch and goes to the type mapping.
            when (contentType) {
                32,
                33,
                34 -> {
                    //这些类型不统计
                }

                else -> {
                    // Null ids and names become empty strings, and the platform name is mapped
                    // through SobeyShareType.
                    Statistics2MainInit.shareLog(
                        phone,
                        sourceId ?: "",
                        sourceName ?: "",
                        SobeyShareType.getShareType(platformName),
                        SobeyContentType.getSourceType(contentType)
                    )
                }
            }
        }
    }

    // 点赞,取消点赞
    fun trackLike(
        sourceId: String,
        sourceName: String,
        isLike: Boolean,
        contentType: Int
    ) {
        if (isPrepared()) {
            val phone = UserSaved.getPhone()
            //1 点赞 2 取消点赞
            val state = if (isLike) 1 else 2

            when (contentType) {
                32,
                33,
                34 -> {
                    //这些类型不统计
                }

                else -> {
                    Statistics2MainInit.thumbsUpLog(
                        phone,
                        sourceId,
                        sourceName,
                        state,
                        SobeyContentType.getSourceType(contentType)
                    )
                }
            }
        }

    }

    // 举报
    fun trackReport(
        sourceId: String,
        sourceContent: String
    ) {
        if (isPrepared()) {
            val phone = UserSaved.getPhone()
            // The fourth argument is always an empty string.
            Statistics2MainInit.reportLog(phone, sourceId, sourceContent, "")
        }
    }

    //搜索
    fun trackSearch(searchKey: String?) {
        if (isPrepared()) {
            // searchKey is passed through as given, including null.
            val phone = UserSaved.getPhone()
            //统计搜索事件
            Statistics2MainInit.searchLog(phone, searchKey)
        }
    }

    //视频播放器
    fun trackVideoPlayer(
        sourceId: String?,
        sourceName: String?,
        duration: Int,
        isComplete: Boolean
    ) {
        if (isPrepared()) {
            val phone = UserSaved.getPhone()
            // Null ids and names become empty strings; duration and the completion flag pass
            // unchanged.
            Statistics2MainInit.newsVideoPlay(
                phone,
                sourceId ?: "",
                sourceName ?: "",
                duration,
                isComplete
            )
        }
    }

    //电视广播
    fun trackTvRadio(
        channelId: String,
        channelName: String?,
        contentType: Int?,
        hbLen: Int
    ) {
        if (isPrepared()) {
            val phone = UserSaved.getPhone()

            // tvPlay and livePlay in trackLive both map a nullable contentType through
            // SobeyLiveType and send hbLen unchanged.
            Statistics2MainInit.tvPlay(
                phone,
                channelId,
                channelName ?: "",
                hbLen,
                SobeyLiveType.getLiveType(contentType)
            )
        }
    }

    //直播
    fun trackLive(
        sourceId: String,
        sourceName: String?,
        contentType: Int?,
        hbLen: Int
    ) {
        if (isPrepared()) {
            val phone = UserSaved.getPhone()
            Statistics2MainInit.livePlay(
                phone,
                sourceId,
                sourceName ?: "",
                hbLen,
                SobeyLiveType.getLiveType(contentType)
            )
        }
    }

    /**
     * @param sourceId
     * @param sourceName
     * @param timeLength 秒
     * @param type       默认1
     */
    public fun trackPage(
        sourceId: String,
        sourceName: String,
        timeLength: Int = 0,
        type: Int = 1,
        isHome: Boolean = false
    ) {
        if (isPrepared()) {
            val phone: String = UserSaved.getPhone()
            // A page is reported when at least one of id or name is non-empty. An activity with no
            // jumpId but a title still counts, while a fragment with neither is dropped. The
            // trailing arguments are the type, 1 or 0 for home, and the fixed string 1.
            if (sourceId.isNotEmpty() || sourceName.isNotEmpty())
                Statistics2MainInit.pageInfoVisit(
                    phone,
                    sourceId,
                    sourceName,
                    timeLength,
                    type,
                    if (isHome) 1 else 0,
                    "1"
                )
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        // Clears only the background marker, so the next onStart reports nothing. The registered
        // callbacks, observer and status listener stay in place.
        mPageBackgroundTime = 0L
        isPageBackground = false
    }
}
