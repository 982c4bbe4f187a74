/*
 * Handles a successful login: it passes each emitted UserInfo to LoginHelper.onSuccess with true,
 * and its callback sets RESULT_OK on the host activity and finishes it.
 */
package com.welmenia.media.center.ui.fragment

import android.app.Activity
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.utils.LoginHelper
import kotlinx.coroutines.flow.FlowCollector

internal class LoginSuccessCollector(private val fragment: CheckPhoneAndLoginFragment) :
    FlowCollector<UserInfo> {
    override suspend fun emit(value: UserInfo) {
        LoginHelper.onSuccess(value, true) {
            fragment.requireActivity().setResult(Activity.RESULT_OK)
            fragment.requireActivity().finish()
        }
    }
}
