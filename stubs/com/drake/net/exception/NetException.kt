// Stand-in for Net's NetException: a failed request (no connection, bad status, unreadable body).
package com.drake.net.exception

import java.io.IOException

open class NetException(
    val url: String,
    message: String? = null,
    cause: Throwable? = null
) : IOException(message ?: cause?.message, cause)
