package org.jaaksi.rxcache.stategy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import org.jaaksi.rxcache.model.CacheResult

internal class FirstRemoteResultFlow<T>(
    private val flow: Flow<CacheResult<T>>
) {
    suspend operator fun invoke(result: CacheResult<T>): Flow<CacheResult<T>> {
        // A cacheable result is emitted as is; otherwise the source flow runs, and if it throws,
        // the given result is emitted.
        return if (result.cacheable) {
            flowOf(result)
        } else {
            // On a failing source flow, fall back to the given result
            flow.catch { emit(result) }
        }
    }
}
