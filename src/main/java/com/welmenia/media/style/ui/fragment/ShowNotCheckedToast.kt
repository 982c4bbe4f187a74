/*
 * Shows a long toast saying no update is available, and does nothing when the model reports one.
 */
package com.welmenia.media.style.ui.fragment

import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.model.UpgradeModel

/**
 * @description 显示没有更新时的toast
 */
internal fun showNotCheckedToast(model: UpgradeModel) {
    if (!model.isHasUpdate()) {
        longToast(R.string.str_upgrade_not_check_info.toText())
    }
}
