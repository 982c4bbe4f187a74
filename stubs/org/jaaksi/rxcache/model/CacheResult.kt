// Stand-in for RxCache's CacheResult: a value from the cache or the network; cacheable marks a network value worth keeping.
package org.jaaksi.rxcache.model

data class CacheResult<T>(val data: T?, val cacheable: Boolean)
