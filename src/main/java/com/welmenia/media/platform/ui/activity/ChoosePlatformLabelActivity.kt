/*
 * Lets the user pick platform labels from a required list and an optional list, then returns the
 * picks to the caller. Labels already chosen arrive as a parcelable list under "intent_data".
 * convertData marks the matching entries checked before initView hands both lists to their
 * adapters, so the rows open showing the earlier choice. Confirm gathers every checked entry,
 * required ones first, and sends them back under the same key with RESULT_OK.
 */
package com.welmenia.media.platform.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.platform.R
import com.welmenia.media.platform.commitViewEnable
import com.welmenia.media.platform.databinding.PlatformActivityChooseLabelBinding
import com.welmenia.media.platform.ui.adapter.PlatformLabelAdapter
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.getOptionalLabels
import com.welmenia.media.style.extensions.getRequiredLabels
import com.welmenia.media.style.model.PlatformLabelBean

class ChoosePlatformLabelActivity : BaseActivity(R.layout.platform_activity_choose_label) {
    private val binding by viewBinding(PlatformActivityChooseLabelBinding::bind)
    private var labelBean: ArrayList<PlatformLabelBean>? = null
    /**
     * The checked flags on these entries are the only selection state; the adapters and the
     * Confirm handler all read them.
     */
    private val requiredLabels = getRequiredLabels()
    private val optionalLabels = getOptionalLabels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        labelBean = intent.getParcelableArrayListExtra("intent_data")
        convertData()
        initView()
    }

    private fun initView() {
        showTitleBarLightCompat(binding.titleRoot)
        binding.titleBar.ivBack.throttleClick { finish() }
        binding.titleBar.tvTopTitle.text = R.string.platform_choose_label.toText()
        binding.titleBar.tvApply.text = R.string.confirm.toText()
        // Confirm starts enabled. After that, only toggles in the required list re-check it, and
        // it stays enabled while at least one required label is checked.
        binding.titleBar.tvApply.commitViewEnable(true)
        binding.titleBar.tvApply.throttleClick {
            val data = ArrayList<PlatformLabelBean>()
            requiredLabels.forEach { if (it.checked) data.add(it) }
            optionalLabels.forEach { if (it.checked) data.add(it) }
            val intent = Intent().apply {
                putParcelableArrayListExtra("intent_data", data)
            }
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.tvBold1.setTypeface(binding.tvBold1.typeface, Typeface.BOLD)
        binding.tvBold2.setTypeface(binding.tvBold1.typeface, Typeface.BOLD)
        binding.recRequired.layoutManager = LinearLayoutManager(this)
        binding.recRequired.adapter =
            PlatformLabelAdapter {
                binding.titleBar.tvApply.commitViewEnable(
                    requiredLabels.any { it.checked },
                )
            }.apply {
                submitList(requiredLabels)
            }
        binding.recOptional.layoutManager = LinearLayoutManager(this)
        binding.recOptional.adapter =
            PlatformLabelAdapter {
            }.apply {
                submitList(optionalLabels)
            }
    }

    private fun convertData() {
        // Labels are matched by id, so an id present in both lists is checked in both, and
        // incoming ids found in neither list are ignored. With no extra,
        // getParcelableArrayListExtra gives null and the default branch runs, which needs at least
        // five required labels.
        if (labelBean != null) {
            labelBean?.forEach { label ->
                requiredLabels.find { it.id == label.id }?.checked = true
                optionalLabels.find { it.id == label.id }?.checked = true
            }
        } else {
            // 未传入已选标签时，默认选中第五个必选标签
            requiredLabels[4].checked = true
        }
    }
}
