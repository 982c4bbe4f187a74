/*
 * Adapts backend responses wrapped in BaseModel, for both RxJava Observables and coroutine Flows.
 * Every path stores a non-empty tenant domain name from each response through MMKVTenantOwner. The
 * Flow path also wraps upstream failures as NetworkException. It calls handleSessionTimeout on a
 * timeout code while the shared times counter is below 1. It then either passes the model on or
 * unwraps data, throwing ApiException when the response is not a success.
 */
package com.welmenia.media.style.base

import com.welmenia.media.exception.ApiException
import com.welmenia.media.exception.ExceptionCompat
import com.welmenia.media.exception.NetworkException
import com.welmenia.media.model.BaseModel
import com.welmenia.media.persistence.MMKVTenantOwner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.withContext

/**
 * 单个请求生成处理
 * @param T 响应体
 */
fun <T> Observable<BaseModel<T>>.generateBaseData(): Observable<BaseModel<T>> {
    // Upstream work runs on the IO scheduler, while the flatMap runs on the main thread, so the
    // domain is saved there before the model is passed on unchanged.
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap { t: BaseModel<T> ->
        if (!t.tenantDomainName.isNullOrEmpty()) {
            MMKVTenantOwner.setDomain(t.tenantDomainName)
        }
        Observable.just(t)
    }.observeOn(AndroidSchedulers.mainThread())
}

fun <T> Flow<BaseModel<T>>.generateBaseDataFlow(retryLogin: Boolean = true): Flow<BaseModel<T>> {
    // Only upstream collection moves to IO; catch below sees only upstream exceptions, not ones
    // thrown in transform.
    return this.flowOn(Dispatchers.IO)
            .catch {
                // 重新抛出取消异常，确保协程的错误处理能够正常传播
                if (it is CancellationException) {
                    throw it
                }

                // Any other upstream failure becomes a NetworkException whose message is built by
                // ExceptionCompat.
                throw NetworkException(
                        message = ExceptionCompat.format(it),
                        cause = it,
                )
            }
            .transform {
                if (!it.tenantDomainName.isNullOrEmpty()) {
                    MMKVTenantOwner.setDomain(it.tenantDomainName)
                }

                // Example: with retryLogin true and times 0, a 40001 response raises times to 1
                // and runs the handler, while later 40001 responses skip it; the model is emitted
                // in both cases.
                if (retryLogin && it.code == ERROR_SESSION_TIME_OUT && times < 1) {
                    times++

                    withContext(Dispatchers.Main.immediate) {
                        handleSessionTimeout()
                    }
                }

                emit(it)
            }
}

fun <T> Flow<BaseModel<T>>.generateDataFlow(retryLogin: Boolean = true): Flow<T> {
    return this.generateBaseDataFlow(retryLogin)
            .transform {
                // A success with null data fails here, whereas generateDataOrNullFlow emits the
                // null.
                if (it.isSuccess) {
                    it.data?.let {
                        emit(it)
                    } ?: run {
                        throw ApiException("内容为空")
                    }
                } else {
                    throw ApiException(it.msg)
                }
            }
}

fun <T> Flow<BaseModel<T>>.generateDataOrNullFlow(retryLogin: Boolean = true): Flow<T?> {
    return this.generateBaseDataFlow(retryLogin)
            .transform {
                if (it.isSuccess) {
                    emit(it.data)
                } else {
                    throw ApiException(it.msg)
                }
            }
}

/**
 * Shared by every flow built in this file, which only increments it.
 */
var times = 0

const val ERROR_SESSION_TIME_OUT = 40001
const val ERROR_SESSION_LOST_TOKEN = 40003
const val ERROR_SESSION_BLACKLIST = 40007
const val ERROR_SESSION_TOKEN_ERROR = 40005
