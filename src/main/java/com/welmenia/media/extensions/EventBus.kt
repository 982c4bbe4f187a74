/*
 * Wraps LiveEventBus so that a String serves as the event key and the reified type T picks the
 * channel class; a sender and its observers only meet when both key and type match. The three lazy
 * factories fix the key and type for the login success, login cancel and logout channels.
 */
package com.welmenia.media.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.model.UserInfo

//======================================== event_key_login_all ======================================

fun loginSucEventBus() = lazy(LazyThreadSafetyMode.NONE) {
    // Each call returns a new Lazy, and NONE mode takes no lock, so the channel is looked up once
    // per delegate, on first access.
    LiveEventBus.get(
        "event_key_login_all",
        UserInfo::class.java
    )
}

fun loginCancelEventBus() = lazy(LazyThreadSafetyMode.NONE) {
    LiveEventBus.get(
        "event_key_login_cancel",
        String::class.java
    )
}

fun logoutEventBus() = lazy(LazyThreadSafetyMode.NONE) {
    LiveEventBus.get(
        "event_key_logout",
        String::class.java
    )
}

inline fun <reified T> String.post(value: T): Unit =
    LiveEventBus.get(this, T::class.java).post(value)

inline fun <reified T> String.postAcrossProcess(value: T): Unit =
    LiveEventBus.get(this, T::class.java).postAcrossProcess(value)

inline fun <reified T> String.postAcrossApp(value: T): Unit =
    LiveEventBus.get(this, T::class.java).postAcrossApp(value)

inline fun <reified T> String.postDelay(value: T, delay: Long = 1000): Unit =
    LiveEventBus.get(this, T::class.java).postDelay(value, delay)

inline fun <reified T> String.postOrderly(value: T): Unit =
    LiveEventBus.get(this, T::class.java).postOrderly(value)

inline fun <reified T> String.broadcast(value: T, foreground: Boolean = true, onlyInApp: Boolean = true): Unit =
    LiveEventBus.get(this, T::class.java).broadcast(value, foreground, onlyInApp)

/**
 * The !! throws a NullPointerException inside the observer if a null value is posted on this key.
 */
inline fun <reified T> String.observe(owner: LifecycleOwner, crossinline onChanged: (T) -> Unit): Unit =
    LiveEventBus.get(this, T::class.java).observe(owner, Observer<T> { onChanged(it!!) })

inline fun <reified T> String.observeSticky(owner: LifecycleOwner, crossinline onChanged: (T) -> Unit): Unit =
    LiveEventBus.get(this, T::class.java).observeSticky(owner, Observer<T> { onChanged(it!!) })

/**
 * Forever observers are not bound to a lifecycle; pass the same observer, key and type to
 * removeObserver to detach one.
 */
inline fun <reified T> String.observeForever(observer: Observer<T>): Unit =
    LiveEventBus.get(this, T::class.java).observeForever(observer)

inline fun <reified T> String.observeStickyForever(observer: Observer<T>): Unit =
    LiveEventBus.get(this, T::class.java).observeStickyForever(observer)

inline fun <reified T> String.removeObserver(observer: Observer<T>): Unit =
    LiveEventBus.get(this, T::class.java).removeObserver(observer)
