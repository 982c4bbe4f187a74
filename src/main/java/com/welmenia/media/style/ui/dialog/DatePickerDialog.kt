/*
 * Shows a bottom sheet of dates held in one shared list and reports the date the user picks.
 * Callers fill the list with setDateList before calling showDialog. The popup binds that list to a
 * DateAdapter and marks the tapped row as the only selected entry. It then passes that row's date
 * to the callback and closes, and shortly after opening it scrolls to the row already marked
 * selected.
 */
package com.welmenia.media.style.ui.dialog

import android.graphics.Typeface
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogTimingCloseBinding
import com.welmenia.media.style.extensions.divider

object DatePickerDialog {

    /**
     * Every dialog shown from this object uses this one list, so selection flags written to its
     * beans stay there until setDateList replaces the contents.
     */
    private val dateList: ArrayList<DateBean> = arrayListOf()

    /**
     * Replaces the whole list rather than appending to it, and returns the object so a call to
     * showDialog can be chained.
     */
    fun setDateList(list: List<DateBean>): DatePickerDialog {
        this.dateList.clear()
        this.dateList += list
        return this
    }

    fun showDialog(activity: FragmentActivity, selectedAction: ((String?) -> Unit)) {
        XPopup.Builder(activity)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .maxHeight(460f.dp2px().toInt())
            .asCustom(object : BottomPopupView(activity) {
                override fun getImplLayoutId(): Int = R.layout.dialog_timing_close
                override fun onCreate() {
                    super.onCreate()
                    val binding = DialogTimingCloseBinding.bind(popupImplView)
                    binding.tvTitle.text = R.string.str_date.toText()
                    binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
                    binding.ivClose.throttleClick {
                        dismiss()
                    }
                    val adapter = DateAdapter(R.layout.item_timing_close).apply {
                        setOnItemClickListener { adapter, view, position ->
                            val bean = getItemOrNull(position)
                            // Writes the selection to the beans first, then refreshes every row
                            // from 0 to the list size so the previously checked row is redrawn as
                            // unchecked.
                            setSelectedPosition(position)
                            notifyItemRangeChanged(0, dateList.size)
                            // Reads the date from dateList by position; an index outside the list
                            // passes null to the callback.
                            selectedAction.invoke(dateList.getOrNull(position)?.date)
                            dismiss()
                        }
                    }
                    binding.recyclerView.apply {
                        divider {
                            setDrawable(R.drawable.divider_line_bg)
                            setEndVisible(true)
                        }
                        setAdapter(adapter)
                    }
                    adapter.setList(dateList)

                    // Scroll to the selected date once the list has been laid out
                    runOnUIThread(50) {
                        val position = dateList.indexOfFirst { it.selected }
                        (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                            position,
                            0
                        )
                    }
                }
            })
            .show()
    }

    /**
     * Sets selected to true only at the given index and to false on every other bean, so at most
     * one entry stays selected; an index outside the list clears them all.
     */
    private fun setSelectedPosition(position: Int) {
        dateList.forEachIndexed { index, dateBean ->
            dateBean.selected = index == position
        }
    }

    private fun String?.getDateText(): String {
        val isToday = TimeUtils.isToday(
            this,
            TimeUtils.getSafeDateFormat("yyyy-MM-dd")
        )
        return if (isToday) "$this ${R.string.str_today.toText()}" else this ?: ""
    }

}
