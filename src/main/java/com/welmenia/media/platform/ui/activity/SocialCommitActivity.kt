/*
 * Screen for composing a social post with a title, body text, media from the image preview, an
 * optional topic, one or more labels and a location. The topic and labels are picked in other
 * activities through two result launchers. The topic is kept in mLabelId and mLabelName and shown
 * by showLabel; the labels are kept in viewModel.labelBean and shown by showLabels.
 * monitorCommitEnable decides whether the submit button is enabled. Submitting shows a wait dialog
 * and calls commitSocial, and resultLiveData dismisses the dialog and closes the screen on
 * success.
 */
package com.welmenia.media.platform.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.therouter.router.Autowired
import com.welmenia.media.extensions.fixAndroidBug5497
import com.welmenia.media.extensions.nestedScrollingEnabled2
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.platform.R
import com.welmenia.media.platform.base.BaseCommitActivity
import com.welmenia.media.platform.commitViewEnable
import com.welmenia.media.platform.databinding.PlatformSocialCommitActivityBinding
import com.welmenia.media.platform.ui.view.ImagePreview
import com.welmenia.media.platform.viewmodels.CommitViewModel
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.extensions.setUserPublishProtocol
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.ResourcesCompat

@PageTypeWhitelist()
class SocialCommitActivity : BaseCommitActivity(R.layout.platform_social_commit_activity) {

