/*
 * Fixed mapping from a numeric status value to a display label; UNKNOWN, value 0, has an empty
 * title.
 */
package com.welmenia.media.style.extensions

/**
 * 问政/爆料/报名的展示状态（服务端 showStatus）与默认文案。
 */
enum class ShowStatusText(val value: Int, val title: String) {
    UNKNOWN(0, ""),
    UNDER_REVIEW(1, "审核中"),
    TO_BE_REPLAYED(2, "待回复"),
    REPLAYED(3, "已回复"),
    REMOVED_FROM_THE_SHELF(4, "已下架"),
    REJECT(5, "已驳回"),
    PROCESSING(6, "处理中"),
    PROCESSED(7, "已处理")
}
