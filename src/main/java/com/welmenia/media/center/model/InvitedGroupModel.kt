package com.welmenia.media.center.model

//邀请群组
data class InvitedGroupModel(val inviteGroupId: String?, val name: String?, val code: String?)
