/*
 * Turns each third-party login response from the view model into navigation, and holds the
 * third-party identity it must pass on. The host fragment must still be attached, since every
 * branch calls requireActivity.
 */
package com.welmenia.media.center.ui.fragment

import android.app.Activity
import androidx.core.os.bundleOf
import com.welmenia.media.center.R
import com.welmenia.media.center.extensions.navigate
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.utils.LoginHelper
import kotlinx.coroutines.flow.FlowCollector

class ThirdLoginCollector(
    private val fragment: LoginFragment,
    private val userId: String,
    private val openType: String,
    private val unionId: String,
    private val userName: String,
    private val userIcon: String
) : FlowCollector<BaseModel<UserInfo>> {
    override suspend fun emit(value: BaseModel<UserInfo>) {
        val data = value.data
        // Success counts only with non-null data, and the host activity finishes with RESULT_OK
        // once LoginHelper.onSuccess runs its callback.
        if (value.isSuccess && data != null) {
            LoginHelper.onSuccess(data) {
                fragment.requireActivity().setResult(Activity.RESULT_OK)
                fragment.requireActivity().finish()
            }
        } else {
            // Any other response sends the user to phone check with the identity, and userId
            // travels under the key openId.
            fragment.requireActivity().navigate(
                R.id.login_check_phone_login, bundleOf(
                    "openId" to userId,
                    "openType" to openType,
                    "unionId" to unionId,
                    "userName" to userName,
                    "userIcon" to userIcon
                )
            )
        }
    }
}
