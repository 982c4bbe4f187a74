/*
 * Builds the rows of the points-task list from EarnIntegralModel items and picks each row's layout
 * by ruleType. Icon, title and description come from IntegralHelper lookups. The branch then sets
 * the action label, its colour and background, the progress bar and an "x/y" counter. Sign-in
 * (rule 1) takes its state from the adapter-wide hasSignIn flag rather than from the item. Taps
 * are sent to IntegralHelper.doTasks with the rule type and the finished flag.
 */
package com.welmenia.media.center.ui.adapter

import android.graphics.Typeface
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterItemEarnIntegralBinding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.model.EarnIntegralModel
import com.welmenia.media.style.utils.IntegralHelper
import com.welmenia.media.theme.SkinTheme

class IntegralRuleAdapter : BaseQuickAdapter<EarnIntegralModel,
        BaseViewHolder>(R.layout.center_item_earn_integral) {
    /**
     * Read only while a row is bound, so after changing it the sign-in row shows the new state
     * only once it is rebound.
     */
    var hasSignIn = false
    override fun convert(holder: BaseViewHolder, item: EarnIntegralModel) {

        CenterItemEarnIntegralBinding.bind(holder.itemView).run {
            // A ruleType with no icon entry falls back to resource 0, which leaves the image
            // empty.
            taskImage.setImageResource(IntegralHelper.taskIconMap[item.ruleType] ?: 0)
            taskTitle.text = IntegralHelper.getTaskTitle(item)
            taskTitle.setTypeface(taskTitle.typeface, Typeface.BOLD)
            taskDesc.text = IntegralHelper.getRuleText(context, item)

            // setTaskProgressUI is reached inside IntegralHelper's scope, so the call needs the
            // with block.
            with(IntegralHelper) {
                progressBar.setTaskProgressUI()
            }

            when (item.ruleType) {
                1 -> {
                    taskIntro.visibility = View.VISIBLE
                    // For example, with hasSignIn true the label shows the done text in the 40%
                    // text colour, the bar is 1 of 1 and the counter reads "1/1"; with false it
                    // shows the to-sign text in the theme colour, with 0 of 1 and "0/1".
                    if (hasSignIn) {
                        taskIntro.text = R.string.mall_sign_done.toText()
                        taskIntro.setTextColor(R.color.app_main_text_color_40.toColorInt())
                    } else {
                        taskIntro.text = R.string.mall_to_sign.toText()
                        taskIntro.setTextColor(SkinTheme.colorPrimary())
                    }
                    IntegralHelper.setTaskIntroViewBackground(
                        taskIntro, hasSignIn
                    )
                    progressBar.visibility = View.VISIBLE
                    tvFinishPercent.visibility = View.VISIBLE
                    IntegralHelper.updateTaskProgress(
                        progressBar, if (hasSignIn) 1 else 0, 1
                    )
                    tvFinishPercent.text = ((if (hasSignIn) "1" else "0") + "/1")

                    // The tap forwards the current sign-in flag, so doTasks sees whether the user
                    // has already signed in.
                    taskIntro.throttleClick {
                        IntegralHelper.doTasks(item.ruleType, hasSignIn)
                    }
                }

                // The click listener is cleared here, so registration can never be acted on from
                // this row.
                5 -> {
                    // 注册    固定为完成状态 完成100%     不能领积分
                    taskIntro.visibility = View.VISIBLE
                    taskIntro.setOnClickListener(null)
                    taskIntro.text = R.string.mall_register_done.toText()
                    taskIntro.setTextColor(R.color.app_main_text_color_40.toColorInt())
                    IntegralHelper.setTaskIntroViewBackground(
                        taskIntro, true
                    )
                    progressBar.visibility = View.VISIBLE
                    tvFinishPercent.visibility = View.VISIBLE
                    IntegralHelper.updateTaskProgress(
                        progressBar, 1, 1
                    )
                    tvFinishPercent.text = "1/1"
                }

                12, 13, 14 -> {
                    // An upperBound of zero or less hides the label, the bar and the counter, so
                    // tasks without a limit show no progress.
                    if (item.upperBound > 0) {
                        if (item.isTaskFinish) {
                            taskIntro.visibility = View.VISIBLE
                            taskIntro.setOnClickListener(null)
                            taskIntro.setTextColor(R.color.app_main_text_color_40.toColorInt())
                            taskIntro.text = R.string.mall_job_done.toText()
                        } else {
                            // Unfinished tasks of these three types show no action label, only
                            // their progress.
                            taskIntro.visibility = View.GONE
                        }

                        IntegralHelper.setTaskIntroViewBackground(
                            taskIntro, item.isTaskFinish
                        )
                        progressBar.visibility = View.VISIBLE
                        tvFinishPercent.visibility = View.VISIBLE
                        IntegralHelper.updateTaskProgress(
                            progressBar, item.finishJob, item.upperBound
                        )
                        // For example, finishJob 2 and upperBound 5 give "2/5", and the bar is set
                        // to 2 of 5.
                        tvFinishPercent.text = "${item.finishJob}/${item.upperBound}"
                    } else {
                        taskIntro.visibility = View.GONE
                        progressBar.visibility = View.GONE
                        tvFinishPercent.visibility = View.GONE
                    }
                }

                else -> {
                    if (item.upperBound > 0) {
                        taskIntro.visibility = View.VISIBLE
                        if (item.isTaskFinish) {
                            taskIntro.setTextColor(R.color.app_main_text_color_40.toColorInt())
                            taskIntro.text = R.string.mall_job_done.toText()
                        } else {
                            // A ruleType missing from taskIntroMap gets an empty label.
                            taskIntro.text = IntegralHelper.taskIntroMap[item.ruleType] ?: ""
                            taskIntro.setTextColor(SkinTheme.colorPrimary())
                        }

                        IntegralHelper.setTaskIntroViewBackground(
                            taskIntro, item.isTaskFinish
                        )
                        progressBar.visibility = View.VISIBLE
                        tvFinishPercent.visibility = View.VISIBLE
                        IntegralHelper.updateTaskProgress(
                            progressBar, item.finishJob, item.upperBound
                        )
                        tvFinishPercent.text = "${item.finishJob}/${item.upperBound}"

                        // The listener is attached whether or not the task is finished, and
                        // doTasks receives isTaskFinish to tell the two apart.
                        taskIntro.throttleClick {
                            IntegralHelper.doTasks(item.ruleType, item.isTaskFinish)
                        }
                    } else {
                        taskIntro.visibility = View.GONE
                        progressBar.visibility = View.GONE
                        tvFinishPercent.visibility = View.GONE
                    }
                }
            }
        }
    }

}
