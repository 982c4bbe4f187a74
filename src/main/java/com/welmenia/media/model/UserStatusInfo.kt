/*
 * Holds one user's profile and account state as an immutable data class. Only id and userId are
 * required, and every other field may be null. The coded attributes sex, nation, education,
 * station, org and positionStatus all share the nested pair of a code and its description.
 */
package com.welmenia.media.model

/**
 * 用户信息
 */
data class UserStatusInfo(
    val id: String,
    val createTime: String?,
    val createUser: String?,
    val updateTime: String?,
    val updateUser: String?,
    val userId: String,
    val account: String?,
    val name: String?,
    val avatar: String?,
    val isLive: Boolean?,
    val mobile: String?,
    val email: String?,
    val code: String?,
    val deviceCode: String?, // 设备code
    val guid: String?,
    val invitor: String?,
    val isBanned: Int?,
    val isInBlack: Int?,
    val lastLoginIp: String?,
    val lastLoginTime: String?,
    val nickName: String?,
    val orgName: String?, // 机构名称
    val registryTime: String?,
    val tenantCode: String?,
    val attribution: String?,

    val workDescribe: String?, // 工作内容

    val sex: TypeValue?,
    val sexDesc: String?,
    val nation: TypeValue?,
    val education: TypeValue?,
    val station: TypeValue?,
    val org: TypeValue?,
    val positionStatus: TypeValue?,
) {
    /**
     * Pairs a required code with its required description text.
     */
    data class TypeValue(
        val code: String,
        val desc: String
    )
}
