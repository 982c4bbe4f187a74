package com.welmenia.media.center.model

//邀请码与海报图片
data class InviteCodeModel(val inviteCode: String = "", val urls: List<String> = emptyList())
