/*
 * Unwraps API envelopes and handles an ended session. The two plain functions forward to the Flow
 * extensions of the same names with retryLogin, true by default. generateData fails an Observable
 * whose envelope is not successful.
 */
package com.welmenia.media.style.base

import com.welmenia.media.exception.ApiException
import com.welmenia.media.model.BaseModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.login.startLogin
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

fun <T> generateDataFlow(flow: Flow<BaseModel<T>>, retryLogin: Boolean = true): Flow<T> =
    flow.generateDataFlow(retryLogin)

fun <T> generateDataOrNullFlow(flow: Flow<BaseModel<T>>, retryLogin: Boolean = true): Flow<T?> =
    flow.generateDataOrNullFlow(retryLogin)

/** The envelope on the main thread; a failed answer becomes an [ApiException]. */
fun <T> Observable<BaseModel<T>>.generateData(): Observable<BaseModel<T>> =
    generateBaseData().flatMap {
        if (it.isSuccess) Observable.just(it) else Observable.error(ApiException(it.msg))
    }

/** Re-arms the one-time handling of an expired session. */
fun setTimes(value: Int) {
    times = value
}

/** The session ended on the server: sign the user out here too and ask for a new sign-in. */
internal fun handleSessionTimeout() {
    // The tenant store is cleared before the logout event is posted and the login screen is
    // started, so anything reacting to either reads an emptied store.
    MMKVTenantOwner.clear()
    LiveEventBus.get("event_key_logout", String::class.java).post("")
    startLogin()
}
