/*
 * Property delegates that keep a value in the MMKV instance of the object they belong to, keyed by
 * the Kotlin property name. Each is given the MMKV read and write calls for its type, so one class
 * serves all stored types. The variants differ in how null values and absent keys are handled.
 */
package com.welmenia.media.extensions

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * These delegates read only mmkv; mmapID is not used here.
 */
interface IMMKVOwner {
    val mmapID: String
    val mmkv: MMKV
}

/** A value stored under the property's name in the owner's MMKV file. */
class MMKVProperty<V>(
    private val decode: MMKV.(String, V) -> V,
    private val encode: MMKV.(String, V) -> Boolean,
    private val defaultValue: V
) : ReadWriteProperty<IMMKVOwner, V> {
    /**
     * The key is property.name, so renaming a property moves it to a new key, and the value stored
     * under the old name is no longer found.
     */
    override fun getValue(thisRef: IMMKVOwner, property: KProperty<*>): V =
        thisRef.mmkv.decode(property.name, defaultValue)

    override fun setValue(thisRef: IMMKVOwner, property: KProperty<*>, value: V) {
        thisRef.mmkv.encode(property.name, value)
    }
}

class MMKVNullableProperty<V>(
    private val decode: MMKV.(String, V?) -> V?,
    private val encode: MMKV.(String, V?) -> Boolean
) : ReadWriteProperty<IMMKVOwner, V?> {
    /**
     * null is passed as the default, so an absent key reads as null.
     */
    override fun getValue(thisRef: IMMKVOwner, property: KProperty<*>): V? =
        thisRef.mmkv.decode(property.name, null)

    override fun setValue(thisRef: IMMKVOwner, property: KProperty<*>, value: V?) {
        thisRef.mmkv.encode(property.name, value)
    }
}

class MMKVNullablePropertyWithDefault<V>(
    private val decode: MMKV.(String, V?) -> V?,
    private val encode: MMKV.(String, V?) -> Boolean,
    private val defaultValue: V
) : ReadWriteProperty<IMMKVOwner, V> {
    /**
     * An absent or null value falls back to defaultValue, so reads never give null.
     */
    override fun getValue(thisRef: IMMKVOwner, property: KProperty<*>): V =
        thisRef.mmkv.decode(property.name, null) ?: defaultValue

    override fun setValue(thisRef: IMMKVOwner, property: KProperty<*>, value: V) {
        thisRef.mmkv.encode(property.name, value)
    }
}

class MMKVParcelableProperty<V : Parcelable>(private val clazz: Class<V>) : ReadWriteProperty<IMMKVOwner, V?> {
    override fun getValue(thisRef: IMMKVOwner, property: KProperty<*>): V? =
        thisRef.mmkv.decodeParcelable(property.name, clazz)

    override fun setValue(thisRef: IMMKVOwner, property: KProperty<*>, value: V?) {
        // Writing null deletes the key, so the next read returns null again.
        if (value == null) thisRef.mmkv.removeValueForKey(property.name) else thisRef.mmkv.encode(property.name, value)
    }
}

class MMKVParcelablePropertyWithDefault<V : Parcelable>(
    private val clazz: Class<V>,
    private val defaultValue: V
) : ReadWriteProperty<IMMKVOwner, V> {
    /**
     * defaultValue is passed to MMKV and also applied with ?: in case the call still returns null.
     */
    override fun getValue(thisRef: IMMKVOwner, property: KProperty<*>): V =
        thisRef.mmkv.decodeParcelable(property.name, clazz, defaultValue) ?: defaultValue

    override fun setValue(thisRef: IMMKVOwner, property: KProperty<*>, value: V) {
        thisRef.mmkv.encode(property.name, value)
    }
}
