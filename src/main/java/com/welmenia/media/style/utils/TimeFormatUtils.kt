/*
 * Turns server timestamps in "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" form into display text:
 * relative labels (just now, minutes or hours ago, yesterday, a few days ago), plain dates and
 * weekday names. Each public method parses its input with TimeUtils and measures it against the
 * current clock. It then picks either a localized string through toText or a pattern from the
 * constants here. The private helpers weeOfToday, getOffsetDate and date2long compute the
 * local-midnight boundaries that the day-based branches compare against. Null or empty input gives
 * an empty string in every public method.
 */
package com.welmenia.media.style.utils

import android.text.format.DateUtils
import com.blankj.utilcode.util.TimeUtils
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import java.util.Calendar

/**
 * 时间格式化
 */
object TimeFormatUtils {
    /**
     * 日期格式
     */
    private const val FORMAT_DATE = "yyyy年 MM月dd日 HH:mm"

    /**
     * 时分秒_年月日
     */
    private const val FORMAT_DATE1 = "HH时mm分ss秒_yyyy-MM-dd"

    /**
     * 日期格式
     */
    private const val FORMAT_DATE2 = "yyyy-MM-dd"

    /**
     * 日期格式
     */
    private const val FORMAT_DATE3 = "yyMMdd"

    /**
     * 日期格式
     */
    private const val FORMAT_DATE4 = "HH:mm"

    /**
     * 日期格式
     */
    private const val FORMAT_DATE5 = "yyyy年 MM月dd日 "

    /**
     * 日期格式
     */
    private const val FORMAT_DATE6 = "yyyy年MM月dd日"

    /**
     * 日期格式
     */
    private const val FORMAT_DATE7 = "MM-dd"

    /**
     * 日期格式
     */
    private const val FORMAT_DATE8 = "yyyy"

    /**
     * 日期格式
     */
    private const val FORMAT_DATE9 = "yyyy/MM/dd"

    /**
     * 日期格式
     */
    private const val FORMAT_DATE10 = "yyyy-MM-dd HH:mm:ss"

    /**
     * 日期格式
     */
    private const val FORMAT_DATE11 = "MM月dd日"

    /**
     * 日期格式
     */
    private const val FORMAT_DATE12 = "yyyyMMdd"

    /**
     * 格式化时间显示（日期 时间）
     */
    private const val FORMAT_DATE13 = "MM月dd日 hh:mm"

    /**
     * 日期格式
     */
    private const val FORMAT_DATE14 = "yyyy年  MM月dd日  HH时mm分"

    /**
     * 日期格式
     */
    private const val FORMAT_DATE15 = "MM-dd HH:mm:ss"

    /**
     * 日期格式
     */
    private const val FORMAT_DATE16 = "yyyy-MM-dd HH:mm"

    /**
     * 日期格式
     */
    private const val FORMAT_DATE17 = "MM-dd HH:mm"

    /**
     * 一天的毫秒数
     */
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    /**
     * 一分钟的毫秒数
     */
    private const val MINUTE_MILLIS = 60 * 1000L

    /**
     * item格式化时间显示
     */
    fun formatTime(time: String?, isOneMinute: Boolean = false): String? {
        // Null or empty input returns an empty string, even though the return type also allows
        // null.
        if (time.isNullOrEmpty()) return ""
        val date = TimeUtils.string2Millis(time, FORMAT_DATE10)
        // Whole seconds elapsed since the parsed time, floored; this local shadows the parameter
        // name. A future time gives a negative count, which lands in the first branch.
        val time = Math.floor(((TimeUtils.getNowMills() - date) / 1000.0)).toInt()


        if (DateUtils.isToday(date)) {
            // With isOneMinute the "just now" window is under 60 s; without it, under 5 minutes.
            // For example, 150 s ago gives "2" plus the minutes-ago text here, but the just-now
            // text in the other branch.
            return if (isOneMinute) {
                when {
                    time < 60 -> {
                        toText(R.string.txt_just)
                    }

                    // Whole minutes come from integer division, so 3599 s shows 59.
                    60 <= time && time < 60 * 60 -> {
                        (time / 60).toString() + toText(R.string.txt_minute_before)
                    }

                    // Hours are floored, so 7300 s shows 2.
                    60 * 60 <= time && time < 24 * 60 * 60 -> {
                        "${Math.floor(time / 3600.0).toInt()}${toText(R.string.txt_hour_before)}"
                    }

                    else -> {
                        // Reached only when the elapsed count is 86400 s or more; the caller then
                        // receives null.
                        null
                    }
                }
            } else {
                when {
                    time < 5 * 60 -> {
                        toText(R.string.txt_just)
                    }

                    5 * 60 <= time && time < 60 * 60 -> {
                        (time / 60).toString() + toText(R.string.txt_minute_before)
                    }

                    60 * 60 <= time && time < 24 * 60 * 60 -> {
                        "${Math.floor(time / 3600.0).toInt()}${toText(R.string.txt_hour_before)}"
                    }

                    else -> {
                        null
                    }
                }
            }

        } else {
            // 判断是否昨天之前
            return when {
                // Each bound is local midnight of the day N days back, checked from nearest to
                // farthest, so the first match picks the label. Only yesterday and the day before
                // also append HH:mm.
                date >= getOffsetDate(-1) -> {
                    toText(R.string.txt_yesterday) + TimeUtils.millis2String(date, FORMAT_DATE4)
                }

                date >= getOffsetDate(-2) -> {
                    toText(R.string.txt_yesterday_before) + TimeUtils.millis2String(date, FORMAT_DATE4)
                }

                date >= getOffsetDate(-3) -> {
                    toText(R.string.txt_three_day_before)
                }

                date >= getOffsetDate(-4) -> {
                    toText(R.string.txt_four_day_before)
                }

                date >= getOffsetDate(-5) -> {
                    toText(R.string.txt_five_day_before)
                }

                date >= getOffsetDate(-6) -> {
                    toText(R.string.txt_six_day_before)
                }

                else -> {
                    // Anything before midnight six days ago falls back to a plain yyyy-MM-dd date.
                    TimeUtils.millis2String(date, FORMAT_DATE2)
                }
            }
        }
    }

