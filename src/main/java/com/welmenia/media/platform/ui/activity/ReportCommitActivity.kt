/*
 * Runs the screen for writing and publishing a report: text up to 2000 characters, images from the
 * preview, an optional topic, labels, a location and an anonymity switch. The topic and the labels
 * come back from two picker activities through result launchers. The location comes from cached
 * weather data, or from LocationManager's live data after a tap. monitorCommitEnable recomputes
 * whether publishing is allowed after each relevant change. Publishing shows a wait dialog and
 * hands everything to CommitViewModel.commitReport, and resultLiveData closes the screen when it
 * reports true.
 */
package com.welmenia.media.platform.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import android.content.Intent
import androidx.core.view.isVisible
import com.therouter.router.Autowired
import com.welmenia.media.extensions.fixAndroidBug5497
import com.welmenia.media.extensions.nestedScrollingEnabled2
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.platform.R
import com.welmenia.media.platform.base.BaseCommitActivity
import com.welmenia.media.platform.commitViewEnable
import com.welmenia.media.platform.databinding.PlatformReportCommitBinding
import com.welmenia.media.platform.ui.view.ImagePreview
import com.welmenia.media.platform.viewmodels.CommitViewModel
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.extensions.setUserPublishProtocol
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.theme.SkinTheme

@PageTypeWhitelist
class ReportCommitActivity : BaseCommitActivity(R.layout.platform_report_commit) {

    private val binding by viewBinding<PlatformReportCommitBinding>()

    private val viewModel by viewModels<CommitViewModel>()

    /**
     * Filled by TheRouter's Autowired injection from the route; a non-empty name preselects the
     * topic shown by showLabel in initViews.
     */
    @Autowired(name = "labelId")
    @JvmField
    var mLabelId: String? = null
    @Autowired(name = "jumpTitle")
    @JvmField
    var mLabelName: String? = null

    /**
     * Holds "city-district" only when both parts are known; otherwise it stays null and is passed
     * to commitReport as null.
     */
    private var mLocation: String? = null

    override fun getImagePreview(): ImagePreview = binding.imagePreview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fixAndroidBug5497()
        showTitleBarLightCompat(binding.titleRoot)
        binding.titleBar.ivBack.throttleClick {
            finish()
        }
        binding.titleBar.tvTopTitle.text =
            "${R.string.txt_publish_report.toText()}${R.string.txt_report_text.toText()}"
        binding.topicRoot.ivTopic.imageTintListCompat()
        binding.labelRoot.ivLabel.imageTintListCompat()
        // Starts disabled; only monitorCommitEnable turns it on later.
        binding.titleBar.tvApply.commitViewEnable(false)

        initViews()

        binding.titleBar.tvApply.throttleClick {
            val text: String = binding.tvContent.text.toString()
            val isAnonymous: Boolean = binding.anonymous.isChecked
            val imgList = binding.imagePreview.localMedia

            //发布中
            DialogManager.wait(this@ReportCommitActivity, R.string.str_publishing.toText())

            viewModel.commitReport(
                text,
                isAnonymous,
                mLabelId,
                mLabelName,
                mLocation,
                imgList
            )
        }

