/*
 * Fetches protocol details by type number from the server and builds protocol page addresses.
 */
package com.welmenia.media.style.utils

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.api.DefaultRepository
import com.welmenia.media.style.model.ProtocolModel

/**
 * 协议：按类型向服务端查询名称与地址。类型 1 用户协议，2 问政爆料协议，3 隐私政策，4 安装隐私提示。
 */
object Protocol {
    private const val TYPE_USER = 1
    private const val TYPE_APPLY_REPORT = 2
    private const val TYPE_PRIVACY = 3

    fun getProtocolUser(action: (ProtocolModel?) -> Unit) = DefaultRepository.getProtocol(TYPE_USER, action)

    fun getProtocolApplyReport(action: (ProtocolModel?) -> Unit) =
        DefaultRepository.getProtocol(TYPE_APPLY_REPORT, action)

    fun getProtocolPrivacy(action: (ProtocolModel?) -> Unit) = DefaultRepository.getProtocol(TYPE_PRIVACY, action)

    /** 该类型协议页面的地址（服务端 h5 页面） */
    fun getUrlByType(type: Int): String = "${GlobalConfig.baseUrl}files/h5/protocol_$type.html"
}
