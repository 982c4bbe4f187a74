// Stand-in for JVerification's LoginSettings and AuthPageEventListener.
package cn.jiguang.verifysdk.api

class LoginSettings {
    var isAutoFinish = true
    var timeout = 10000
    var authPageEventListener: AuthPageEventListener? = null
}

abstract class AuthPageEventListener {
    abstract fun onEvent(code: Int, msg: String?)
}
