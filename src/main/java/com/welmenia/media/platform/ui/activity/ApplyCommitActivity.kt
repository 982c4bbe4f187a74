/*
 * Collects a tip-off submission (title, content, phone number, images, an anonymous flag, and an
 * optional topic, target department and location) and sends it through CommitViewModel. Every text
 * watcher, and the department and topic result callbacks, call setCommitButtonEnable, which
 * recomputes whether the send button in the title bar may be used. The topic and department are
 * picked in separate activities, and their ids and names come back through the two result
 * launchers into private fields. Tapping send shows a waiting dialog and calls commitApply. The
 * activity then waits for resultLiveData to report success before it closes.
 */
package com.welmenia.media.platform.ui.activity

import android.app.Activity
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
import com.blankj.utilcode.util.RegexUtils
import com.welmenia.media.extensions.fixAndroidBug5497
import com.welmenia.media.extensions.nestedScrollingEnabled2
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.Configuration
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.platform.R
import com.welmenia.media.platform.base.BaseCommitActivity
import com.welmenia.media.platform.commitViewEnable
import com.welmenia.media.platform.databinding.PlatformApplyCommitBinding
import com.welmenia.media.platform.ui.view.ImagePreview
import com.welmenia.media.platform.viewmodels.CommitViewModel
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.extensions.setUserPublishProtocol
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.theme.SkinTheme
import kotlin.LazyThreadSafetyMode

/**
 * 我要爆料发表页面
 */
@PageTypeWhitelist
class ApplyCommitActivity : BaseCommitActivity(R.layout.platform_apply_commit) {
    /**
     * Binds to the first child of the content view, so it must not be read before the layout is in
     * place; until then getChildAt(0) is null and error() throws. NONE skips synchronisation,
     * which assumes access from a single thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PlatformApplyCommitBinding.bind(
            (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
                ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        )
    }
    private val viewModel by viewModels<CommitViewModel>()

    /** 话题 id */
    private var mLabelId: String? = null

    /** 话题 */
    private var mLabelName: String? = null

    /** 爆料对象（部门机构） id */
    private var mGroupId: String? = null

    /** 爆料对象（部门机构）名 */
    private var mGroupName: String? = null

