/*
 * Gets the device's location through the AMap location SDK, then looks up live weather and a
 * one-day forecast for the located district. A caller starts with startLocation from an activity
 * or fragment. That call sets privacy consent, asks for the "location" permission, creates a
 * single-shot client, and either reuses the last known fix or requests a new one. Every fix goes
 * through handleLocation, which saves a LocationModel, notifies the listener, reports coordinates
 * to statistics and starts two asynchronous weather queries. Both weather callbacks fill the same
 * shared WeatherLiveModel, save it and post it under the key that liveWeather or
 * getForecastWeather exposes.
 */
package com.welmenia.media.style.utils.location

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import com.welmenia.media.model.LocationModel
import com.welmenia.media.model.WeatherLiveModel
import com.welmenia.media.permission.isGrantedPermission
import com.welmenia.media.permission.requestPermission
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.statistics.kjsc.KjscAttr
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.utils.AppMetaDataUtils

/**
 * 定位管理
 */
class LocationManager : AMapLocationListener, WeatherSearch.OnWeatherSearchListener {

    companion object {
        @JvmStatic
        fun getInstance() = sInstance ?: synchronized(this) {
            sInstance ?: LocationManager().also { sInstance = it }
        }

        /**
         * The JvmName makes Java callers see this getter as instance() rather than getInstance(),
         * which would clash with the method above.
         */
        val instance: LocationManager @JvmName("instance") get() = getInstance()

        @Volatile
        private var sInstance: LocationManager? = null
    }

    /**
     * Created lazily by initLocationClient and nulled by stopLocation, so the next start after a
     * stop builds a fresh client.
     */
    private var mLocationClient: AMapLocationClient? = null

    //定位回调接口
    private var mLocationChangeListener: LocationChangeListener? = null

    //天气信息
    private var mWeatherLiveModel: WeatherLiveModel? = null

    /**
     * 隐私政策
     */
    fun updatePrivacy(context: Context) {
        // Consent is set for both the location SDK and the search SDK before this class creates
        // any AMapLocationClient or WeatherSearch.
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)

