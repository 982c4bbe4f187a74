/*
 * Binds one row of the earn-points task list. Every row first gets its icon, title, description
 * and progress-bar style through IntegralHelper. Then the ruleType decides four things: the action
 * label (taskIntro) with its text, colour and background, the click handler, and whether the
 * progress bar and done/total counter show. Only the ruleType 1 branch reads hasSignIn; other rows
 * take their state from the item.
 */
package com.welmenia.media.mall.ui.adapter

import android.graphics.Typeface
import android.view.View
import com.welmenia.media.adapter.BaseBindingMultiItemProvider
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallEarnIntegralItemBinding
import com.welmenia.media.style.model.EarnIntegralModel
import com.welmenia.media.style.utils.IntegralHelper
import com.welmenia.media.theme.SkinTheme

class IntegralRuleProvider(private val hasSignIn: Boolean) :
    BaseBindingMultiItemProvider<EarnIntegralModel, MallEarnIntegralItemBinding>() {

    override fun onBind(
        binding: MallEarnIntegralItemBinding,
        position: Int,
        item: EarnIntegralModel?
    ) {
        // A null item, or a ruleType with no entry in taskIconMap, falls back to resource id 0.
        binding.taskImage.setImageResource(IntegralHelper.taskIconMap[item?.ruleType] ?: 0)
        binding.taskTitle.text = IntegralHelper.getTaskTitle(item)
        binding.taskTitle.setTypeface(binding.taskTitle.typeface, Typeface.BOLD)
        binding.taskDesc.text = IntegralHelper.getRuleText(context, item)
        IntegralHelper.setTaskProgressUI(binding.progressBar)

        // Each branch sets the visibility of taskIntro, progressBar and tvFinishPercent itself,
        // because the same binding is reused for other rows.
        when (item?.ruleType) {
            //签到
            1 -> {
                binding.taskIntro.visibility = View.VISIBLE
                // Sign-in is a one-step task. When done it shows the muted done label; when not
                // done it shows the to-sign label in the theme's primary colour.
                when (hasSignIn) {
                    true -> {
                        binding.taskIntro.text = toText(R.string.mall_sign_done)
                        binding.taskIntro.setTextColor(toColorInt(R.color.app_main_text_color_40))
                    }
                    false -> {
                        binding.taskIntro.text = toText(R.string.mall_to_sign)
                        binding.taskIntro.setTextColor(SkinTheme.colorPrimary())
                    }
                }
                IntegralHelper.setTaskIntroViewBackground(binding.taskIntro, hasSignIn)
                binding.progressBar.visibility = View.VISIBLE
                binding.tvFinishPercent.visibility = View.VISIBLE
                // Progress is 1 of 1 after sign-in and 0 of 1 before, so the counter reads 1/1 or
                // 0/1.
                IntegralHelper.updateTaskProgress(binding.progressBar, if (hasSignIn) 1 else 0, 1)
                binding.tvFinishPercent.text = (if (hasSignIn) "1" else "0") + "/" + "1"

                // The handler is attached in both states, and doTasks receives hasSignIn alongside
                // the rule type.
                binding.taskIntro.throttleClick {
                    IntegralHelper.doTasks(item.ruleType, hasSignIn)
                }
            }
            //账户验证（注册登入）
            5 -> {
                // Account verification always renders as completed, with a fixed done label, muted
                // colour, done background and a full 1/1 counter.
                binding.taskIntro.visibility = View.VISIBLE
                binding.taskIntro.text = toText(R.string.mall_register_done)
                // Clears any click handler left on this reused view by another row, so the
                // completed label does nothing when tapped.
                binding.taskIntro.setOnClickListener(null)
                binding.taskIntro.setTextColor(toColorInt(R.color.app_main_text_color_40))
                IntegralHelper.setTaskIntroViewBackground(binding.taskIntro, true)
                binding.progressBar.visibility = View.VISIBLE
                binding.tvFinishPercent.visibility = View.VISIBLE
                IntegralHelper.updateTaskProgress(binding.progressBar, 1, 1)
                binding.tvFinishPercent.text = "1" + "/" + "1"
            }
            // 仅显示进度，无点击操作
            13, 12, 14 -> {
                // When upperBound is 0 or less, the label, bar and counter are all hidden. These
                // rule types get no tap handler in this branch.
                if (item.upperBound > 0) {
                    if (item.isTaskFinish) {
                        binding.taskIntro.visibility = View.VISIBLE
                        binding.taskIntro.setTextColor(toColorInt(R.color.app_main_text_color_40))
                        binding.taskIntro.text = toText(R.string.mall_job_done)
                        binding.taskIntro.setOnClickListener(null)
                    } else {
                        binding.taskIntro.visibility = View.GONE
                    }
                    IntegralHelper.setTaskIntroViewBackground(binding.taskIntro, item.isTaskFinish)
                    binding.progressBar.visibility = View.VISIBLE
                    binding.tvFinishPercent.visibility = View.VISIBLE
                    IntegralHelper.updateTaskProgress(
                        binding.progressBar,
                        item.finishJob,
                        item.upperBound
                    )
                    // The counter reads finishJob/upperBound. For example, finishJob 3 and
                    // upperBound 5 show 3/5, and the same pair goes to updateTaskProgress.
                    binding.tvFinishPercent.text =
                        item.finishJob.toString() + "/" + item.upperBound.toString()
                } else {
                    binding.taskIntro.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.tvFinishPercent.visibility = View.GONE
                }
            }
            else -> {
                // A null item reaches this branch because item?.ruleType is null, and it has all
                // three views hidden, as does any item without a positive upperBound.
                if (item != null && item.upperBound > 0) {
                    binding.taskIntro.visibility = View.VISIBLE
                    if (item.isTaskFinish) {
                        binding.taskIntro.text = toText(R.string.mall_job_done)
                        binding.taskIntro.setTextColor(toColorInt(R.color.app_main_text_color_40))
                    } else {
                        // The label for an unfinished task comes from taskIntroMap by rule type,
                        // or is empty when the map has no entry.
                        binding.taskIntro.text = IntegralHelper.taskIntroMap[item.ruleType] ?: ""
                        binding.taskIntro.setTextColor(SkinTheme.colorPrimary())
                    }
                    IntegralHelper.setTaskIntroViewBackground(binding.taskIntro, item.isTaskFinish)
                    binding.progressBar.visibility = View.VISIBLE
                    binding.tvFinishPercent.visibility = View.VISIBLE
                    IntegralHelper.updateTaskProgress(
                        binding.progressBar,
                        item.finishJob,
                        item.upperBound
                    )
                    binding.tvFinishPercent.text =
                        item.finishJob.toString() + "/" + item.upperBound.toString()

                    // The tap handler is attached whether or not the task is finished, and
                    // isTaskFinish is passed on to doTasks.
                    binding.taskIntro.throttleClick {
                        IntegralHelper.doTasks(item.ruleType, item.isTaskFinish)

                    }
                } else {
                    binding.taskIntro.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.tvFinishPercent.visibility = View.GONE
                }
            }
        }
    }
}
