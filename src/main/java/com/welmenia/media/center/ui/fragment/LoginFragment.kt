/*
 * Hosts a two-page login screen in a ViewPager2, with a phone-code page and an account page. Both
 * child pages report clicks, the typed phone number and the privacy checkbox back through lambdas.
 * This fragment keeps those values so each page can be refreshed with them when it is selected.
 * Third-party login is blocked until privacy is checked, and its responses go to
 * ThirdLoginCollector, while a loading LiveData shows or hides a wait dialog.
 */
package com.welmenia.media.center.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterLoginFragmentLoginBinding
import com.welmenia.media.center.extensions.buildTab
import com.welmenia.media.center.extensions.navigate
import com.welmenia.media.center.ui.adapter.LoginStateAdapter
import com.welmenia.media.center.viewmodels.LoginViewModel
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.common.startWebPrivacy
import com.welmenia.media.style.model.ProtocolModel
import com.welmenia.media.style.share.mapToServiceType
import com.welmenia.media.style.share.thirdLogin
import com.welmenia.media.style.share.thirdLoginCallback
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.theme.SkinTheme
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class LoginFragment : BaseFragment(R.layout.center_login_fragment_login) {

    private val binding: CenterLoginFragmentLoginBinding by viewBinding()
    private val viewModel by viewModels<LoginViewModel>()

    /**
     * The child pages are built when this fragment is constructed, before any view exists. Their
     * lambdas write this fragment's fields, so both pages share one phone and one privacy state.
     */
    private val fragments = listOf(
        PhoneLoginFragment.create(
            { clickAction(it) },
            { phone = it },
            { privacyChecked = it }
        ),
        AccountLoginFragment.create(
            { clickAction(it) },
            { phone = it },
            { privacyChecked = it }
        )
    )

    private lateinit var vpAdapter: LoginStateAdapter
    /**
     * Null until the pager reports its first selected page; notifyPrivacy does nothing while it is
     * null.
     */
    private var currentFragment: BaseFragment? = null
    /**
     * Starts from the phone stored in MMKVTenantOwner, or empty when none is stored.
     */
    private var phone = MMKVTenantOwner.user_phone.orEmpty()
    private var privacyChecked = false

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        // Pushes the shared phone and privacy state into the newly shown page, so a number typed
        // on one page appears on the other after switching.
        override fun onPageSelected(position: Int) {
            currentFragment = fragments[position]
            when (val fg = fragments[position]) {
                is PhoneLoginFragment -> {
                    fg.notifyUiChange(phone, privacyChecked)
                }
                is AccountLoginFragment -> {
                    fg.notifyUiChange(phone, privacyChecked)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        vpAdapter = LoginStateAdapter(this, fragments)
        SkinTheme.loadLoginLogo(binding.appIconView)
        binding.vp.run {
            adapter = vpAdapter
            isUserInputEnabled = false
            registerOnPageChangeCallback(callback)
        }
        binding.tabLayout.buildTab().setupWithViewPager(binding.vp)
        binding.includeThird.thirdLogin.thirdLogin {
            // Without privacy consent the third-party flow never starts, and the current page is
            // asked to flag its checkbox instead.
            if (!privacyChecked) {
                notifyPrivacy()
                return@thirdLogin
            }
            it.type.thirdLoginCallback { userId, userName, userIcon, unionId ->
                val openType = it.mapToServiceType()
                // launchWhenResumed suspends the request while the fragment is not resumed, so the
                // collector's navigation and finish run only while it is on screen.
                lifecycleScope.launchWhenResumed {
                    viewModel.thirdLogin(userId, openType, userName, userIcon, unionId)
                        .catch { e -> onThirdLoginError(e) }
                        .collect(
                            ThirdLoginCollector(
                                fragment = this@LoginFragment,
                                userId = userId,
                                openType = openType,
                                unionId = unionId,
                                userName = userName,
                                userIcon = userIcon
                            )
                        )
                }
            }
        }
    }

    private fun notifyPrivacy() {
        when (val ft = currentFragment) {
            is PhoneLoginFragment -> ft.notifyPrivacy()
            is AccountLoginFragment -> ft.notifyPrivacy()
        }
    }

    override fun init() {
        // Shows a wait dialog on true and dismisses it on false; observing with viewLifecycleOwner
        // stops updates once the view is destroyed.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                DialogManager.wait(requireContext())
            } else {
                DialogManager.waitDismiss()
            }
        }
    }

    private fun clickAction(type: LoginClickType) {
        when (type) {
            LoginClickType.FORGET_PASSWORD -> requireActivity().navigate(R.id.login_forget_password)
            LoginClickType.UNABLE_GET_CODE -> requireActivity().navigate(R.id.login_unablegetcodefragment)
            LoginClickType.NEW_USER -> requireActivity().navigate(R.id.login_register_fragment)
            LoginClickType.USER_AGREEMENT -> {
                lifecycleScope.launch {
                    // Protocol type 1 is fetched for the user agreement and 3 for privacy; each
                    // emission opens that protocol's url and name in a web page.
                    viewModel.getProtocol(1).collect { toActivity(it.data) }
                }
            }
            LoginClickType.PRIVACY -> {
                lifecycleScope.launch {
                    viewModel.getProtocol(3).collect { toActivity(it.data) }
                }
            }
        }
    }

    /**
     * A null protocol passes a null url and name on to startWebPrivacy.
     */
    internal fun toActivity(protocol: ProtocolModel?) {
        startWebPrivacy(protocol?.url, protocol?.name)
    }
}
