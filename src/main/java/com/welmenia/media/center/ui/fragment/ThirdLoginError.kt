/*
 * Shows a failed third-party login's message as a toast and emits nothing.
 */
package com.welmenia.media.center.ui.fragment

import com.welmenia.media.extensions.toast
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseModel<UserInfo>>.onThirdLoginError(e: Throwable) {
    toast(e.message)
}
