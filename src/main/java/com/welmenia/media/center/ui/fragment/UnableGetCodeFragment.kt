/*
 * Shows the unable-to-get-code help layout; init does no setup.
 */
package com.welmenia.media.center.ui.fragment

import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R

/**
 * 无法获取验证码的解决办法说明
 */
class UnableGetCodeFragment : BaseFragment(R.layout.center_login_unable_code) {
    override fun init() {
    }
}
