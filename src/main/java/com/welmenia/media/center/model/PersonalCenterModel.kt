package com.welmenia.media.center.model

//我的页面功能入口
data class PersonalCenterModel(val id: String = "", val code: String = "", val introName: String = "", val isEnable: Boolean = false)
