/*
 * Converts objects and lists to and from JSON with Gson, building a fresh serializeNulls instance
 * on each call that the optional builder can adjust, and assembles ad hoc JSON objects with
 * org.json.
 */
package com.welmenia.media.extensions

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import org.json.JSONArray
import org.json.JSONObject

inline fun <reified T : Any> T.toJson(
    builder: GsonBuilder.() -> Unit = {}
): String = GsonBuilder().serializeNulls().apply(builder).create()
    .toJson(this, T::class.java)

inline fun <reified T : Any> String.fromJson(
    builder: GsonBuilder.() -> Unit = {}
): T? =
    try {
        GsonBuilder().serializeNulls().apply(builder).create()
            .fromJson(this, T::class.java)
    } catch (e: JsonSyntaxException) {
        // Only malformed JSON maps to null; other exceptions from Gson still propagate.
        null
    }

inline fun <reified T : Any> List<T>.toListJson(
    builder: GsonBuilder.() -> Unit = {}
): String = GsonBuilder().serializeNulls().apply(builder).create()
    .toJson(this, GsonUtils.getListType(T::class.java))

inline fun <reified T : Any> String.fromListJson(
    builder: GsonBuilder.() -> Unit = {}
): List<T>? =
    try {
        GsonBuilder().serializeNulls().apply(builder).create()
            .fromJson(this, GsonUtils.getListType(T::class.java))
    } catch (e: JsonSyntaxException) {
        null
    }

fun jsonOf(vararg attrs: Pair<String, Any?>): String {
    val json = JSONObject()
    attrs.forEach {
        if (it.second is Collection<*>) {
            // Collections are wrapped as JSON arrays.
            json.put(it.first, JSONArray(it.second as Collection<*>?))
        } else {
            // With org.json a null value removes the key, so it does not appear in the output.
            json.put(it.first, it.second)
        }
    }
    return json.toString()
}
