/*
 * Wraps a nullable URL string and reads its scheme and its jumpId, jumpType, jumpContentType and
 * jumpUrl query parameters. Each accessor parses the string again with Android's Uri. Each one
 * returns null when the string is null or empty.
 */
package com.welmenia.media.style.utils

import android.net.Uri

class UrlParser(
    private val url: String?
) {

    object Scheme {
        const val HTTP        = "http"
        const val HTTPS       = "https"
        const val MAILTO      = "mailto"
        const val FTP         = "ftp"
        const val TEL         = "tel"
        const val SMS         = "sms"
        const val SMSTO       = "smsto"
        //自建路由
        const val SCTV_ROUTER = "sctvrouter"
    }

    /**
     * No Uri is cached, so every accessor pays for a fresh parse of the raw string.
     */
    private fun parse(): Uri? {
        return if (url.isNullOrEmpty()){
            null
        } else try {
            Uri.parse(url)
        } catch (ex: NullPointerException){
            null
        }
    }

    fun scheme(): String? {
        return parse()?.scheme
    }

    fun getJumpId(): String? {
        return getQueryParameter("jumpId")
    }

    fun getJumpType(): String? {
        return getQueryParameter("jumpType")
    }

    fun getJumpContentType(): String? {
        return getQueryParameter("jumpContentType")
    }

    fun getJumpUrl(): String? {
        return getQueryParameter("jumpUrl")
    }

    private fun getQueryParameter(key: String): String? {
        return parse()?.getQueryParameter(key)
    }


}
