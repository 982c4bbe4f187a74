/*
 * Merges cached and network data for one key into a single flow of CacheResult. With isAutoLoad,
 * the cache is emitted first and the network follows once it ends. Otherwise the network leads,
 * and the cache is read only for non-cacheable results or on network failure.
 */
package com.welmenia.media.news.utils

import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import org.jaaksi.rxcache.RxCache
import org.jaaksi.rxcache.exception.NoCacheException
import org.jaaksi.rxcache.model.CacheResult
import org.jaaksi.rxcache.stategy.BaseStrategy

class ComponentCacheStrategy(private val isAutoLoad: Boolean) : BaseStrategy() {

    override fun <T> execute(
        cache: RxCache,
        cacheKey: String,
        netSource: Flow<CacheResult<T>>,
        type: Type
    ): Flow<CacheResult<T>> {
        val loadCache = loadCache<T>(cache, cacheKey, type)
        return if (isAutoLoad) {
            loadCache
                .onCompletion { throwable ->
                    val loadNet =
                        netSource
                            .flatMapConcat { result ->
                                if (result.cacheable) {
                                    // Cacheable network results always pass; a non-cacheable one
                                    // passes only if the cache stream ended with an error.
                                    flowOf(result)
                                } else if (throwable != null) {
                                    flowOf(result)
                                } else {
                                    emptyFlow()
                                }
                            }.catch { e ->
                                if (throwable != null) {
                                    // Network errors surface only when the cache also failed;
                                    // otherwise the flow just completes.
                                    throw e
                                } else {
                                    emitAll(
                                        emptyFlow()
                                    )
                                }
                            }
                    emitAll(
                        loadNet
                    )
                }
                .distinctUntilChanged { old, data ->
                    if (old.data != null && data.cacheable) {
                        // Returning true drops the new item, so a cacheable result that follows
                        // one with non-null data, such as a cached value, is not emitted.
                        true
                    } else {
                        false
                    }
                }.catch { throwable ->
                    if (throwable is NoCacheException) {
                        // A NoCacheException falls back to collecting the network source again;
                        // any other error propagates.
                        emitAll(
                            netSource.flatMapConcat { flowOf(it) }.catch { throw it }
                        )
                    } else {
                        throw throwable
                    }
                }
        } else {
            // If the network fails, the cache is tried; if that also fails, the network error is
            // rethrown instead of the cache's.
            netSource
                .flatMapConcat { result ->
                    if (result.cacheable) {
                        flowOf(result)
                    } else {
                        // If this cache read fails, the non-cacheable network result is emitted as
                        // it is.
                        loadCache.catch { emit(result) }
                    }
                }
                .catch { throwable ->
                    emitAll(loadCache.catch { throw throwable })
                }
        }
    }
}
