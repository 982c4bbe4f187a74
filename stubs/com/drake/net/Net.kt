// Stand-in for the Net library (com.drake.net): Get/Post request builders that run on OkHttp.
package com.drake.net

import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

inline fun <reified M> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    noinline block: (UrlRequest.() -> Unit)? = null
): Deferred<M> {
    val type = object : TypeToken<M>() {}.type
    // Here async runs as a child of the caller's job, so a failed request also cancels the scope.
    // Net's own Get adds a SupervisorJob to prevent that.
    return async(dispatcher) {
        UrlRequest(path, tag).apply { block?.invoke(this) }.execute<M>(type)
    }
}

inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> {
    val type = object : TypeToken<M>() {}.type
    return async(dispatcher) {
        BodyRequest(path, tag).apply { block?.invoke(this) }.execute<M>(type)
    }
}
