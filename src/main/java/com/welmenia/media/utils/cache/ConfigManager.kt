package com.welmenia.media.utils.cache

import java.util.concurrent.ConcurrentHashMap

class ConfigManager {
    companion object {
        @Volatile
        private var instance: ConfigManager? = null
        fun getInstance(): ConfigManager {
            // Double-checked locking: the @Volatile read skips the lock once the instance exists,
            // and the second check stops two threads that both saw null from creating two
            // managers.
            return instance ?: synchronized(this) {
                instance ?: ConfigManager().also { instance = it }
            }
        }
    }

    private val mCacheComponents = ConcurrentHashMap<String, ConfigResult<*>>()

    /**
     * 保存数据
     *
     * @param zKey   key
     * @param xValue value
     */
    fun saveCacheComponent(zKey: String, xValue: Any) {
        // Saving under an existing key replaces the earlier value.
        mCacheComponents[zKey] = ConfigResult(xValue)
    }

    /**
     * 是否存在缓存
     *
     * @param zKey key
     * @return true or false
     */
    fun hadCache(zKey: String): Boolean {
        return mCacheComponents.containsKey(zKey)
    }

    /**
     * 获取key对应的缓存
     *
     * @param zKey key
     * @return 对应
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> obtainCacheResult(zKey: String): T? {
        // The cast to T is unchecked because of erasure, so asking for the wrong type fails with
        // ClassCastException where the caller uses the value, not here.
        return mCacheComponents[zKey]?.result as T?
    }

    /**
     * 删除Key对相对应的数据
     *
     * @param zKey key
     */
    fun remove(zKey: String) {
        mCacheComponents.remove(zKey)
    }

    /**
     * 清除缓存
     */
    fun clear() {
        mCacheComponents.clear()
    }
}