    /**
     * Uses the same elapsed-time rules as formatTime for anything under an hour. Any older time,
     * today or not, is shown as yyyy-MM-dd, so the result is never null.
     */
    fun formatTimeSimple(time: String?, isOneMinute: Boolean = false): String {
        if (time.isNullOrEmpty()) return ""
        val date = TimeUtils.string2Millis(time, FORMAT_DATE10)
        val time = Math.floor(((TimeUtils.getNowMills() - date) / 1000.0)).toInt()
        if (DateUtils.isToday(date)) {
            return if (isOneMinute) {
                when {
                    time < 60 -> {
                        toText(R.string.txt_just)
                    }

                    60 <= time && time < 60 * 60 -> {
                        (time / 60).toString() + toText(R.string.txt_minute_before)
                    }

                    else -> {
                        TimeUtils.millis2String(date, FORMAT_DATE2)
                    }
                }
            } else {
                when {
                    time < 5 * 60 -> {
                        toText(R.string.txt_just)
                    }

                    5 * 60 <= time && time < 60 * 60 -> {
                        (time / 60).toString() + toText(R.string.txt_minute_before)
                    }

                    else -> {
                        TimeUtils.millis2String(date, FORMAT_DATE2)
                    }
                }
            }
        } else {
            return TimeUtils.millis2String(date, FORMAT_DATE2)
        }
    }

    /**
     * Drops the clock part: a "yyyy-MM-dd HH:mm:ss" string comes back as just its yyyy-MM-dd date.
     */
    fun formatTimeTibetan(time: String?): String {
        if (time.isNullOrEmpty()) return ""
        val date = TimeUtils.string2Millis(time, FORMAT_DATE10)
        return TimeUtils.millis2String(date, FORMAT_DATE2)
    }

    /**
     * 获取订阅直播的时间提示文字：今天、昨天、明天、具体日期
     *
     */
    fun getSubscribeLiveTime(time: String?): String {
        if (time.isNullOrEmpty()) return ""
        // 直播时间 yyyy-MM-dd
        val liveTimeMills = TimeUtils.string2Millis(time, FORMAT_DATE2)
        val currentMills = weeOfToday()//获取当天00:00时间
        // A date-only string parses to that day's local midnight, so it can equal today's,
        // yesterday's or tomorrow's midnight exactly. Any other day is shown as MM-dd.
        return when (liveTimeMills) {
            currentMills -> {
                toText(R.string.txt_today)
            }

            currentMills - DAY_MILLIS -> {
                toText(R.string.txt_yesterday)
            }

            currentMills + DAY_MILLIS -> {
                toText(R.string.txt_tomorrow)
            }

            else -> {
                TimeUtils.millis2String(liveTimeMills, FORMAT_DATE7)
            }
        }
    }

    /**
     * 根据日期 获取星期
     */
    fun getWeekByMills(time: String?): String {
        if (time.isNullOrEmpty()) return ""
        var week = ""
        val cal: Calendar = Calendar.getInstance()
        // An unparsable input yields no date, which Calendar.setTime rejects, so it returns early.
        cal.time = TimeUtils.string2Date(time, FORMAT_DATE2) ?: return ""

        // Calendar numbers the days from 1 for Sunday to 7 for Saturday, so 2 maps to Monday and 1
        // maps to Sunday.
        week = when (cal.get(Calendar.DAY_OF_WEEK)) {
            2 -> "星期一"
            3 -> "星期二"
            4 -> "星期三"
            5 -> "星期四"
            6 -> "星期五"
            7 -> "星期六"
            1 -> "星期日"
            else -> ""
        }
        return week
    }

    /**
     * 当天零点的时间戳
     */
    private fun weeOfToday(): Long {
        // A fresh Calendar keeps today's date; zeroing every clock field then gives local
        // midnight.
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }

    /**
     * 获取某天的时间偏移
     */
    private fun getOffsetDate(distanceDay: Int): Long {
        val cal = Calendar.getInstance()
        val date = TimeUtils.getNowDate()
        cal.time = date
        // Calendar is lenient by default, so a negative offset rolls back across month and year
        // ends. For example, the 1st minus 1 becomes the last day of the previous month.
        cal[Calendar.DATE] = cal[Calendar.DATE] + distanceDay
        return date2long(
            cal[Calendar.YEAR], cal[Calendar.MONTH],
            cal[Calendar.DATE]
        )
    }

    /**
     * 获取具体某一天的时间戳
     */
    private fun date2long(year: Int, month: Int, day: Int): Long {
        val c = Calendar.getInstance()
        // set(year, month, day) leaves the current clock fields in place, so the following lines
        // zero them to yield that day's midnight.
        c.set(year, month, day)
        c[Calendar.HOUR_OF_DAY] = 0
        c[Calendar.MINUTE] = 0
        c[Calendar.SECOND] = 0
        c[Calendar.MILLISECOND] = 0
        return c.timeInMillis
    }

}
