/*
 * Builds property delegates that store values in MMKV for IMMKVOwner classes, passing MMKV's
 * decode and encode function references for each type. Primitive delegates take a default,
 * nullable ones yield whatever MMKV decodes, and the WithDefault variants take a fallback for
 * strings, string sets, bytes and parcelables. The asLiveData extensions wrap any of these
 * delegates in a MutableLiveData whose reads go to the delegate and whose writes store through it
 * before notifying observers.
 */
package com.welmenia.media.extensions

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 非空有默认值
 */
fun IMMKVOwner.mmkvInt(defaultValue: Int = 0) =
    MMKVProperty(MMKV::decodeInt, MMKV::encode, defaultValue)

/**
 * The overloaded MMKV::encode reference is resolved from the type the delegate's constructor
 * expects, so each helper stores with the overload matching its decode function.
 */
fun IMMKVOwner.mmkvLong(defaultValue: Long = 0) =
    MMKVProperty(MMKV::decodeLong, MMKV::encode, defaultValue)

fun IMMKVOwner.mmkvBool(defaultValue: Boolean = false) =
    MMKVProperty(MMKV::decodeBool, MMKV::encode, defaultValue)

fun IMMKVOwner.mmkvFloat(defaultValue: Float = 0F) =
    MMKVProperty(MMKV::decodeFloat, MMKV::encode, defaultValue)

fun IMMKVOwner.mmkvDouble(defaultValue: Double = 0.0) =
    MMKVProperty(MMKV::decodeDouble, MMKV::encode, defaultValue)

/**
 * 空
 */
fun IMMKVOwner.mmkvString() =
    MMKVNullableProperty(MMKV::decodeString, MMKV::encode)

/**
 * The declared return type fixes the value type to Set<String>?, which lets the decodeStringSet
 * and encode references resolve to the string-set overloads.
 */
fun IMMKVOwner.mmkvStringSet(): ReadWriteProperty<IMMKVOwner, Set<String>?> =
    MMKVNullableProperty(MMKV::decodeStringSet, MMKV::encode)

fun IMMKVOwner.mmkvBytes() =
    MMKVNullableProperty(MMKV::decodeBytes, MMKV::encode)

/**
 * 非空无默认值
 *
 * 要提供默认值
 */
fun IMMKVOwner.mmkvString(default: String) =
    MMKVNullablePropertyWithDefault(MMKV::decodeString, MMKV::encode, default)

fun IMMKVOwner.mmkvStringSet(default: Set<String>) =
    MMKVNullablePropertyWithDefault(MMKV::decodeStringSet, MMKV::encode, default)

fun IMMKVOwner.mmkvBytes(default: ByteArray) =
    MMKVNullablePropertyWithDefault(MMKV::decodeBytes, MMKV::encode, default)

/**
 * reified T supplies the Class object the delegate needs for decoding; without it the type would
 * be erased.
 */
inline fun <reified T : Parcelable> IMMKVOwner.mmkvParcelable() =
    MMKVParcelableProperty(T::class.java)

/**
 * The passed parcelable is handed to the delegate as its default.
 */
inline fun <reified T : Parcelable> IMMKVOwner.mmkvParcelable(parcelable: T) =
    MMKVParcelablePropertyWithDefault(T::class.java, parcelable)

/**
 * 非空有默认值
 *
 * 扩展LiveData特性，数据变更发送通知
 */
fun <V> MMKVProperty<V>.asLiveData(): ReadOnlyProperty<IMMKVOwner, MutableLiveData<V>> {
    return object : ReadOnlyProperty<IMMKVOwner, MutableLiveData<V>> {

        /**
         * The cache is held per returned delegate and keyed to nothing: the LiveData built for the
         * first thisRef is returned for every later thisRef too.
         */
        private var cache: MutableLiveData<V>? = null

        override fun getValue(
            thisRef: IMMKVOwner,
            property: KProperty<*>
        ): MutableLiveData<V> {
            // The first read builds the LiveData; later reads return the same instance, so all
            // observers attach to one object.
            return cache ?: object : MutableLiveData<V>() {
                // Reads go to the delegate on every call, so the value is current even when the
                // key is written elsewhere, but observers hear only about writes made through
                // setValue.
                override fun getValue(): V = this@asLiveData.getValue(thisRef, property)

                override fun setValue(value: V) {
                    this@asLiveData.setValue(thisRef, property, value)
                    // The value is stored before super.setValue notifies observers, so observers
                    // that read back see the new value; LiveData requires this call on the main
                    // thread.
                    super.setValue(value)
                }
            }.also {
                cache = it
            }
        }

    }
}

