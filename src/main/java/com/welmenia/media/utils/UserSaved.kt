/*
 * Keeps the signed-in user's record in MMKVTenantOwner storage and reads fields from it. Saving
 * first tries to decrypt the phone number. Updates load the stored record, let a block change it
 * in place and save it again through the same path. Every read property reloads the record through
 * userInfo, which also rewrites the avatar with PathUtils.absolutePath. When no record exists, the
 * properties fall back to an empty string, null or a localized unknown text.
 */
package com.welmenia.media.utils

import com.blankj.utilcode.util.RegexUtils
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.decryptRSA
import com.welmenia.media.extensions.toText
import com.welmenia.media.model.UserInfo
import com.welmenia.media.model.UserStatusInfo
import com.welmenia.media.persistence.MMKVTenantOwner

/**
 * 用户信息管理
 *
 */
object UserSaved {

    @Suppress("SpellCheckingInspection")
    fun saveUserInfo(userInfo: UserInfo): Boolean {
        // 号码为密文时解密后存储，解密失败则保留原值
        val newPhone = if (!RegexUtils.isMobileSimple(userInfo.phone) && userInfo.phone.length > 0) {
            kotlin.runCatching {
                userInfo.phone.decryptRSA()
            }.getOrNull() ?: userInfo.phone
        } else userInfo.phone
        val newUserInfo = userInfo.copy(phone = newPhone)
        // 存储用户信息
        MMKVTenantOwner.user_info = newUserInfo
        // Returns true once the record is assigned, whatever the storage layer does.
        return true
    }

    fun updateUserInfo(block: (userInfo: UserInfo) -> Unit): Boolean {
        val userInfo = MMKVTenantOwner.user_info
        if (userInfo != null) {
            block.invoke(userInfo)
            // The block has already mutated the loaded object, and saving reruns the phone
            // decryption on the result.
            saveUserInfo(userInfo)
            return true
        } else {
            return false
        }
    }

    val userInfo: UserInfo?
        get() {
            return MMKVTenantOwner.user_info?.also {
                it.avatar = PathUtils.absolutePath(it.avatar)
            }
        }
    val isLogin: Boolean
        get() = (userInfo != null)
    val bearerToken: String
        get() = if (userInfo?.token.isNullOrEmpty()) "" else "Bearer ${userInfo?.token}" // 不为空返回 bearer token
    val baseToken: String
        get() = userInfo?.token ?: "" // 不为空返回 base token
    val refreshToken: String?
        get() = userInfo?.refreshToken
    val userId: String
        get() = userInfo?.userId ?: ""
    val avatar: String?
        get() = if (userInfo?.avatar == null) null else PathUtils.absolutePath(userInfo?.avatar)
    val phone: String
        get() = userInfo?.phone ?: ""
    val gender: String
        get() = userInfo?.sexDesc ?: ""
    val nickName: String
        get() = userInfo?.nickName ?: ""
    val attribution: String
        get() = userInfo?.attribution ?: toText(R.string.str_unknown_text)

    fun updateUserStatusInfo(model: UserStatusInfo): Boolean {
        return updateUserInfo {
            // Missing account, nickname and mobile become empty strings, while avatar and sexDesc
            // are copied even when null.
            it.account = model.account ?: ""
            it.avatar = model.avatar
            it.nickName = model.nickName ?: ""
            it.phone = model.mobile ?: ""
            it.sexDesc = model.sexDesc
        }
    }

    fun updateUserAttribution(attr: String?): Boolean {
        return updateUserInfo {
            it.attribution = attr
        }
    }

    // Accessor forms that callers use beside the properties.
    @JvmName("isLoginOf") fun isLogin() = isLogin
    @JvmName("userInfoOf") fun getUserInfo() = userInfo
    @JvmName("userIdOf") fun getUserId() = userId
    @JvmName("phoneOf") fun getPhone() = phone
    @JvmName("avatarOf") fun getAvatar() = avatar
    @JvmName("nickNameOf") fun getNickName() = nickName
    @JvmName("genderOf") fun getGender() = gender
    @JvmName("attributionOf") fun getAttribution() = attribution
    @JvmName("bearerTokenOf") fun getBearerToken() = bearerToken
    fun getToken() = baseToken
}
