/*
 * Called with the inflated dialog view and both configs after the default texts and clicks are
 * set.
 */
package com.welmenia.media.update.listener

import android.view.View
import com.welmenia.media.update.model.UiConfig
import com.welmenia.media.update.model.UpdateConfig

/** 更新弹窗的视图创建后回调，可再调整自定义布局 */
interface OnInitUiListener {
    fun onInitUpdateUi(view: View?, updateConfig: UpdateConfig, uiConfig: UiConfig)
}
