/*
 * Holds the shared speed choices for the playback-speed bottom popup. `nowSpeed` must run before
 * `showDialog`, because the popup and its click listener read the `lateinit` `speedList`, which
 * would throw if it were unset. The listener then updates the selection through
 * `setSelectedPosition`.
 */
package com.welmenia.media.style.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup

object FoldSpeedDialog {

    lateinit var speedList: List<SpeedBean>

    /**
     * Rebuilds the list on every call, which drops any earlier selection, and returns this object
     * so a call to `showDialog` can be chained. Matching uses exact float equality, so 1.5F
     * selects index 2.
     */
    fun nowSpeed(nowSpeed: Float?): FoldSpeedDialog {
        speedList = arrayListOf(
            SpeedBean(speed = 0.5F, isSelected = false),
            SpeedBean(speed = 1.0F, isSelected = false),
            SpeedBean(speed = 1.5F, isSelected = false),
            SpeedBean(speed = 2.0F, isSelected = false),
            SpeedBean(speed = 3.0F, isSelected = false),
        )
        // Unknown speed falls back to the second entry (1.0x)
        speedList.firstOrNull { it.speed == nowSpeed }?.run {
            // The assignment makes `run` return Unit rather than null, so the elvis branch runs
            // only when no entry matched.
            isSelected = true
        } ?: run { speedList[1].isSelected = true }
        return this
    }

    fun showDialog(
        activity: FragmentActivity,
        selectedAction: (speed: Float) -> Unit
    ) {
        XPopup.Builder(activity)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(FoldSpeedPopupView(activity, selectedAction))
            .show()
    }

    /**
     * Clears every flag and then marks only the given index. A position outside 0..4 leaves
     * nothing selected.
     */
    fun setSelectedPosition(position: Int) {
        speedList.forEachIndexed { index, item ->
            item.isSelected = false
            if (index == position) item.isSelected = true
        }
    }

}
