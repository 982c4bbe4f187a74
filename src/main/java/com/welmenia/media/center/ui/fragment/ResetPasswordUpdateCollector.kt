/*
 * Handles the password update reply: on success it shows a confirmation toast and pops the
 * activity back to the login destination, otherwise it toasts the model's own message.
 */
package com.welmenia.media.center.ui.fragment

import com.welmenia.media.center.R
import com.welmenia.media.center.extensions.popBackTo
import com.welmenia.media.extensions.toast
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import kotlinx.coroutines.flow.FlowCollector

internal class ResetPasswordUpdateCollector(private val fragment: ResetPasswordFragment) : FlowCollector<BaseModel<UserInfo>> {

    override suspend fun emit(value: BaseModel<UserInfo>) {
        if (value.isSuccess) {
            toast(R.string.center_update_pwd_success)
            fragment.requireActivity().popBackTo(R.id.login_loginfragment)
        } else {
            toast(value.msg)
        }
    }
}
