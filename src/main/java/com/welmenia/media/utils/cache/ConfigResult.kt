/*
 * Wraps a single cached value so one map can hold mixed types.
 */
package com.welmenia.media.utils.cache

data class ConfigResult<T>(val result: T)
