/*
 * Both fields are mutable; UpdateAppUtils falls back to the plentiful layout when CUSTOM has no
 * customLayoutId.
 */
package com.welmenia.media.update.model

/**
 * 更新弹窗样式：PLENTIFUL、SIMPLE 为内置布局，CUSTOM 使用 customLayoutId
 * （其中按 update 模块的 id 找标题、内容、确定与取消按钮）。
 */
data class UiConfig(
    var uiType: String = PLENTIFUL,
    var customLayoutId: Int? = null
) {
    companion object {
        const val PLENTIFUL = "PLENTIFUL"
        const val SIMPLE = "SIMPLE"
        const val CUSTOM = "CUSTOM"
    }
}