        ServiceSettings.updatePrivacyShow(context, true, true)
        ServiceSettings.updatePrivacyAgree(context, true)
    }

    /**
     * 校验是否已授权定位权限
     */
    fun isGrantedLocation(): Boolean {
        return "location".isGrantedPermission()
    }

    /**
     * 地图Key是否配置
     */
    private fun isEnable(): Boolean {
        // With an empty map key, both startLocation overloads return at once and leave stored
        // location and weather untouched.
        return AppMetaDataUtils.mapAppKey.isNotEmpty()
    }

    /**
     * 开始定位 fragmentActivity
     */
    fun startLocation(activity: FragmentActivity) {
        if (!isEnable()) {
            return
        }
        // A fresh model for each start, so weather fields from an earlier run do not carry into
        // this run's callbacks.
        mWeatherLiveModel = WeatherLiveModel()
        updatePrivacy(activity)
        activity.requestPermission("location") {
            onGranted {
                initLocationClient(activity)
                // A cached fix is handled at once and no request is made; otherwise a one-shot
                // request runs and its result arrives in onLocationChanged.
                val location = mLocationClient?.lastKnownLocation
                if (mLocationClient != null && location != null) {
                    handleLocation(location)
                } else {
                    mLocationClient?.startLocation()
                }
            }
            onDenied {
                // Denial overwrites any stored weather and location with empty models.
                MMKVAppSettings.setWeather(WeatherLiveModel())
                MMKVAppSettings.setLocation(LocationModel())
            }
        }
    }

    /**
     * 开始定位Fragment
     */
    fun startLocation(fragment: Fragment) {
        if (!isEnable()) {
            return
        }
        // requireContext throws if the fragment is not attached, so this overload must be called
        // while it is.
        val requireContext = fragment.requireContext()
        mWeatherLiveModel = WeatherLiveModel()
        updatePrivacy(requireContext)
        fragment.requestPermission("location") {
            onGranted {
                initLocationClient(requireContext)
                val location = mLocationClient?.lastKnownLocation
                if (mLocationClient != null && location != null) {
                    handleLocation(location)
                } else {
                    mLocationClient?.startLocation()
                }
            }
            onDenied {
                MMKVAppSettings.setWeather(WeatherLiveModel())
                MMKVAppSettings.setLocation(LocationModel())
            }
        }
    }

    /**
     * 初始化定位客户端
     */
    private fun initLocationClient(context: Context) {
        // Options and the listener are set only when the client is created; later starts reuse the
        // client as it is.
        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(context)
            mLocationClient?.setLocationListener(this)

            val option = AMapLocationClientOption()
            // Once mode makes each startLocation call return a single fix instead of repeated
            // updates.
            option.isOnceLocation = true
            option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            option.interval = 10000
            mLocationClient?.setLocationOption(option)
            mLocationClient?.disableBackgroundLocation(true)
        }
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        // The client is stopped, destroyed and nulled, so initLocationClient must build a new one
        // before the next request.
        if (mLocationClient != null) {
            mLocationClient?.stopLocation()
            mLocationClient?.onDestroy()
            mLocationClient = null
        }
    }

    /**
     * A fresh fix follows the same path as a cached one from startLocation.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        handleLocation(location)
    }

    /**
     * 处理定位结果
     */
    private fun handleLocation(location: AMapLocation?) {
        // Success needs a non-null result with LOCATION_SUCCESS; any other case, including null,
        // replaces stored data with empty models.
        if (location != null
            && location.errorCode == AMapLocation.LOCATION_SUCCESS
        ) {
            //定位成功
            MMKVAppSettings.setLocation(
                LocationModel(
                    location.province,
                    location.city,
                    location.district,
                    location.cityCode,
                    location.adCode,
                    location.street,
                    location.latitude,
                    location.longitude
                )
            )
            // The listener runs after the location has been saved, so it can read the new stored
            // model.
            mLocationChangeListener?.onLocationChange(location)
            mWeatherLiveModel?.province = location.province
            mWeatherLiveModel?.city = location.city
            mWeatherLiveModel?.district = location.district
            // The place fields are set before the query starts, so whichever weather callback
            // saves first already carries province, city and district.
            requestWeather(location.district)
            KjscStatisticsManager.getInstance().trackUserUpdate(
                KjscAttr.Location(
                    location.longitude,
                    location.latitude
                )
            )
        } else {
            MMKVAppSettings.setWeather(WeatherLiveModel())
            MMKVAppSettings.setLocation(LocationModel())
        }
    }

    /**
     * 查询天气实况和天气预报
     */
    private fun requestWeather(district: String) {
        // Two separate searches share this listener and may return in either order. Each writes
        // into mWeatherLiveModel, so the later one saves and posts a model holding both live and
        // forecast fields.
        var weatherSearch = WeatherSearch(Utils.getApp().applicationContext)
        weatherSearch.setOnWeatherSearchListener(this)
        weatherSearch.query = WeatherSearchQuery(district, WeatherSearchQuery.WEATHER_TYPE_LIVE)
        weatherSearch.searchWeatherAsyn()

        weatherSearch = WeatherSearch(Utils.getApp().applicationContext)
        weatherSearch.setOnWeatherSearchListener(this)
        weatherSearch.query = WeatherSearchQuery(district, WeatherSearchQuery.WEATHER_TYPE_FORECAST)
        weatherSearch.searchWeatherAsyn()
    }

    override fun onWeatherLiveSearched(weatherLiveResult: LocalWeatherLiveResult?, code: Int) {
        // Nothing is saved unless the code is success and the live weather text is non-empty.
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            if (weatherLiveResult != null) {
                weatherLiveResult.liveResult?.let {
                    if (it.weather.isNotEmpty()) {
                        mWeatherLiveModel?.humidity = it.humidity
                        mWeatherLiveModel?.temperature = it.temperature
                        mWeatherLiveModel?.weather = it.weather
                        mWeatherLiveModel?.windDirection = it.windDirection
                        mWeatherLiveModel?.windPower = it.windPower

                        mWeatherLiveModel?.let {
                            MMKVAppSettings.setWeather(it)
                            LiveEventBus.get("event_key_weather", WeatherLiveModel::class.java).post(it)
                        }
                    }
                }
            }
        }
    }

    override fun onWeatherForecastSearched(forecast: LocalWeatherForecastResult?, code: Int) {
        // Unlike the live callback, the result code is not checked here. Only the first forecast
        // day is used, and an empty list makes getOrNull return null, so nothing is saved.
        if (forecast != null) {
            forecast.forecastResult?.let {
                it.weatherForecast?.getOrNull(0)?.let { day ->
                    mWeatherLiveModel?.nightTemp = day.nightTemp
                    mWeatherLiveModel?.dayTemp = day.dayTemp
                    mWeatherLiveModel?.dayWeather = day.dayWeather
                    mWeatherLiveModel?.nightWeather = day.nightWeather

                    mWeatherLiveModel?.let {
                        MMKVAppSettings.setWeather(it)
                        LiveEventBus.get("event_key_forecast", WeatherLiveModel::class.java).post(it)
                    }
                }
            }
        }
    }

    /**
     * 实时天气监听实例
     */
    val liveWeather: Observable<WeatherLiveModel> get() {
        // Same key and type as the post in onWeatherLiveSearched, so observers of this receive
        // those updates.
        return LiveEventBus.get("event_key_weather", WeatherLiveModel::class.java)
    }

    /**
     * 天预报天气监听实例
     */
    fun getForecastWeather(): Observable<WeatherLiveModel> {
        // Same key and type as the post in onWeatherForecastSearched, so observers of this receive
        // those updates.
        return LiveEventBus.get("event_key_forecast", WeatherLiveModel::class.java)
    }

    /**
     * 定位信息变化监听
     */
    fun setLocationChangeListener(listener: LocationChangeListener) {
        // Only one listener is kept; a new call replaces the previous listener.
        this.mLocationChangeListener = listener
    }

}
