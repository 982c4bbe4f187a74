/*
 * Enumerates login-screen click targets, from password recovery to privacy.
 */
package com.welmenia.media.center.ui.fragment

enum class LoginClickType {
    FORGET_PASSWORD,
    UNABLE_GET_CODE,
    NEW_USER,
    USER_AGREEMENT,
    PRIVACY
}
