/*
 * Shared helpers for subclasses that render a service page: they fill the recently-used record
 * list, the top weather panel and the title-bar temperature from a WeatherLiveModel, and set up
 * the header stretching. Each weather piece shows or hides according to its own ServiceHelper
 * switch, while text colours and the location icon come from SkinTheme. Subclasses read the
 * weather stream through weatherObservable and call requestLocation, which starts a location
 * request only when permission is missing and at least one weather switch is on.
 */
package com.welmenia.media.service.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.jeremyliao.liveeventbus.core.Observable
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.setShadow
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.model.WeatherLiveModel
import com.welmenia.media.service.R
import com.welmenia.media.service.databinding.ServiceIncludeTopWeatherBinding
import com.welmenia.media.service.databinding.ServiceIncludeUseRecordBinding
import com.welmenia.media.service.ui.adapter.RecordAdapter
import com.welmenia.media.service.utils.ServiceHelper
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.RefreshLayoutMediator
import com.welmenia.media.widget.scrollview.JudgeNestedScrollView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class BaseStyleFragment : BaseLazyFragment {

    /**
     * Resolved from the LocationManager singleton on first access, so the stream is not touched
     * until a subclass reads it.
     */
    protected val weatherObservable: Observable<WeatherLiveModel> by lazy {
        LocationManager.instance.liveWeather
    }

    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * One adapter per fragment instance; each showRecordList call attaches it to the recycler
     * again and replaces its list.
     */
    protected val mRecordAdapter by lazy { RecordAdapter() }


    protected fun showRecordList(binding: ServiceIncludeUseRecordBinding) {
        val data = ServiceHelper.getServiceRecord()
        val recordEnable = ServiceHelper.isRecentlyUseEnable()
        // The block is hidden when the recently-used switch is off or there are no records, yet
        // the list below is still bound in that case.
        binding.root.isVisible = recordEnable && !(data.isNullOrEmpty())
        binding.root.setShadow(16f, 0.2f)
        binding.recordTitle.setTypeface(binding.recordTitle.typeface, Typeface.BOLD)
        binding.recordRecyclerView.divider {
            setDivider(8, true)
            endVisible = true
        }
        binding.recordRecyclerView.adapter = mRecordAdapter
        mRecordAdapter.submitList(data)
        // Every call installs a fresh debounced listener; the item looked up by position may be
        // null, and then every jump argument passed to startDetails is null.
        mRecordAdapter.setOnDebouncedItemClick { _, _, position ->
            val item = mRecordAdapter.getItem(position)
            startDetails(
                context = requireContext(),
                jumpType = item?.jumpType,
                jumpContentType = item?.jumpContentType,
                jumpId = item?.jumpId,
                jumpUrl = item?.jumpUrl,
                jumpTitle = item?.name
            )
        }
    }

    protected fun showTopWeather(model: WeatherLiveModel?, binding: ServiceIncludeTopWeatherBinding) {
        val fontColor = SkinTheme.serviceFontColor()
        binding.tvDegree.setTextColor(fontColor)
        binding.tvUnit.setTextColor(fontColor)
        binding.tvWeather.setTextColor(fontColor)
        binding.tvLocation.setTextColor(fontColor)
        binding.tvWeatherInfo.setTextColor(fontColor)
        binding.locationIcon.setImageResource(
            if (SkinTheme.isServiceBackgroundDarkMode()) {
                R.mipmap.icon_com_position_facet_black_24
            } else {
                R.mipmap.icon_com_position_white_24
            }
        )
        // Temperature uses INVISIBLE, so its space stays reserved, while the wind and humidity
        // line below uses GONE and collapses.
        if (ServiceHelper.isWeatherTemperatureEnable()) {
            binding.weatherRoot.visibility = View.VISIBLE
            // A missing temperature shows "-", but the weather text is set as-is and may be null.
            binding.tvDegree.text = model?.temperature ?: "-"
            binding.tvWeather.text = model?.weather
        } else {
            binding.weatherRoot.visibility = View.INVISIBLE
        }
        val windDirection = model?.windDirection ?: "-"
        val windPower = model?.windPower ?: "-"
        val humidity = model?.humidity ?: "-"
        if (ServiceHelper.isWindHumidityEnable()) {
            binding.tvWeatherInfo.visibility = View.VISIBLE
            // The arguments are direction, power and humidity in that order, and each one falls
            // back to "-" when the model or its field is null.
            binding.tvWeatherInfo.text = String.format(
                R.string.service_str_weather_detail.toText(),
                windDirection,
                windPower,
                humidity
            )
        } else {
            binding.tvWeatherInfo.visibility = View.GONE
        }
        // This block runs after the wind/humidity one and decides the visibility of locationRoot:
        // the row shows when either switch is enabled, and each text shows only under its own switch.
        if (ServiceHelper.isGeoLocationEnable()) {
            binding.locationRoot.visibility = View.VISIBLE
            binding.tvLocation.isVisible = true
            binding.locationIcon.isVisible = true
            val city = model?.city ?: "-"
            val district = model?.district ?: "-"
            // Each part falls back on its own, so a known city "A" with a null district shows
            // "A--".
            binding.tvLocation.text = "${city}-${district}"
        } else {
            binding.locationRoot.isVisible = ServiceHelper.isWindHumidityEnable()
            binding.tvLocation.isVisible = false
            binding.locationIcon.isVisible = false
        }
    }

    /**
     * The title shows only when the temperature switch is on and the temperature is non-empty;
     * otherwise it turns INVISIBLE and keeps its layout space.
     */
    protected fun showTitleBarWeather(model: WeatherLiveModel?, titleView: TextView) {
        if (ServiceHelper.isWeatherTemperatureEnable()) {
            val temperature = model?.temperature
            if (temperature.isNullOrEmpty()) {
                titleView.isInvisible = true
            } else {
                titleView.isVisible = true
                val value = String.format(
                    R.string.service_str_weather_temperature.toText(),
                    model?.temperature,
                    model?.weather
                )
                titleView.text = value
            }
        } else {
            titleView.isInvisible = true
        }
    }

    protected fun setTheme(
        origin: Int,
        headerImageView: ImageView,
        refreshLayout: SmartRefreshLayout,
        scrollView: JudgeNestedScrollView,
        toolbar: View,
        titleView: View
    ) {
        // White is handed to the mediator as its colour argument.
        val color = R.color.white.toColorInt()
        // Toolbar and title only take part in the stretching when opened from the service tab (origin 1)
        RefreshLayoutMediator(
            refreshLayout,
            scrollView,
            headerImageView,
            if (origin == 1) toolbar else null,
            if (origin == 1) titleView else null,
            color
        ).stretching()
        // After the mediator is set up, the title starts fully transparent and the toolbar has no
        // background.
        titleView.alpha = 0f
        toolbar.setBackgroundColor(Color.TRANSPARENT)
    }

    protected fun requestLocation(fragment: Fragment) {
        // Only an explicit false triggers a request; a null result from isGrantedLocation skips
        // it.
        if (LocationManager.instance.isGrantedLocation() == false) {
            val needRequestLocation =
                ServiceHelper.isWeatherTemperatureEnable() ||
                        ServiceHelper.isWindHumidityEnable() ||
                        ServiceHelper.isGeoLocationEnable()
            // With every weather switch off, nothing on the page needs a location, so no request
            // is made.
            if (needRequestLocation) {
                LocationManager.instance.startLocation(fragment)
            }
        }
    }

    override fun init() {
    }
}
