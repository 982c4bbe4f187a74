/*
 * Checks for an app upgrade and acts on the result: checkUpgrade passes each fetched model to one
 * of two callbacks, and applyUpgrade hands a model to UpgradeCompat along with the host activity.
 */
package com.welmenia.media.style.ui.fragment

import com.welmenia.media.extensions.toast
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.model.UpgradeModel
import com.welmenia.media.style.utils.UpgradeCompat
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * @description 应用更新
 */
internal fun UndefinedFragment.applyUpgrade(model: UpgradeModel) {
    UpgradeCompat.updateApk(requireActivity(), model)
}

/** 检查版本：无新版本交给 noUpdate，有新版本交给 onUpdate */
internal suspend fun checkUpgrade(noUpdate: (UpgradeModel) -> Unit, onUpdate: (UpgradeModel) -> Unit) {
    DefaultApi.getAppUpgrade()
        .catch { toast(it.message) }
        .collectLatest { if (it.isHasUpdate()) onUpdate(it) else noUpdate(it) }
}