/**
 * 空
 *
 * 扩展LiveData特性，数据变更发送通知
 */
fun <V> MMKVNullableProperty<V>.asLiveData(): ReadOnlyProperty<IMMKVOwner, MutableLiveData<V>> {
    return object : ReadOnlyProperty<IMMKVOwner, MutableLiveData<V>> {

        private var cache: MutableLiveData<V>? = null

        override fun getValue(
            thisRef: IMMKVOwner,
            property: KProperty<*>
        ): MutableLiveData<V> {
            return cache ?: object : MutableLiveData<V>() {
                // Nullable variant: a null from the delegate is returned as is, and null writes
                // are passed to the delegate as well.
                override fun getValue(): V? = this@asLiveData.getValue(thisRef, property)

                override fun setValue(value: V?) {
                    this@asLiveData.setValue(thisRef, property, value)
                    super.setValue(value)
                }
            }.also {
                cache = it
            }
        }

    }
}

/**
 * 非空无默认值
 *
 * 要提供默认值
 * 扩展LiveData特性，数据变更发送通知
 */
fun <V> MMKVNullablePropertyWithDefault<V>.asLiveData(): ReadOnlyProperty<IMMKVOwner, MutableLiveData<V>> {
    return object : ReadOnlyProperty<IMMKVOwner, MutableLiveData<V>> {

        private var cache: MutableLiveData<V>? = null

        override fun getValue(
            thisRef: IMMKVOwner,
            property: KProperty<*>
        ): MutableLiveData<V> {
            return cache ?: object : MutableLiveData<V>() {
                // Same caching and write-through as above, with non-null reads coming from the
                // delegate with its default.
                override fun getValue(): V = this@asLiveData.getValue(thisRef, property)

                override fun setValue(value: V) {
                    this@asLiveData.setValue(thisRef, property, value)
                    super.setValue(value)
                }
            }.also {
                cache = it
            }
        }

    }
}

fun <V : Parcelable> MMKVParcelableProperty<V>.asLiveData(): ReadOnlyProperty<IMMKVOwner, MutableLiveData<V>> {
    return object : ReadOnlyProperty<IMMKVOwner, MutableLiveData<V>> {

        private var cache: MutableLiveData<V>? = null

        override fun getValue(
            thisRef: IMMKVOwner,
            property: KProperty<*>
        ): MutableLiveData<V> {
            return cache ?: object : MutableLiveData<V>() {
                // Reads return V?, so observers of this LiveData must handle null.
                override fun getValue(): V? = this@asLiveData.getValue(thisRef, property)

                override fun setValue(value: V?) {
                    this@asLiveData.setValue(thisRef, property, value)
                    super.setValue(value)
                }
            }.also {
                cache = it
            }
        }

    }
}

fun <V : Parcelable> MMKVParcelablePropertyWithDefault<V>.asLiveData(): ReadOnlyProperty<IMMKVOwner, MutableLiveData<V>> {
    return object : ReadOnlyProperty<IMMKVOwner, MutableLiveData<V>> {

        private var cache: MutableLiveData<V>? = null

        override fun getValue(
            thisRef: IMMKVOwner,
            property: KProperty<*>
        ): MutableLiveData<V> {
            return cache ?: object : MutableLiveData<V>() {
                // Non-null reads come from the delegate that was given a default parcelable.
                override fun getValue(): V = this@asLiveData.getValue(thisRef, property)

                override fun setValue(value: V) {
                    this@asLiveData.setValue(thisRef, property, value)
                    super.setValue(value)
                }
            }.also {
                cache = it
            }
        }

    }
}
