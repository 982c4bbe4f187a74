/*
 * Keeps app-wide settings in the MMKV store "qx_tenant.mmkv" as a singleton. Each property reads
 * and writes through an MMKV delegate with its stated default. Parcelable models are stored per
 * class.
 */
package com.welmenia.media.persistence

import com.welmenia.media.extensions.IMMKVOwner
import com.welmenia.media.extensions.MMKVOwner
import com.welmenia.media.extensions.MMKVParcelableProperty
import com.welmenia.media.extensions.mmkvBool
import com.welmenia.media.extensions.mmkvFloat
import com.welmenia.media.extensions.mmkvInt
import com.welmenia.media.extensions.mmkvString
import com.welmenia.media.model.LocationModel
import com.welmenia.media.model.WeatherLiveModel

/**
 * 项目全局公共数据存放位置
 */
object MMKVAppSettings : IMMKVOwner by MMKVOwner(mmapID = "qx_tenant.mmkv") {


    /**
     * 租户
     */
    var tenant by mmkvString()

    /**
     * 用户缓存部分
     */
    var isInitialInstall by mmkvBool(true)
    /**
     * Defaults to false until set.
     */
    var isAgreement by mmkvBool(false)

    var guideState by mmkvBool(false)

    /**
     * Stored as a WeatherLiveModel parcelable, and it can be null, as setWeather shows.
     */
    var weather by MMKVParcelableProperty(WeatherLiveModel::class.java)

    var location by MMKVParcelableProperty(LocationModel::class.java)

    /**
     * 缓存adCode
     */
    var adCode by mmkvString()

    /**
     * 保存切换字体状态 默认字体=1
     */
    var fontType by mmkvInt(1)

    /**
     * 视频自动后台播放默认不开启
     */
    var isAutoBackgroundPlay by mmkvBool(false)

    /**
     * Defaults to false.
     */
    var isPromote by mmkvBool(false)

    /**
     * user set font status.
     */
    var isUserSetFont by mmkvBool(false)

    /**
     * tenant switched or not.
     */
    var isSwitchTenant by mmkvBool(false)

    /**
     * 字体调节倍数
     */
    var privateFontScale by mmkvFloat(1f)

    /**
     * Defaults to false.
     */
    var launchSoundStatus by mmkvBool(false)

    /**
     * 本地缓存的用户标签值
     */
    var localUserTags by mmkvString()


    // Accessor forms that callers use beside the properties.
    @JvmName("launchSoundStatusOf") fun getLaunchSoundStatus() = launchSoundStatus
    /**
     * The JvmName is required: the property already compiles to getLaunchSoundStatus and
     * setLaunchSoundStatus, so these functions would otherwise clash on the JVM.
     */
    @JvmName("launchSoundStatusTo") fun setLaunchSoundStatus(value: Boolean) { launchSoundStatus = value }
    @JvmName("weatherOf") fun getWeather() = weather
    @JvmName("weatherTo") fun setWeather(value: WeatherLiveModel?) { weather = value }
    /**
     * Location gets only a setter form, while reads go through the property itself.
     */
    @JvmName("locationTo") fun setLocation(value: LocationModel?) { location = value }
}
