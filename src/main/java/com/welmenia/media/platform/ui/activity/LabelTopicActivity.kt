/*
 * Shows the content for one label: the routed jumpType decides which platform page to embed and
 * whether to offer a publish action. The @Autowired fields hold the route arguments that onCreate
 * reads. The title comes from jumpTitle, updatePublishBtn sets up the right-hand button, and
 * replaceFragment puts the chosen page into R.id.container. The label id is passed to both the
 * embedded page and the publish page, so each works on the same label.
 */
package com.welmenia.media.platform.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformActivityLabelBinding
import com.welmenia.media.provider.platform.startPlatformApply
import com.welmenia.media.provider.platform.startPlatformReport
import com.welmenia.media.provider.platform.startPlatformReportCommit
import com.welmenia.media.provider.platform.startPlatformSocial
import com.welmenia.media.provider.platform.startPlatformSocialCommit
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.ui.popup.withLogin
import com.therouter.router.Autowired

class LabelTopicActivity : BaseActivity(R.layout.platform_activity_label) {
    private val binding by viewBinding(PlatformActivityLabelBinding::bind)
    @Autowired(name = "labelId")
    @JvmField
    var mLabelId: String? = null

    /**
     * The default of -1 matches no branch below, which leaves the page with neither a publish
     * button nor embedded content.
     */
    @Autowired(name = "jumpType")
    @JvmField
    var mType: Int = -1

    @Autowired(name = "jumpTitle")
    @JvmField
    var mLabelName: String? = null

    /**
     * showLocation and showInteraction are forwarded only to the type 3 social page; types 1 and 2
     * never receive them.
     */
    @Autowired
    @JvmField
    var showLocation: Boolean = true

    @Autowired
    @JvmField
    var showInteraction: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, title = mLabelName)
        updatePublishBtn()
        replaceFragment()
    }

    private fun updatePublishBtn() {
        // Only types 2 and 3 get the publish icon. Tapping it goes through withLogin first and
        // then opens the matching commit page with this label's title and id.
        when (mType) {
            3 -> {
                binding.titleBar.setRightIcon(R.mipmap.icon_com_release)
                binding.titleBar.setOnRightListener {
                    withLogin(this) {
                        startPlatformSocialCommit {
                            withString("jumpTitle", mLabelName)
                            withString("labelId", mLabelId)
                        }
                    }
                }
            }

            2 -> {
                binding.titleBar.setRightIcon(R.mipmap.icon_com_release)
                binding.titleBar.setOnRightListener {
                    withLogin(this) {
                        startPlatformReportCommit {
                            withString("jumpTitle", mLabelName)
                            withString("labelId", mLabelId)
                        }
                    }
                }
            }
        }
    }

    private fun replaceFragment() {
        // Type 1 maps to the apply page, 2 to report and 3 to social. Types 1 and 2 also pass
        // page_origin 1, and all three pass isMine and isClicked as false.
        val f = when (mType) {
            1 -> {
                startPlatformApply {
                    withString("labelId", mLabelId)
                    withInt("page_origin", 1)
                    withBoolean("isMine", false)
                    withBoolean("isClicked", false)
                }
            }

            2 -> {
                startPlatformReport {
                    withString("labelId", mLabelId)
                    withInt("page_origin", 1)
                    withBoolean("isMine", false)
                    withBoolean("isClicked", false)
                }
            }

            3 -> {
                startPlatformSocial {
                    withString("labelId", mLabelId)
                    withBoolean("isClicked", false)
                    withBoolean("isMine", false)
                    withBoolean("showLocation", showLocation)
                    withBoolean("showInteraction", showInteraction)
                }
            }

            else -> null
        }
        // An unrecognised type gives null here, so nothing is placed in the container.
        f?.let { fragment ->
            FragmentUtils.replace(supportFragmentManager, fragment, R.id.container)
        }
    }
}
