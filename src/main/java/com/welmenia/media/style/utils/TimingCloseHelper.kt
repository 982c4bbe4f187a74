/*
 * Shows a bottom-sheet list of sleep-timer choices and, when one is picked, schedules an exact
 * alarm that pauses music after that many minutes. One shared instance holds the option list and
 * the current alarm listener, so the selected item and any pending alarm carry over between
 * dialogs. An item click marks the selection, refreshes the rows, schedules or clears the alarm,
 * and closes the sheet. When the alarm fires, it pauses playback and moves the selection back to
 * the first, "close" entry.
 */
package com.welmenia.media.style.utils

import android.app.AlarmManager
import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogTimingCloseBinding
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.music.MusicPlayerManager

/**
 * 定时关闭
 */
class TimingCloseHelper private constructor() {


    /**
     * 单例模式
     */
    companion object {
        /**
         * Volatile plus the second null check inside synchronized ensure only one instance is
         * created when threads race on the first call.
         */
        @Volatile
        private var instance: TimingCloseHelper? = null

        @JvmStatic
        fun getInstance(): TimingCloseHelper = instance ?: synchronized(this) {
            instance ?: TimingCloseHelper().also { instance = it }
        }
    }


    // 定时关闭监听
    private var listener: AlarmManager.OnAlarmListener? = null


    /**
     * Time values are minutes. Index 0 with time 0 means off and starts selected. The labels are
     * resolved once, when the instance is built.
     */
    private val timeList = arrayListOf(
        // 关闭
        TimeBean(0, toText(R.string.str_timer_close), true),
        // 10分钟
        TimeBean(10, toText(R.string.str_timer_10_mins), false),
        // 20分钟
        TimeBean(20, toText(R.string.str_timer_20_mins), false),
        // 30分钟
        TimeBean(30, toText(R.string.str_timer_30_mins), false),
        // 60分钟
        TimeBean(60, toText(R.string.str_timer_60_mins), false),
        // 90分钟
        TimeBean(90, toText(R.string.str_timer_90_mins), false),
    )


    /**
     * 显示定时关闭弹窗
     */
    fun showDialog(activity: FragmentActivity) {
        XPopup.Builder(activity)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(object : BottomPopupView(activity) {
                override fun getImplLayoutId(): Int = R.layout.dialog_timing_close

                override fun onCreate() {
                    super.onCreate()
                    val binding = DialogTimingCloseBinding.bind(popupImplView)
                    binding.tvTitle.text = toText(R.string.str_timing)
                    binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
                    binding.ivClose.throttleClick {
                        dismiss()
                    }
                    val adapter = object : BaseQuickAdapter<TimeBean, BaseViewHolder>(R.layout.item_timing_close) {
                        override fun convert(holder: BaseViewHolder, item: TimeBean) {
                            holder.setText(R.id.tv_title, item.timeString)
                            holder.itemView.isSelected = item.selected
                        }
                    }
                    // i is the adapter position, which matches the timeList index because this
                    // same list is passed to setList.
                    adapter.setOnItemClickListener { _, view, i ->
                        val item = adapter.getItemOrNull(i)
                        setSelectedPosition(i)
                        // Every row is refreshed so that the previously selected row loses its
                        // selected state too.
                        adapter.notifyItemRangeChanged(0, timeList.size)
                        // 设置定时关闭
                        setTimer(activity, item?.time)
                        dismiss()
                    }
                    binding.recyclerView.divider {
                        setDrawable(R.drawable.divider_line_bg)
                        setEndVisible(true)
                    }
                    binding.recyclerView.adapter = adapter
                    adapter.setList(timeList)
                }
            }).show()
    }

    /**
     * 设置定时关闭
     */
    private fun setTimer(context: Context, time: Int?) {
        // A null time, from a missing item, leaves the current alarm untouched.
        if (time == null) return
        // For example, 10 minutes gives 600000 ms.
        val delayTime = time * 60 * 1000L // 延迟的毫秒数
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // 取消任务
        listener?.let { alarmManager.cancel(it) }
        // 任务监听
        listener = AlarmManager.OnAlarmListener {
            if (MusicPlayerManager.isPlaying()) {
                MusicPlayerManager.pauseMusic()
            }
            // Resetting to index 0 makes the next dialog show the timer as off.
            setSelectedPosition(0)
        }
        // For 0, the earlier alarm has already been cancelled above and nothing new is scheduled,
        // which turns the timer off.
        if (time != 0) {
            // ELAPSED_REALTIME_WAKEUP counts from boot, including deep sleep, and wakes the
            // device. With a null handler the callback runs on the main looper.
            alarmManager.setExact(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                (SystemClock.elapsedRealtime() + delayTime),
                "timer",
                listener!!,
                null
            )
        }
    }

    /**
     * 设置选中项
     */
    fun setSelectedPosition(position: Int) {
        timeList.forEachIndexed { index, timeBean ->
            timeBean.selected = index == position
        }
    }
}
