/*
 * Adds rxCache caching to flows of BaseModel responses. Both functions map missing data to a
 * BaseModel marked unsuccessful and then unwrap it. cacheOrNull yields a nullable payload, while
 * cacheNotNull yields a non-null one.
 */
@file:JvmName("CacheKt")

package com.welmenia.media.style.extensions

import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.base.generateDataOrNullFlow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import org.jaaksi.rxcache.CacheType
import org.jaaksi.rxcache.rxCache
import org.jaaksi.rxcache.stategy.CacheStrategy
import org.jaaksi.rxcache.stategy.IStrategy

fun <T> Flow<BaseModel<T>>.cacheOrNull(
    cacheKey: String,
    cacheType: CacheType<BaseModel<T>>,
    cacheStrategy: IStrategy = CacheStrategy.CACHE_AND_REMOTE,
    expireTime: Long = -1
): Flow<T?> {
    // The lambda limits what is cached to responses whose isSuccess is true.
    return rxCache(
        cacheKey,
        cacheType,
        { it.isSuccess() },
        cacheStrategy,
        expireTime
    ).map { it.data ?: BaseModel<T>().apply { this.setSuccess(false) } }
        .generateDataOrNullFlow()
}

fun <T> Flow<BaseModel<T>>.cacheNotNull(
    cacheKey: String,
    cacheType: CacheType<BaseModel<T>>,
    cacheStrategy: IStrategy = CacheStrategy.CACHE_AND_REMOTE,
    expireTime: Long = -1
): Flow<T> {
    // Same caching and fallback as cacheOrNull, but unwrapped with generateDataFlow.
    return rxCache(
        cacheKey,
        cacheType,
        { it.isSuccess() },
        cacheStrategy,
        expireTime
    ).map { it.data ?: BaseModel<T>().apply { this.setSuccess(false) } }
        .generateDataFlow()
}
