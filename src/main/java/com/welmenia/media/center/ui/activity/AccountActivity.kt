/*
 * Shows the center main fragment in the container under a transparent title bar. It passes
 * center_open_type as 2, which the inline comment marks as the account entry.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.welmenia.media.center.R
import com.welmenia.media.provider.center.startCenterMain
import com.welmenia.media.style.base.BaseActivity

class AccountActivity : BaseActivity(R.layout.center_activity_account) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarTransparentCompat(null)
        FragmentUtils.replace(
            supportFragmentManager,
            startCenterMain {
                //open  账户
                withInt("center_open_type", 2)
            },
            R.id.container
        )
    }
}
