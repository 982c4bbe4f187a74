/*
 * Shows a column's popup ad according to its openType. Type 1 shows at most once per calendar day
 * per column, using a persisted timestamp saved after showing. Type 2 shows once per column while
 * its id remains in ColumnAdDialog.columnIds. Other types show nothing.
 */
package com.welmenia.media.style.ui.dialog

import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.TimeUtils
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.model.ColumnPopupModel

fun showColumnAd(model: ColumnPopupModel, columnId: String, fragment: Fragment) {
    //1-每天弹出一次 2-未弹出过的栏目弹出
    when (model.openType) {
        //当天不再提示
        1 -> {
            if (!TimeUtils.isToday(MMKVTenantOwner.getColumnPopupAdMills(columnId))) {
                ColumnAdDialog.build(fragment.requireContext(), model)
                MMKVTenantOwner.putColumnPopupAdMills(columnId, TimeUtils.getNowMills())
            }
        }
        //栏目未弹出过时提示
        2 -> {
            if (!ColumnAdDialog.columnIds.contains(columnId)) {
                ColumnAdDialog.columnIds.add(columnId)
                ColumnAdDialog.build(fragment.requireContext(), model)
            }
        }
    }
}