    // 绑定内容视图的第一个子视图
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // The binding is resolved on first access from the content view's first child, so the
        // layout passed to the base constructor must already be inflated; otherwise this throws.
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        PlatformSocialCommitActivityBinding.bind(root)
    }
    private val viewModel: CommitViewModel by viewModels()
    /**
     * Holds "city-district" only when both parts are known, otherwise null, and is sent with the
     * post as is.
     */
    private var mLocation: String? = null
    // 发帖标签ID
    @Autowired(name = "labelId")
    @JvmField
    var mLabelId: String? = null
    // 发帖标签名称
    @Autowired(name = "jumpTitle")
    @JvmField
    var mLabelName: String? = null

    /**
     * Lets the base class work with this screen's media preview.
     */
    override fun getImagePreview(): ImagePreview = binding.imagePreview

    /**
     * The topic chooser's result replaces both the id and the name, then shows the topic in its
     * selected style.
     */
    private val mLabelActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            mLabelId = result.data?.getStringExtra("intent_id")
            mLabelName = result.data?.getStringExtra("intent_title")
            // 显示标签
            showLabel(isClear = false)
        }
    }
    /**
     * Replaces the whole label list; the submit state is not recomputed here but in onResume,
     * which runs after the result is delivered.
     */
    private val mLabelResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.labelBean = result.data?.getParcelableArrayListExtra("intent_data")
            // 显示多标签
            showLabels()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fixAndroidBug5497(this)
        showTitleBarLightCompat(binding.titleRoot)
        /* 返回 */
        binding.titleBar.ivBack.throttleClick { finish() }
        /* 标题 */
        binding.titleBar.tvTopTitle.text = ResourcesCompat.publishPostingString()
        /* 话题指示灯 */
        binding.topicRoot.ivTopic.imageTintListCompat()
        /* 标签指示灯 */
        binding.labelRoot.ivLabel.imageTintListCompat()
        /* 提交按钮默认不可用 */
        binding.titleBar.tvApply.commitViewEnable(enable = false)
        /* 初始化 */
        initViews()
        /* 提交 */
        binding.titleBar.tvApply.throttleClick {
            // Title, content and media are read at tap time, so edits up to the tap are included.
            val title = binding.etTitle.text.toString()
            val content = binding.tvContent.text.toString()
            val mediaList = binding.imagePreview.localMedia
            // 发布中等待框
            DialogManager.wait(this, R.string.str_publishing.toText())
            // The topic id and name may be null when no topic is chosen.
            viewModel.commitSocial(content, title, mLabelId, mLabelName, mLocation, mediaList)
        }
        /* 发布监听 */
        viewModel.resultLiveData.observe(this) { commitOk ->
            DialogManager.waitDismiss()
            // On failure the dialog is still dismissed and the screen stays open, so the user can
            // submit again.
            if (commitOk) {
                // 返回
                finish()
            }
        }
    }

    /** 初始化界面 */
    private fun initViews() {
        // 标题限制40字
        binding.etTitle.filters = arrayOf(InputFilter.LengthFilter(40))
        // 内容限制1000字
        binding.tvContent.filters = arrayOf(InputFilter.LengthFilter(1000))
        // 默认长度
        binding.tvLength.text = "0/1000"
        // 限制滚动
        binding.etTitle.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            movementMethod = ScrollingMovementMethod.getInstance()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun afterTextChanged(s: Editable?) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s ?: return
                    // The counter always updates but only shows once 10 or fewer characters
                    // remain, e.g. 31 characters shows "31/40", while 29 hides it.
                    binding.titleLengthView.text = "${s.length}/40"
                    binding.titleLengthView.isVisible = 40 - s.length <= 10
                }
            })
        }
        // 限制滚动
        // 内容监听事件
        binding.tvContent.apply {
            nestedScrollingEnabled2()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun afterTextChanged(s: Editable?) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A null text leaves the old count on screen, but the submit state is still
                    // re-evaluated.
                    if (s != null) {
                        binding.tvLength.text = "${s.length}/1000"
                    }
                    // 监听发布
                    monitorCommitEnable()
                }
            })
        }
        // 选择话题
        binding.topicRoot.reTopic.throttleClick {
            // The chosen topic comes back through mLabelActivityLauncher.
            mLabelActivityLauncher.launch(Intent(this, TopicChooseActivity::class.java).apply { putExtra("intent_data", "4") })
        }
        // 清除话题
        binding.topicRoot.ivClear.throttleClick {
            // The placeholder is drawn before the fields are cleared; showLabel(true) does not
            // read mLabelName, so the order is harmless.
            showLabel(isClear = true)
            mLabelId = null
            mLabelName = null
        }
        // A label feed's publish button passes its label, shown here as the chosen topic.
        showLabel(isClear = mLabelName.isNullOrEmpty())
        // 标签
        showLabels()
        binding.labelRoot.reLabel.throttleClick {
            mLabelResultLauncher.launch(Intent(this, ChoosePlatformLabelActivity::class.java).apply {
                // Passes the current labels so the chooser opens with them.
                putParcelableArrayListExtra("intent_data", viewModel.labelBean)
            })
        }
        // 标签清除
        binding.labelRoot.ivLabelClear.throttleClick {
            // Labels are required for submitting, so clearing them always disables the submit
            // button.
            viewModel.labelBean = null
            showLabels()
            monitorCommitEnable()
        }
        var location: String? = null
        // Cached weather gives a location only when both city and district are non-empty, e.g.
        // city "A" and district "B" give "A-B".
        MMKVAppSettings.weather?.let {
            if (!it.city.isNullOrEmpty() && !it.district.isNullOrEmpty()) {
                location = "${it.city}-${it.district ?: return@let}"
            }
        }
        if (location.isNullOrEmpty()) {
            // With no cached location, tapping starts a location request whose result arrives
            // through liveWeather below.
            binding.tvLocation.throttleClick { LocationManager.instance.startLocation(this) }
        } else {
            binding.tvLocation.text = location
            mLocation = location
        }
        // Each update with both parts overwrites the shown text and mLocation, even one set from
        // the cache.
        LocationManager.instance.liveWeather.observe(this) { weatherModel ->
            if (!weatherModel.city.isNullOrEmpty() && !weatherModel.district.isNullOrEmpty()) {
                val wLocation = "${weatherModel.city}-${weatherModel.district}"
                binding.tvLocation.text = wLocation.also { mLocation = it }
            }
        }
        binding.tvRule.setUserPublishProtocol()
    }

    /**
     * 监听提交按钮
     */
    private fun monitorCommitEnable() {
        // Submit needs media or body text, and also a non-empty label list; e.g. content "hi" with
        // no labels stays disabled. Title text plays no part.
        var publish = false
        if (!binding.imagePreview.localMedia.isNullOrEmpty()
            || !binding.tvContent.text.isNullOrEmpty()) {
            publish = true
        }
        if (viewModel.labelBean.isNullOrEmpty()) {
            publish = false
        }
        binding.titleBar.tvApply.commitViewEnable(enable = publish)
    }

    override fun onResume() {
        // Re-checks on every resume, covering label results and media changes made while the
        // screen was away.
        monitorCommitEnable()
        super.onResume()
    }

    /** 显示话题 */
    private fun showLabel(isClear: Boolean) {
        // Cleared state uses the grey placeholder and shows the enter arrow; the selected state
        // uses the theme color, wraps the name as "#name#" and shows the clear icon.
        binding.topicRoot.tvTopic.setTextColor(if (isClear) R.color.app_main_text_color_40.toColorInt()
        else SkinTheme.colorPrimary())
        binding.topicRoot.tvTopic.text = if (isClear) R.string.txt_topic.toText() else "#$mLabelName#"
        binding.topicRoot.ivClear.isVisible = !isClear
        binding.topicRoot.ivEnter.isVisible = isClear
    }

    /** 显示标签 */
    private fun showLabels() {
        binding.labelRoot.run {
            if (viewModel.labelBean.isNullOrEmpty()) {
                tvLabel.setTextColor(R.color.app_main_text_color_40.toColorInt())
                tvLabel.text = R.string.platform_add_label.toText()
            } else {
                tvLabel.setTextColor(SkinTheme.colorPrimary())
                // Label names are joined with ";", e.g. "a" and "b" show as "a;b".
                tvLabel.text = viewModel.labelBean?.joinToString(";") { it.name }
            }
            // The clear icon and the enter arrow are always shown one at a time, based on whether
            // any label is selected.
            ivLabelClear.isVisible = !viewModel.labelBean.isNullOrEmpty()
            ivLabelEnter.isVisible = viewModel.labelBean.isNullOrEmpty()
        }
    }
}
