package com.welmenia.media.style.model

import com.welmenia.media.extensions.takeCompat

data class IntegralModel(
    /**
     * 是否已签到
     */
    val hasSignIn: Boolean,
    /**
     * 可获得积分规则
     */
    val rules: List<EarnIntegralModel>?,
    /**
     * 已完成任务数据
     */
    val finishedTaskMap: Map<Int, Int>?
) {
    /**
     * 获取我的任务积分列表
     */
    val myRuleList: List<EarnIntegralModel>?
        get() {
            return rules
                ?.map { rule ->
                    rule.copy(finishJob = finishedTaskMap?.get(rule.ruleType) ?: 0)
                }
                ?.filter {
                    // Only these rule types, and only enabled ones, count as my tasks;
                    // finishJob is filled in from finishedTaskMap first, with 0 when there is
                    // no entry.
                    it.ruleType in hashSetOf(1, 2, 3, 4, 5, 6, 7, 12, 13, 14, 17) && it.isEnable()
                }
        }

    /**
     * 中心任务列表（不含停留时长任务，最多3条）
     */
    val centerRuleList: MutableList<EarnIntegralModel>
        get() {
            // Falls back to an empty list when myRuleList is null, which happens when rules is null.
            return (myRuleList?.filter { it.ruleType != 17 }?.takeCompat(3) ?: mutableListOf<EarnIntegralModel>()) as MutableList<EarnIntegralModel>
        }

    /**
     * 停留时长的任务model
     */
    val centerStayTimeModel: EarnIntegralModel?
        get() {
            // Reads rules directly, so this model is not filtered by isEnable and has no
            // finishJob filled in.
            return rules?.find { it.ruleType == 17 }
        }
}
