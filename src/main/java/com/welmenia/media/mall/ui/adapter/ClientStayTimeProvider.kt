/*
 * Renders the card for the app stay-time task by reading the stored foreground-time records and
 * picking the entry for the current user. Its seconds are mapped onto an 1800-second goal split
 * into three stages of 600 seconds each. onBind applies the fixed styling first and then fills in
 * the data. The stage count drives the "n/3" caption, the two connector bars and which reward
 * labels are highlighted. The percent drives the main progress bar and its text, and the reward
 * amounts come from the model's three stay fields.
 */
package com.welmenia.media.mall.ui.adapter

import android.graphics.Typeface
import com.welmenia.media.adapter.BaseBindingMultiItemProvider
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallEarnIntegralStayTimeBinding
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.model.EarnIntegralModel
import com.welmenia.media.style.utils.IntegralHelper.setStayTimeScaleBackground
import com.welmenia.media.style.utils.IntegralHelper.setTaskProgressUI
import com.welmenia.media.style.utils.IntegralHelper.updateTaskProgress
import com.welmenia.media.utils.UserSaved

/**
 * 客户端停留时长
 **/
class ClientStayTimeProvider : BaseBindingMultiItemProvider<EarnIntegralModel, MallEarnIntegralStayTimeBinding>() {
    override fun onBind(binding: MallEarnIntegralStayTimeBinding, position: Int, item: EarnIntegralModel?) {
        // The order is styling first, then data, so the progress values set in initClientStayTime
        // land on bars that are already styled.
        setClientStayTimeUI(binding)
        initClientStayTime(binding, item)
    }

    //设置UI
    private fun setClientStayTimeUI(binding: MallEarnIntegralStayTimeBinding) {
        binding.pbStayTimeProgress.setTaskProgressUI()
        //横向进度
        binding.pbLineProgress1.setTaskProgressUI(0.37f)
        binding.pbLineProgress2.setTaskProgressUI(0.37f)

        binding.clClientStayTime.drawableBackground(
            alpha = 0.03f,
            cornersRadius = CornersRadius(6f)
        )
        binding.tvTop.setTypeface(binding.tvTop.typeface, Typeface.BOLD)
    }

    //初始化客户端停留时长
    private fun initClientStayTime(binding: MallEarnIntegralStayTimeBinding, item: EarnIntegralModel?) {
        // If there is no stored bean, or no entry for the current user id, the defaults stay in
        // place: "0/3", 0% and stage 0.
        val bean = MMKVTenantOwner.getAppForegroundTimeBean()
        var tipsProgress = "0/3"
        var percent = 0// 百分比
        //已完成的阶段数（每 10 分钟一段，共 3 段）
        var progress = 0

        // If several records share the user id, only the first one counts.
        bean?.list?.firstOrNull {
            it.userId == UserSaved.getUserId()
        }?.let {
            //时间范围只显示0，1，2，3
            when (it.time) {
                in 0..599 -> {
                    progress = 0
                    // The percent is time divided by 1800 and truncated, so 450 seconds gives 450
                    // / 1800 * 100 = 25.
                    percent = (it.time.toDouble() / 1800 * 100).toInt()
                }
                in 600..1199 -> {
                    progress = 1
                    tipsProgress = "1/3"
                    percent = (it.time.toDouble() / 1800 * 100).toInt()
                }
                in 1200..1799 -> {
                    progress = 2
                    tipsProgress = "2/3"
                    percent = (it.time.toDouble() / 1800 * 100).toInt()
                }
                else -> {
                    // Any time outside 0..1799 lands here, including 1800 and above and any
                    // negative value, and shows 3/3 and 100%.
                    progress = 3
                    tipsProgress = "3/3"
                    percent = 100
                }
            }
        }

        // context is nullable, so with no context these getString calls yield null text.
        binding.tvTop2.text = context?.getString(R.string.mall_stay_30_progress, tipsProgress)
        binding.pbStayTimeProgress.updateTaskProgress(percent, 100)
        // The text shows the truncated percent, so 1350 seconds becomes "75%".
        binding.tvStayTimeProgress.text = "$percent%"
        // A missing model or a missing field shows 0 as the reward.
        binding.tvFirstIntegral.text = context?.getString(R.string.mall_add_integral, (item?.appStayingFirst ?: 0).toString())
        binding.tvSecondIntegral.text = context?.getString(R.string.mall_add_integral, (item?.appStayingSecond ?: 0).toString())
        binding.tvThirdIntegral.text = context?.getString(R.string.mall_add_integral, (item?.appStayingThird ?: 0).toString())

        // In stage 1 the first connector fills to 50, and from stage 2 on it is full. The second
        // connector fills to 50 in stage 2 and is full in stage 3. The reward labels up to the
        // stage count are highlighted.
        when (progress) {
            1 -> {
                binding.pbLineProgress1.updateTaskProgress(50, 100)
                binding.pbLineProgress2.updateTaskProgress(0, 100)
                binding.tvFirstIntegral.setStayTimeScaleBackground(true)
                binding.tvSecondIntegral.setStayTimeScaleBackground(false)
                binding.tvThirdIntegral.setStayTimeScaleBackground(false)
            }
            2 -> {
                binding.pbLineProgress1.updateTaskProgress(100, 100)
                binding.pbLineProgress2.updateTaskProgress(50, 100)
                binding.tvFirstIntegral.setStayTimeScaleBackground(true)
                binding.tvSecondIntegral.setStayTimeScaleBackground(true)
                binding.tvThirdIntegral.setStayTimeScaleBackground(false)
            }
            3 -> {
                binding.pbLineProgress1.updateTaskProgress(100, 100)
                binding.pbLineProgress2.updateTaskProgress(100, 100)
                binding.tvFirstIntegral.setStayTimeScaleBackground(true)
                binding.tvSecondIntegral.setStayTimeScaleBackground(true)
                binding.tvThirdIntegral.setStayTimeScaleBackground(true)
            }
            else -> {
                // Stage 0 sets every bar and label explicitly, so a recycled view does not keep
                // the state of a previous bind.
                binding.pbLineProgress1.updateTaskProgress(0, 100)
                binding.pbLineProgress2.updateTaskProgress(0, 100)
                binding.tvFirstIntegral.setStayTimeScaleBackground(false)
                binding.tvSecondIntegral.setStayTimeScaleBackground(false)
                binding.tvThirdIntegral.setStayTimeScaleBackground(false)
            }
        }
    }
}
