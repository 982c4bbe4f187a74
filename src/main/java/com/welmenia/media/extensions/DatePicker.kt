/*
 * Offers date helpers that share one yyyy-MM-dd format in the device locale. One helper parses
 * such a string to epoch millis, and the other opens a bottom-sheet date picker that returns the
 * chosen day as such a string, so the two round-trip.
 */
package com.welmenia.media.extensions

import android.content.Context
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.welmenia.media.basiclib.R
import com.welmenia.media.theme.SkinTheme
import java.text.SimpleDateFormat
import java.util.Locale

// Year, month and day columns
private val displayTypeList = mutableListOf(
    0,
    1,
    2
)

/**
 * A new formatter is built on every call, so callers never share one instance.
 */
fun getDefaultDateFormat() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

fun String?.string2Millis() = if (!isNullOrEmpty()) {
    TimeUtils.string2Millis(this, getDefaultDateFormat())
} else {
    // A null or empty string gives 0L without any parsing.
    0L
}

fun Context.dateTimePickerOf(
    defaultDate: Long = System.currentTimeMillis(),
    maxDate: Long = System.currentTimeMillis(),
    choose: (String) -> Unit = {}
) {
    val cardDatePickerDialog = CardDatePickerDialog.builder(this)
        .setTitle("")
        .setDisplayType(displayTypeList)
        .setBackGroundModel(2)
        .showBackNow(false)
        .setDefaultTime(defaultDate)
        .setMaxTime(maxDate)
        .setTouchHideable(false)
        .setChooseDateModel(0)
        .setWrapSelectorWheel(false)
        .setThemeColor(SkinTheme.colorPrimary())
        .showDateLabel(true)
        .showFocusDateInfo(true)
        .setOnChoose(
            toText(R.string.confirm)
        ) { millis ->
            val dateString = TimeUtils.millis2String(millis, getDefaultDateFormat())
            // Only year, month and day survive in the string, so the time of day is dropped.
            choose.invoke(dateString)
        }
        .setOnCancel(toText(R.string.cancel)) {}
        .build()

    cardDatePickerDialog.show()
    (cardDatePickerDialog as BottomSheetDialog).behavior.isHideable = false
}
