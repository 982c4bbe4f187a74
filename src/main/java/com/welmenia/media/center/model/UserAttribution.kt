package com.welmenia.media.center.model

//用户IP属地
data class UserAttribution(val attribution: String?)
