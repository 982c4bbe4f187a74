// Stand-in for RxCache: a disk cache (JSON files under the app's cache dir) with a memory layer and expiry.
package org.jaaksi.rxcache

import android.content.Context
import android.util.LruCache
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.jaaksi.rxcache.model.CacheResult
import org.jaaksi.rxcache.stategy.CacheStrategy
import org.jaaksi.rxcache.stategy.IStrategy
import java.io.File
import java.lang.reflect.Type
import java.security.MessageDigest

class RxCache private constructor(private val dir: File) {
    private class Entry(val expireAt: Long, val json: String)

    private val memory = LruCache<String, Entry>(100)
    private val gson = Gson()

    /** The value stored under [key], or null when none is stored or it has expired. */
    @Synchronized
    fun <T> load(key: String, type: Type): T? {
        val entry = memory.get(key) ?: readDisk(key)?.also { memory.put(key, it) } ?: return null
        if (entry.expireAt in 0 until System.currentTimeMillis()) {
            remove(key)
            return null
        }
        return gson.fromJson<T>(entry.json, type)
    }

    /** Stores [value]; [expireTime] is in milliseconds, -1 keeps it for good. */
    @Synchronized
    fun save(key: String, value: Any?, expireTime: Long = -1): Boolean {
        val entry = Entry(if (expireTime < 0) -1 else System.currentTimeMillis() + expireTime, gson.toJson(value))
        memory.put(key, entry)
        return try {
            dir.mkdirs()
            file(key).writeText("${entry.expireAt}\n${entry.json}")
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @Synchronized
    fun remove(key: String): Boolean {
        memory.remove(key)
        return file(key).delete()
    }

    @Synchronized
    fun clear() {
        memory.evictAll()
        dir.listFiles()?.forEach { it.delete() }
    }

    private fun readDisk(key: String): Entry? = try {
        val f = file(key)
        if (!f.exists()) null else f.readText().let { Entry(it.substringBefore('\n').toLong(), it.substringAfter('\n')) }
    } catch (e: Exception) {
        null
    }

    private fun file(key: String) = File(dir, MessageDigest.getInstance("MD5").digest(key.toByteArray()).joinToString("") { "%02x".format(it) })

    companion object {
        @Volatile
        private var instance: RxCache? = null

        fun initialize(context: Context) {
            instance = RxCache(File(context.applicationContext.cacheDir, "rxcache"))
        }

        val default: RxCache
            get() = instance ?: error("RxCache.initialize(context) has not been called")
    }
}

/**
 * Caches this flow's values under [cacheKey]: a value passing [cacheable] is stored, and [strategy] decides how cached
 * and network values are merged.
 */
fun <T> Flow<T>.rxCache(
    cacheKey: String,
    type: CacheType<T>,
    cacheable: (T) -> Boolean = { true },
    strategy: IStrategy = CacheStrategy.CACHE_AND_REMOTE,
    expireTime: Long = -1
): Flow<CacheResult<T>> {
    val cache = RxCache.default
    val netSource = map { data ->
        val ok = cacheable(data)
        if (ok) withContext(Dispatchers.IO) { cache.save(cacheKey, data, expireTime) }
        CacheResult(data, ok)
    }
    return strategy.execute(cache, cacheKey, netSource, type.type)
}
