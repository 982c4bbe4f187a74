package com.welmenia.media.style.model

import com.welmenia.media.persistence.MMKVTenantOwner

/** 协议（用户协议、隐私政策等）的名称、地址与版本 */
data class ProtocolModel(val name: String?, val url: String?, val version: String? = null) {

    /** 协议版本不同于用户已同意的版本 */
    val isNeedUpgrade: Boolean
        get() = !version.isNullOrEmpty() && version != MMKVTenantOwner.agreementVersion
}
