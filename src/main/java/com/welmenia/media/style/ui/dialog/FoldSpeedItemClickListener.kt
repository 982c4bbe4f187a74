/*
 * Handles a tap on a speed row. It moves the shared selection, refreshes the rows, reports the
 * chosen speed and closes the popup.
 */
package com.welmenia.media.style.ui.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class FoldSpeedItemClickListener(
    private val listAdapter: BaseQuickAdapter<*, *>,
    private val mAdapter: SpeedAdapter,
    private val selectedAction: (speed: Float) -> Unit,
    private val host: FoldSpeedPopupView
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = listAdapter.getItemOrNull(position) as SpeedBean?
        FoldSpeedDialog.setSelectedPosition(position)
        // Refreshes every row, because both the old and the new selection change their look.
        mAdapter.notifyItemRangeChanged(0, FoldSpeedDialog.speedList.size)
        // The speed is read from `speedList` by position, so the adapter rows must stay in the
        // same order as that list.
        selectedAction.invoke(FoldSpeedDialog.speedList[position].speed)
        host.dismiss()
    }
}
