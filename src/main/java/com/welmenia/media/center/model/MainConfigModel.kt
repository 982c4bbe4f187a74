package com.welmenia.media.center.model

//我的页面配置
data class MainConfigModel(
    val personalFunctionList: List<PersonalCenterModel> = emptyList(),
    val reportConfigurationList: List<HelpCenterModel.Record>?,
    val phone: String? = null
)
