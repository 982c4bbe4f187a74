/*
 * Builds request signatures from parameters in any shape. toMap turns maps, JSON strings and
 * models into a string-keyed map. handleParamToSign joins its non-null entries in key order and
 * hashes them with the time, nonce and signing key. All keys are read from GlobalConfig.instance
 * at call time.
 */
package com.welmenia.media.network

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welmenia.media.extensions.base64Encode
import com.welmenia.media.extensions.md5
import com.welmenia.media.global.GlobalConfig

/**
 * Request signatures: MD5 over the sorted parameters, the time, the nonce and the client's
 * signing key, which the server recomputes from the same values.
 */
object SignHelper {

    /** The client id sent beside each signature. */
    val signUniqueId: String
        get() = GlobalConfig.instance.signUniqueId

    /**
     * The JvmName is needed because the property's own JVM getter already has the name
     * getSignUniqueId.
     */
    @JvmName("signUniqueIdValue")
    fun getSignUniqueId(): String = signUniqueId

    /**
     * @param paramsMap a map, a JSON string or any model (signed as its JSON fields)
     * @param useBase64 whether the joined parameters are Base64-encoded before hashing, as JSON bodies are
     */
    @JvmStatic
    @JvmOverloads
    fun handleParamToSign(paramsMap: Any?, time: String? = null, nonce: String? = null, useBase64: Boolean = true): String {
        val map = toMap(paramsMap)
        // Keys are sorted and null values dropped, so {b=2, a=1, c=null} always joins to a=1&b=2,
        // whatever order the map has.
        val joined = map.keys.sorted().filter { map[it] != null }.joinToString("&") { "$it=${valueOf(map[it])}" }
        val content = if (useBase64) joined.base64Encode() else joined
        // A null time or nonce adds nothing, so the hash then covers only the content and the key.
        return (content + time.orEmpty() + nonce.orEmpty() + GlobalConfig.instance.signKey).md5()
    }

    /** The secret for a live stream path that expires at [time] (seconds). */
    @JvmStatic
    fun handleUrlSign(path: String, time: String): String = (GlobalConfig.instance.liveSignKey + path + time).md5()

    private fun toMap(params: Any?): Map<String, Any?> = when (params) {
        null -> emptyMap()
        is Map<*, *> -> params.entries.associate { it.key.toString() to it.value }
        is String -> if (params.isBlank()) emptyMap() else runCatching {
            Gson().fromJson(params, JsonObject::class.java).entrySet().associate { (key, value) ->
                key to when {
                    // Primitives are unwrapped so valueOf prints them bare (5, true, x). Objects
                    // and arrays stay JsonElements and are written back out as JSON.
                    value.isJsonNull -> null
                    !value.isJsonPrimitive -> value
                    value.asJsonPrimitive.isNumber -> value.asNumber
                    value.asJsonPrimitive.isBoolean -> value.asBoolean
                    else -> value.asString
                }
            }
        }.getOrNull() ?: mapOf("body" to params)
        else -> toMap(Gson().toJson(params))
    }

    private fun valueOf(value: Any?): String = when (value) {
        is String, is Number, is Boolean -> value.toString()
        else -> Gson().toJson(value)
    }
}
