package com.welmenia.media.enums

/**
 * 申请处理-状态
 */
object ApplyHandleStatus {

    /**
     * 未知
     */
    const val UNKNOWN = 0

    /**
     * 通过
     */
    const val DONE = 1

    /**
     * 处理
     */
    const val PROCESSING = 2

    /**
     * 审核
     */
    const val AUDITING = 3

}
