/*
 * Wraps one CacheResult in a flow, passing it on when it is cacheable or a cache error was given.
 */
package org.jaaksi.rxcache.stategy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.jaaksi.rxcache.model.CacheResult

internal class CacheAndRemoteResultFlow<T>(private val cacheEx: Throwable?) {

    suspend operator fun invoke(result: CacheResult<T>): Flow<CacheResult<T>> {
        return if (result.cacheable) {
            flowOf(result)
        } else if (cacheEx != null) {
            flowOf(result)
        } else {
            // Otherwise the flow completes with no value.
            emptyFlow()
        }
    }
}
