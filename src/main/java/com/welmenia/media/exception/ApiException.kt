package com.welmenia.media.exception

/**
 * 接口异常
 */
open class ApiException(message: String? ="请求错误") : RuntimeException(message)