    /** 定位地址名 */
    private var mLocation: String? = null

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity starts. On RESULT_OK the "intent_id" and "intent_title" extras replace
     * the topic. A cancelled pick leaves the current topic unchanged.
     */
    private val mLabelActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            mLabelId = result.data?.getStringExtra("intent_id")
            mLabelName = result.data?.getStringExtra("intent_title")
            showLabel(false)
            setCommitButtonEnable()
        }
    }

    /**
     * The id and name are overwritten even when null. The label text only changes for a non-empty
     * name, so an empty name keeps the previous text, and setCommitButtonEnable still counts that
     * text as a chosen department.
     */
    private val mObjectActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            mGroupId = result.data?.getStringExtra("intent_id")
            mGroupName = result.data?.getStringExtra("intent_title")
            if (mGroupName.isNullOrEmpty().not()) binding.tvInstitution.text = mGroupName
            setCommitButtonEnable()
        }
    }

    /**
     * 配置里决定，是否展示爆料对象。另外，如果展示时，爆料对象为必填选项
     */
    private fun isApplyObjectEnable(): Boolean = Configuration.instance.isApplyObjectEnable()

    /**
     * Hands the image preview view to the base class, which works through getImagePreview().
     */
    override fun getImagePreview(): ImagePreview = binding.imagePreview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fixAndroidBug5497(this)
        showTitleBarLightCompat(binding.titleRoot)
        binding.titleBar.ivBack.throttleClick { finish() }
        binding.titleBar.tvTopTitle.text = toText(R.string.txt_my_commit)
        binding.topicRoot.ivTopic.imageTintListCompat()

        // 标题旁边：发送按钮
        binding.titleBar.tvApply.commitViewEnable(false)

        // 爆料对象：配置决定
        binding.llApplyObject.isVisible = isApplyObjectEnable()

        // The watchers and launchers are wired here, before the send click handler is attached.
        initViews()
        binding.titleBar.tvApply.throttleClick {
            val title = binding.etTitle.text.toString()
            val content = binding.tvContent.text.toString()
            val phone = binding.etPhone.text.toString() // 上传手机号
            val anonymous = binding.anonymous.isChecked // 匿名
            val data = binding.imagePreview.localMedia
            DialogManager.wait(this, toText(R.string.str_publishing))

            // The department id and name are sent only when the configuration shows the department
            // row; otherwise null is sent even if values were set.
            viewModel.commitApply(content, title,
                if (isApplyObjectEnable()) mGroupId else null,
                if (isApplyObjectEnable()) mGroupName else null,
                phone, anonymous, mLabelId, mLabelName, mLocation, data)
        }
        // The dialog is dismissed on any result, but the page closes only on true, so after a
        // failure the user keeps their input.
        viewModel.resultLiveData.observe(this) {
            DialogManager.waitDismiss()
            if (it) finish()
        }
    }

    private fun initViews() {
        // These limits match the "/40" and "/500" counters updated by the watchers below.
        binding.etTitle.filters = arrayOf(InputFilter.LengthFilter(40))
        binding.tvContent.filters = arrayOf(InputFilter.LengthFilter(500))
        binding.tvLength.text = "0/500"

        // 标题
        binding.etTitle.run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            movementMethod = ScrollingMovementMethod.getInstance()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s != null) {
                        binding.titleLengthView.text = "${s.length}/40"
                        // The counter appears only when 10 or fewer characters remain. For
                        // example, 30 characters leave 10 and show it, while 29 characters leave
                        // 11 and hide it.
                        binding.titleLengthView.isVisible = (40 - s.length) <= 10
                    }
                    // Runs even when s is null, so the button state is refreshed on every change.
                    setCommitButtonEnable()
                }
            })
        }

        // 内容
        binding.tvContent.apply {
            nestedScrollingEnabled2()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s != null) {
                        binding.tvLength.text = "${s.length}/500"
                    }
                    setCommitButtonEnable()
                }
            })
        }

        // 联系方式
        binding.etPhone.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    setCommitButtonEnable()
                }
            })

            // 话题
            binding.topicRoot.reTopic.throttleClick {
                // The qualified this is needed because plain this inside etPhone.apply refers to
                // the EditText.
                val intent = Intent(this@ApplyCommitActivity, TopicChooseActivity::class.java)
                intent.putExtra("intent_data", "2")
                mLabelActivityLauncher.launch(intent)
            }
            // Clearing does not recompute the send button, because the topic is not part of the
            // enabling rule.
            binding.topicRoot.ivClear.throttleClick {
                showLabel(true)
                mLabelId = null
                mLabelName = null
            }
            // On first creation no topic has been chosen, so this shows the placeholder state.
            showLabel(mLabelName.isNullOrEmpty())

            // 爆料对象
            binding.reApply.throttleClick {
                mObjectActivityLauncher.launch(Intent(this@ApplyCommitActivity, ApplyObjectActivity::class.java))
            }

            // 定位地址：已有缓存的城市和区县时直接展示，否则点击后开始定位
            val weather = MMKVAppSettings.weather
            // If the cached weather has both a city and a district, the location is shown as
            // "city-district" and no click listener is attached. Otherwise a tap starts locating.
            if (weather?.city.isNullOrEmpty().not() && weather?.district.isNullOrEmpty().not()) {
                val location = "${weather?.city}-${weather?.district}"
                binding.tvLocation.text = location
                mLocation = location
            } else {
                binding.tvLocation.throttleClick {
                    LocationManager.instance.startLocation(this@ApplyCommitActivity)
                }
            }
            // Any later location update that carries both a city and a district replaces the shown
            // and stored location, including a cached one.
            LocationManager.instance.liveWeather.observe(this@ApplyCommitActivity) {
                if (it.city.isNullOrEmpty().not() &&
                    it.district.isNullOrEmpty().not()) {
                    val location = "${it.city}-${it.district}"
                    binding.tvLocation.text = location
                    mLocation = location
                }
            }

            // 匿名
            binding.anonymous.setCheckedColor(SkinTheme.colorPrimary())
            binding.tvRule.setUserPublishProtocol()
        }
    }

    /**
     * The button is enabled only when the title and content are non-empty and the phone number
     * passes RegexUtils.isMobileSimple. When the department row is shown, the department label
     * must also be non-empty. For example, a title, content and a valid number with an empty
     * department label stay disabled when the row is on, but are enabled when it is off.
     */
    private fun setCommitButtonEnable() {
        val phone = binding.etPhone.text?.toString()
        val title = binding.etTitle.text?.toString()
        val content = binding.tvContent.text?.toString()
        val institution = binding.tvInstitution.text?.toString()

        // The check reads the label text rather than mGroupId, so whatever text the layout starts
        // with also counts.
        val hasInstitution = if (isApplyObjectEnable()) !institution.isNullOrEmpty() else true

        if (title?.isNotEmpty() == true &&
            content?.isNotEmpty() == true &&
            RegexUtils.isMobileSimple(phone) && // 校验手机号
            hasInstitution) {
            binding.titleBar.tvApply.commitViewEnable(true)
        } else {
            binding.titleBar.tvApply.commitViewEnable(false)
        }
    }

    /**
     * 话题标签展示
     *
     * @param isClear 是否是无话题状态
     */
    private fun showLabel(isClear: Boolean) {
        // isClear true shows the placeholder in the 40% text colour with the enter arrow. isClear
        // false shows "#name#" in the theme colour with the clear icon.
        binding.topicRoot.tvTopic.setTextColor(if (isClear) {
            toColorInt(R.color.app_main_text_color_40)
        } else SkinTheme.colorPrimary())
        binding.topicRoot.tvTopic.text = if (isClear) {
            toText(R.string.txt_topic)
        } else "#${mLabelName}#"
        binding.topicRoot.ivClear.isVisible = !isClear
        binding.topicRoot.ivEnter.isVisible = isClear
    }
}
