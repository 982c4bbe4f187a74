/*
 * Wraps the BundleCompat getters so that a Bundle value is read together with the class it must
 * have; each returns null when nothing is stored under the key.
 */
package com.welmenia.media.extensions

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import androidx.core.os.BundleCompat
import java.util.ArrayList

fun <T> Bundle.optParcelable(key: String?, clazz: Class<out T>): T? {
    return BundleCompat.getParcelable(this, key, clazz)
}

/**
 * Unlike the others, this returns an untyped Parcelable array, so callers must cast the elements
 * themselves.
 */
fun Bundle.optParcelableArray(key: String?, clazz: Class<out Parcelable>): Array<android.os.Parcelable>? {
    return BundleCompat.getParcelableArray(this, key, clazz)
}

fun <T> Bundle.optParcelableArrayList(key: String?, clazz: Class<out T>): ArrayList<T>? {
    return BundleCompat.getParcelableArrayList(this, key, clazz)
}

fun <T> Bundle.optSparseParcelableArray(key: String?, clazz: Class<out T>): SparseArray<T>? {
    return BundleCompat.getSparseParcelableArray(this, key, clazz)
}

fun <T> Bundle.optSerializable(key: String?, clazz: Class<out T>): T? where T : java.io.Serializable {
    return BundleCompat.getSerializable(this, key, clazz)
}
