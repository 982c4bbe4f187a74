/*
 * Turns any Throwable into a fixed Chinese message for display by matching its type. The
 * exception's own message is never used, and any type not listed falls back to 未知错误.
 */
package com.welmenia.media.exception

import com.google.gson.JsonParseException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

/**
 * 异常兼容
 */
object ExceptionCompat {

    /**
     * 格式化异常
     */
    fun format(e: Throwable): String {
        // Branches are tried from top to bottom and the first matching type wins, so a subclass
        // gets the message of whichever ancestor is listed earlier. A ConnectException is a
        // SocketException, so it yields 连接已中断，请重试. An SSLHandshakeException is an IOException, so
        // it yields the network-failure text. Reordering the branches changes which messages are
        // returned.
        return when (e) {
            is HttpException -> {
                "HTTP请求失败，请检查服务器连接"
            }

            is SocketException -> {
                "连接已中断，请重试"
            }

            is IOException -> {
                "网络连接失败，请检查网络连接"
            }

            is JsonParseException -> {
                "JSON解析错误"
            }

            is TimeoutException -> {
                "请求超时，请检查网络连接"
            }

            is NoSuchAlgorithmException,
            is KeyManagementException -> {
                "HTTPS请求失败"
            }

            is SSLHandshakeException -> {
                "SSL失败，请检查证书或协议"
            }

            is UnknownHostException -> {
                "连接失败，请检查网络连接"
            }

            is ConnectException -> {
                "连接失败，请检查网络连接"
            }

            else -> {
                "未知错误"
            }
        }
    }
}
