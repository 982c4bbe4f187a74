package com.welmenia.media.style.ui.fragment

import com.welmenia.media.style.model.UpgradeModel
import com.welmenia.media.style.utils.UpgradeCompat

/**
 * @description 应用更新
 */
internal fun UndefinedFragment.applyUpgrade(model: UpgradeModel) {
    // Needs the hosting activity, so this throws if the fragment is detached when the check
    // finishes.
    UpgradeCompat.updateApk(requireActivity(), model)
}
