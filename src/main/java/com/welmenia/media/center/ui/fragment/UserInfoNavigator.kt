/*
 * Acts as the collector for the save-password flow: each emitted string opens the
 * login_edit_user_info destination.
 */
package com.welmenia.media.center.ui.fragment

import androidx.core.os.bundleOf
import com.welmenia.media.center.R
import com.welmenia.media.center.extensions.navigate
import kotlinx.coroutines.flow.FlowCollector

internal class UserInfoNavigator(private val fragment: SetPasswordFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The emitted value is not used. The bundle is built from the fragment's view model: its
        // phone, its code and the confirmed password.
        fragment.requireActivity().navigate(R.id.login_edit_user_info, bundleOf(
            SetPasswordFragment.PHONE to fragment.viewModel.phone,
            SetPasswordFragment.CODE to fragment.viewModel.code,
            "password" to fragment.viewModel.password
        ))
    }
}
