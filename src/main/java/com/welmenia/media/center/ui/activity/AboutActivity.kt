/*
 * Shows the app's about screen: logo, name, version, links to the user agreement and privacy
 * policy, an optional report agreement row, an optional attribution logo and a list of certificate
 * lines from the global config. Protocol lookups answer through callbacks, and a non-null result
 * opens its page through startWebPrivacy. Tapping the icon area three times in a row opens
 * DebugActivity. The tap count is kept in a field and is reset after that launch and whenever the
 * activity pauses.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityAboutBinding
import com.welmenia.media.center.ui.adapter.CertificateAdapter
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.global.globalConfig
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.startWebPrivacy
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.utils.Protocol
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.ResourcesCompat
import com.welmenia.media.widget.decoration.DividerOrientation

class AboutActivity : BaseActivity(R.layout.center_activity_about) {

    /**
     * Binds to the first child of the content frame, so it only works after BaseActivity has
     * inflated the layout; the first read is in onCreate after super.onCreate, and an empty
     * content frame throws instead.
     */
    private val binding: CenterActivityAboutBinding by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?.run { CenterActivityAboutBinding.bind(this) }
            ?: throw IllegalStateException(
                "Call setContentView or Use Activity's secondary constructor passing layout res id."
            )
    }

    /**
     * 启动到Debug Activity的计数器
     */
    private var timesClickDebug: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.center_about)

        SkinTheme.loadAboutLogo(binding.iconView)
        binding.tvName.text = AppUtils.getAppName()
        // Shows the version name followed by the code in brackets, e.g. name 2.3.1 and code 231
        // give 2.3.1(231).
        binding.tvVersion.text = "${AppUtils.getAppVersionName()}(${AppUtils.getAppVersionCode()})"

        binding.agreementRoot.onClick {
            Protocol.getProtocolUser {
                it?.run { startWebPrivacy(url, name) }
            }
        }
        binding.privacyPolicyRoot.onClick {
            Protocol.getProtocolPrivacy {
                it?.run { startWebPrivacy(url, name) }
            }
        }

        // The row's text and click action are set only once the protocol callback returns; a null
        // result leaves the text empty and makes the click do nothing.
        if (GlobalConfig.isShowPolitically) {

            binding.applyReportAgreementRoot.isVisible = true

            Protocol.getProtocolApplyReport {
                binding.tvReport.text = it?.name
                binding.applyReportAgreementRoot.throttleClick { _ ->
                    it?.run {
                        // The page opens only when the returned url is non-null.
                        url?.let { startWebPrivacy(it, name) }
                    }
                }
            }
        } else {
            binding.applyReportAgreementRoot.isVisible = false
        }

        val attrLogoDrawable = ResourcesCompat.getAttrLogoDrawable()
        if (attrLogoDrawable != null) {
            binding.ivLogoAttribution.isVisible = true
            binding.ivLogoAttribution.setImageDrawable(attrLogoDrawable)
        } else {
            binding.ivLogoAttribution.isVisible = false
        }

        // 显示App证书
        showAppCertificate()

        //隐式进入DebugActivity
        binding.iconRoot.setOnClickListener {
            // The first two taps raise the count to 1 and 2; the third tap sees 2, resets the
            // count to 0 and launches DebugActivity.
            if (timesClickDebug >= 2) {
                timesClickDebug = 0;
                ActivityUtils.startActivity(DebugActivity::class.java)
                return@setOnClickListener;
            } else {
                ++timesClickDebug;
            }
        }
    }

    /**
     * 显示App证书
     */
    private fun showAppCertificate() {
        val context = this
        binding.rvAppCertificate.layoutManager = LinearLayoutManager(context)
        binding.rvAppCertificate.divider {
            orientation = DividerOrientation.VERTICAL
            setDivider(2, true)
        }

        val adapter = CertificateAdapter()
        binding.rvAppCertificate.adapter = adapter

        val list = arrayListOf<String>()
        val copyright = context.globalConfig().copyright
        if (!copyright.isNullOrEmpty()) {
            list.add("$copyright 版权所有")
        }
        val licenseNumber = context.globalConfig().licenseNumber
        if (!licenseNumber.isNullOrEmpty()) {
            list.add("互联网新闻信息服务许可证编号:$licenseNumber")
        }
        val programLicenseNumber = context.globalConfig().programLicenseNumber
        if (!programLicenseNumber.isNullOrEmpty()) {
            list.add("信息网络传播视听节目许可证号:$programLicenseNumber")
        }
        val icpNumber = context.globalConfig().icpNumber
        if (!icpNumber.isNullOrEmpty()) {
            list.add("ICP备案号:$icpNumber")
        }

        adapter.submitList(list)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen drops a partial tap sequence, so reaching the debug screen always
        // takes three fresh taps.
        timesClickDebug = 0
    }



}
