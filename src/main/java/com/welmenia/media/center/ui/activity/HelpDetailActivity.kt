/*
 * Displays a single help question and its answer under a fixed title. Both come from the Record
 * that the help list sends as the "model" extra.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityHelpDetailBinding
import com.welmenia.media.center.model.HelpCenterModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.extensions.viewBinding

class HelpDetailActivity : BaseActivity(R.layout.center_activity_help_detail) {

    private val binding by viewBinding<CenterActivityHelpDetailBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.center_help_answr_detail)
        // If the extra is missing, both text views keep their layout defaults.
        intent?.getParcelableExtra<HelpCenterModel.Record>("model")?.also {
            binding.tvQuestion.text = it.question
            binding.tvAnswer.text = it.answer
        }
    }

}
