// Stand-in for RxCache's strategies (IStrategy, BaseStrategy, CacheStrategy): how cached and network values are merged.
package org.jaaksi.rxcache.stategy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.jaaksi.rxcache.RxCache
import org.jaaksi.rxcache.exception.NoCacheException
import org.jaaksi.rxcache.model.CacheResult
import java.lang.reflect.Type

interface IStrategy {
    fun <T> execute(cache: RxCache, cacheKey: String, netSource: Flow<CacheResult<T>>, type: Type): Flow<CacheResult<T>>
}

abstract class BaseStrategy : IStrategy {
    /** Emits the stored value, or fails with [NoCacheException]. */
    fun <T> loadCache(cache: RxCache, cacheKey: String, type: Type): Flow<CacheResult<T>> = flow {
        val data = cache.load<T>(cacheKey, type) ?: throw NoCacheException(cacheKey)
        emit(CacheResult<T>(data, false))
    }.flowOn(Dispatchers.IO)
}

object CacheStrategy {
    /** The cached value first, then the network value if it is cacheable (or there was no cache). */
    @JvmField
    val CACHE_AND_REMOTE: IStrategy = object : BaseStrategy() {
        override fun <T> execute(cache: RxCache, cacheKey: String, netSource: Flow<CacheResult<T>>, type: Type): Flow<CacheResult<T>> = flow {
            var cacheEx: Throwable? = null
            emitAll(loadCache<T>(cache, cacheKey, type).catch { cacheEx = it })
            emitAll(netSource.flatMapConcat { CacheAndRemoteResultFlow<T>(cacheEx)(it) }.catch { if (cacheEx != null) throw it })
        }
    }

    /** The network value; the cached one when the network fails or its value is not cacheable. */
    @JvmField
    val FIRST_REMOTE: IStrategy = object : BaseStrategy() {
        override fun <T> execute(cache: RxCache, cacheKey: String, netSource: Flow<CacheResult<T>>, type: Type): Flow<CacheResult<T>> {
            val loadCache = loadCache<T>(cache, cacheKey, type)
            return netSource.flatMapConcat { FirstRemoteResultFlow(loadCache)(it) }
                .catch { e -> emitAll(loadCache.catch { throw e }) }
        }
    }
}
