/*
 * Hosts a single login-related page chosen by fragmentType: the title bar text and the fragment
 * both come from that number through the getTitle and getFragment extensions, and fragmentData is
 * handed to the fragment. onCreate reads both fields once, so they must hold their values before
 * it runs.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterContainerActivityBinding
import com.welmenia.media.center.extensions.getFragment
import com.welmenia.media.center.extensions.getTitle
import com.welmenia.media.style.base.BaseActivity

/**
 * 承载登录相关的单个页面：fragment_type 1 无法获取验证码，2 第三方账号绑定手机号
 */
class FragmentContainerActivity : BaseActivity(R.layout.center_container_activity) {
    /**
     * Defaults to 1 when nothing sets it, so the page falls back to the type-1 title and fragment.
     */
    @JvmField
    var fragmentType: Int = 1

    @JvmField
    var fragmentData: Bundle? = null

    /**
     * Binds to a FragmentContainerRootView built for this activity, not an inflated layout; lazy,
     * so the view is created on first access in onCreate.
     */
    private val binding by lazy { CenterContainerActivityBinding.bind(FragmentContainerRootView(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.bar)
        binding.bar.setTitle(fragmentType.getTitle())
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard that fragment's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragmentType.getFragment(fragmentData))
                .commit()
        }
    }
}
