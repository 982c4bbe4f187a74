/*
 * Maps weather description strings to tinted drawable icons and decides whether the current local
 * time counts as day. getWeatherIcon picks a mipmap by exact string match, then tints it for dark
 * or light use. isDay reads the current hour from Calendar and picks its branch by the system's 12
 * or 24 hour setting.
 */
package com.welmenia.media.style.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.format.DateFormat
import com.blankj.utilcode.util.Utils
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.style.R
import java.util.Calendar

object WeatherUtils {

    fun getWeatherIcon(isDark: Boolean, weather: String? = null): Drawable? {
        // Whole strings are compared exactly, so compound ranges such as "小雨-中雨" need their own
        // entries. Null, the default, and any unlisted text all fall to weather_nothing.
        return when (weather) {
            "暴雨-大暴雨"    -> R.mipmap.weather_a24.toDrawable()
            "中雨-大雨"     -> R.mipmap.weather_a22.toDrawable()
            "中雪-大雪"     -> R.mipmap.weather_a27.toDrawable()
            "大暴雨-特大暴雨" -> R.mipmap.weather_a25.toDrawable()
            "雷阵雨并伴有冰雹" -> R.mipmap.weather_a5.toDrawable()
            "晴"          -> R.mipmap.weather_a0.toDrawable()
            "阴"          -> R.mipmap.weather_a2.toDrawable()
            "雾"          -> R.mipmap.weather_a18.toDrawable()
            "霾"          -> R.mipmap.weather_a36.toDrawable()
            "飑"          -> R.mipmap.weather_a32.toDrawable()
            "中雨"         -> R.mipmap.weather_a8.toDrawable()
            "中雪"         -> R.mipmap.weather_a15.toDrawable()
            "冻雨"         -> R.mipmap.weather_a19.toDrawable()
            "多云"         -> R.mipmap.weather_a1.toDrawable()
            "大雨"         -> R.mipmap.weather_a9.toDrawable()
            "大雪"         -> R.mipmap.weather_a16.toDrawable()
            "小雨"         -> R.mipmap.weather_a7.toDrawable()
            "小雪"         -> R.mipmap.weather_a14.toDrawable()
            "扬沙"         -> R.mipmap.weather_a30.toDrawable()
            "暴雨"         -> R.mipmap.weather_a10.toDrawable()
            "暴雪"         -> R.mipmap.weather_a17.toDrawable()
            "浮尘"         -> R.mipmap.weather_a29.toDrawable()
            "轻霾"         -> R.mipmap.weather_a35.toDrawable()
            "阵雨"         -> R.mipmap.weather_a3.toDrawable()
            "阵雪"         -> R.mipmap.weather_a13.toDrawable()
            "大暴雨"        -> R.mipmap.weather_a11.toDrawable()
            "沙尘暴"        -> R.mipmap.weather_a20.toDrawable()
            "雨夹雪"        -> R.mipmap.weather_a6.toDrawable()
            "雷阵雨"        -> R.mipmap.weather_a4.toDrawable()
            "龙卷风"        -> R.mipmap.weather_a33.toDrawable()
            "强沙尘暴"       -> R.mipmap.weather_a31.toDrawable()
            "大雨-暴雨"     -> R.mipmap.weather_a23.toDrawable()
            "大雪-暴雪"     -> R.mipmap.weather_a28.toDrawable()
            "弱高吹雪"      -> R.mipmap.weather_a34.toDrawable()
            "特大暴雨"      -> R.mipmap.weather_a12.toDrawable()
            "小雨-中雨"      -> R.mipmap.weather_a21.toDrawable()
            "小雪-中雪"      -> R.mipmap.weather_a26.toDrawable()
            else          -> R.mipmap.weather_nothing.toDrawable()
        }?.also {
            // The tint runs after the when, so every icon, weather_nothing included, gets the same
            // colour treatment. A null drawable skips it.
            if (isDark) {
                it.setTint(Color.parseColor("#333333"))
            } else {
                it.setTint(Color.parseColor("#FFFFFF"))
            }
        }
    }


    /**
     * 白天 or 夜晚
     * */
    fun isDay(): Boolean {
        // Both branches accept the same span, 6:00 through 17:59, so the result does not depend on
        // the clock setting; for example, 18:00 is night in both.
        return if (get24HourMode()) {
            val timePoint = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            // 0-24小时模式下，定义6点到18点为白天，其余为夜晚
            timePoint in 6..17
        } else {
            val calendar = Calendar.getInstance()
            // 时间点，小时数
            val timePoint = calendar.get(Calendar.HOUR)
            // 上下午 ap值
            val ap = calendar.get(Calendar.AM_PM) // 0: AM, 1: PM
            // 上午6点之后或下午6点之前为白天
            return if (ap == Calendar.AM) {
                // Calendar.HOUR runs 0 to 11, so AM hours 6 to 11 pass here.
                timePoint >= 6
            } else {
                // Noon reads as HOUR 0 with PM, so 12:00 to 17:59 pass. For example, 3 PM gives 3
                // and returns true, while 6 PM gives 6 and returns false.
                timePoint < 6
            }
        }
    }

    /**
     * This is read on every isDay call, so a change to the system clock format applies at the next
     * check.
     */
    private fun get24HourMode() = DateFormat.is24HourFormat(Utils.getApp().applicationContext)

}
