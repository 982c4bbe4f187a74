/*
 * Logged-in user's profile and tokens, made Parcelable through @Parcelize. Only userId is fixed
 * and the rest may change after creation; Nation is nested and parcels along with the profile.
 */
package com.welmenia.media.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfo(
    val userId: String = "",
    var token: String? = null,
    var refreshToken: String? = null,
    var phone: String = "",
    var account: String = "",
    var nickName: String = "",
    var avatar: String? = null,
    var sexDesc: String? = null,
    var attribution: String? = null,
    var nation: Nation? = null
) : Parcelable {
    /** 服务端对资料修改的提示（如待审核），data 为提示文字 */
    @Parcelize
    data class Nation(val data: String? = null) : Parcelable
}
