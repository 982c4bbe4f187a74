/*
 * Holds the station list shared by the radio station popup and shows that popup.
 */
package com.welmenia.media.style.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup

/** 电台列表弹窗，点击一项回调电台 id */
object RadioStationListDialog {
    val dateList = mutableListOf<RSBean>()

    /**
     * Replaces the list's contents and returns this object, so a call to showDialog can be chained
     * onto it.
     */
    fun setDateList(list: List<RSBean>): RadioStationListDialog {
        dateList.clear()
        dateList += list
        return this
    }

    fun showDialog(activity: FragmentActivity, selectedAction: (String) -> Unit) {
        XPopup.Builder(activity)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(RadioStationListPopup(activity, selectedAction))
            .show()
    }
}
