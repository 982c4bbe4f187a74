// Stand-in for Sobey's tracker UserInfo: the signed-in user attached to tracked events.
package com.sobey.tmkit.dev.track2.model

class UserInfo {
    var userCode: String? = null
    var userName: String? = null
    var realName: String? = null
    var mobile: String? = null
    var headPic: String? = null
    var origin: String? = null
    var sex: Int = 0
}
