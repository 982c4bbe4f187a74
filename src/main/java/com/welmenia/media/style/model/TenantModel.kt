package com.welmenia.media.style.model

/** 按区域码查询到的租户 */
data class TenantModel(val tenant: String?, val name: String?, val areaCode: String?)
