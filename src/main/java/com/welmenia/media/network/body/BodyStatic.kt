/*
 * Plain-function form of the toJsonBody extension, giving the same output.
 */
package com.welmenia.media.network.body

import okhttp3.RequestBody

fun toJsonBody(value: Any?): RequestBody = value.toJsonBody()