        // The dialog is dismissed on either outcome, but only a true result closes the screen, so
        // a false one leaves the input in place for another attempt.
        viewModel.resultLiveData.observe(this) {
            DialogManager.waitDismiss()
            if (it) {
                finish()
            }
        }

    }


    private fun initViews() {
        // The filter caps input at 2000 characters, so the counter below never passes 2000/2000.
        binding.tvContent.filters = arrayOf(InputFilter.LengthFilter(2000))
        binding.tvLength.text = "0/2000"
        binding.tvContent.nestedScrollingEnabled2()
        binding.tvContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //显示当前输入长度
                s?.let {
                    // For example, typing "hello" shows 5/2000.
                    binding.tvLength.text = "${it.length}/2000"
                }
                monitorCommitEnable()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // The picker's reply is handled by mLabelActivityLauncher, which fills mLabelId and
        // mLabelName.
        binding.topicRoot.reTopic.throttleClick {
            mLabelActivityLauncher.launch(
                Intent(this@ReportCommitActivity, TopicChooseActivity::class.java).apply {
                    putExtra(
                        "intent_data", "3"
                    )
                })
        }
        // The topic is not part of the publish rule, so clearing it needs no monitorCommitEnable
        // call.
        binding.topicRoot.ivClear.throttleClick {
            showLabel(true)
            mLabelId = null
            mLabelName = null
        }
        // A null or empty routed name shows the placeholder; otherwise the injected topic is
        // shown.
        showLabel(mLabelName.isNullOrEmpty())
        showLabels()
        binding.labelRoot.reLabel.throttleClick {
            mLabelResultLauncher.launch(
                Intent(
                    this@ReportCommitActivity,
                    ChoosePlatformLabelActivity::class.java
                ).apply {
                    // Passes the current selection, or null when nothing is chosen.
                    putParcelableArrayListExtra("intent_data", viewModel.labelBean)
                })
        }
        // Labels are required by monitorCommitEnable, so clearing them disables publishing.
        binding.labelRoot.ivLabelClear.throttleClick {
            viewModel.labelBean = null
            showLabels()
            monitorCommitEnable()
        }

//取缓存数据
        val weatherLiveModel = MMKVAppSettings.weather
        // If either part is missing, a tap on the field starts locating. If both are present, the
        // cached value is used and no tap handler is set; for example, city A and district B give
        // "A-B".
        if (weatherLiveModel?.city.isNullOrEmpty() || weatherLiveModel?.district.isNullOrEmpty()) {
            binding.tvLocation.throttleClick {
                LocationManager.getInstance().startLocation(this@ReportCommitActivity)
            }
        } else {
            mLocation = "${weatherLiveModel?.city}-${weatherLiveModel?.district}"
            binding.tvLocation.text = mLocation
        }
        //从定位进入读取最新数据
        LocationManager.getInstance().liveWeather.observe(this) {
            if (!it.city.isNullOrEmpty() && !it.district.isNullOrEmpty()) {
                mLocation = "${it.city}-${it.district}"
                binding.tvLocation.text = mLocation
            }
        }
        binding.anonymous.setCheckedColor(SkinTheme.colorPrimary())
        binding.tvRule.setUserPublishProtocol()
    }

    /**
     * 监听是否可以发布
     */
    private fun monitorCommitEnable() {
        // Content means images or text. For example, one image, no text and one label enables the
        // button, while text with null or empty labels keeps it disabled.
        val enable =
            binding.imagePreview.localMedia.isNotEmpty() || binding.tvContent.text?.isNotEmpty() ?: false
        binding.titleBar.tvApply.commitViewEnable(enable && viewModel.labelBean?.isNotEmpty() == true)
    }

    /**
     * This class sets no listener on imagePreview's media list, so the check here picks up image
     * changes when the screen returns.
     */
    override fun onResume() {
        monitorCommitEnable()
        super.onResume()
    }

    /**
     * When isClear is true, the text shows a grey placeholder with the enter arrow. When it is
     * false, it shows "#name#" in the primary color with the clear icon.
     */
    private fun showLabel(isClear: Boolean) {
        binding.topicRoot.tvTopic.setTextColor(
            if (isClear) R.color.app_main_text_color_40.toColorInt() else SkinTheme.colorPrimary()
        )
        binding.topicRoot.tvTopic.text = if (isClear) {
            R.string.txt_topic.toText()
        } else {
            "#${mLabelName}#"
        }
        binding.topicRoot.ivClear.isVisible = !isClear
        binding.topicRoot.ivEnter.isVisible = isClear
    }

    /**
     * Label names are joined with semicolons; for example, names a and b show as "a;b".
     */
    private fun showLabels() {
        if (viewModel.labelBean?.isNotEmpty() == true) {
            binding.labelRoot.tvLabel.setTextColor(SkinTheme.colorPrimary())
            //分割
            binding.labelRoot.tvLabel.text =
                viewModel.labelBean?.joinToString(";") { it.name }
        } else {
            binding.labelRoot.tvLabel.setTextColor(R.color.app_main_text_color_40.toColorInt())
            binding.labelRoot.tvLabel.text = R.string.platform_add_label.toText()
        }

        binding.labelRoot.ivLabelClear.isVisible = viewModel.labelBean?.isNotEmpty() == true
        binding.labelRoot.ivLabelEnter.isVisible = viewModel.labelBean?.isNotEmpty() != true
    }

    /**
     * Only an OK result reads intent_id and intent_title, so cancelling the picker keeps the
     * current topic.
     */
    private val mLabelActivityLauncher= registerForActivityResult( ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == RESULT_OK) {
            mLabelId = it.data?.getStringExtra("intent_id")
            mLabelName = it.data?.getStringExtra("intent_title")
            showLabel(false)
            monitorCommitEnable()
        }
    }

    /**
     * The returned list replaces labelBean entirely. This callback does not call
     * monitorCommitEnable; the button is recomputed by the onResume check that follows the return
     * to this screen.
     */
    private val mLabelResultLauncher= registerForActivityResult( ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == RESULT_OK) {
            viewModel.labelBean = it.data?.getParcelableArrayListExtra("intent_data")
            showLabels()
        }
    }
}
