// Stand-in for RxCache's NoCacheException: nothing (unexpired) is stored under the key.
package org.jaaksi.rxcache.exception

class NoCacheException(val key: String) : Exception("no cache for $key")
