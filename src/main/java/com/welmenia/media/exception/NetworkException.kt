package com.welmenia.media.exception

/**
 * 网络异常
 */
open class NetworkException(
    message: String? = "网络请求失败，请稍候重试",
    cause: Throwable? = null
) : RuntimeException(message, cause)
