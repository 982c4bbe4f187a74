/*
 * Holds the expiry claim, in seconds, read from a decoded token payload.
 */
package com.welmenia.media.main.ui.launcher

data class TokenInfo(val exp: Long?)
