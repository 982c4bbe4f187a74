/*
 * Fetches a column's popup-ad settings and shows the ad while the fragment is attached. columnIds
 * records which columns already showed their ad during this run.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.model.ColumnPopupModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 栏目弹窗广告：按栏目查询弹窗配置，按配置的频次弹出。
 */
object ColumnAdDialog {
    /** 本次运行中已弹出过的栏目 */
    val columnIds = mutableSetOf<String>()

    fun show(fragment: Fragment, jumpId: String) {
        // The request runs in the fragment's lifecycleScope and ends with the fragment. Request
        // errors are swallowed, and a null model shows nothing.
        fragment.lifecycleScope.launch {
            DefaultApi.getPopupByNodeId(jumpId)
                .catch { }
                .collectLatest { model ->
                    if (model != null && fragment.isAdded) showColumnAd(model, jumpId, fragment)
                }
        }
    }

    fun build(context: Context, model: ColumnPopupModel) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .asCustom(ColumnAdPopupView(context, model))
            .show()
    }

    /**
     * Empties columnIds.
     */
    fun clear() {
        columnIds.clear()
    }
}
