// closeFinally is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalContracts::class)

package com.welmenia.media.extensions

import androidx.appcompat.widget.TintTypedArray
import java.io.Closeable
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind.EXACTLY_ONCE
import kotlin.contracts.contract
import kotlin.io.closeFinally

/**
 * Runs block exactly once and closes the receiver whether block returns or throws; the caught
 * exception is saved so closeFinally can report a close failure alongside it instead of hiding it.
 */
inline fun <T : Closeable?, R> T.use(block: (T) -> R): R {
    contract {
        callsInPlace(block, EXACTLY_ONCE)
    }
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        exception = e
        throw e
    } finally {
        closeFinally(exception)
    }
}

/**
 * Flips the order: the result compares (a, b) the way the original compares (b, a).
 */
fun <T> Comparator<T>.reversedCompat(): Comparator<T> = reversed()

inline fun <R> TintTypedArray.use(block: (TintTypedArray) -> R): R {
    contract {
        callsInPlace(block, EXACTLY_ONCE)
    }
    try {
        return block(this)
    } finally {
        // Recycling in finally returns the array even if block throws, so it must not be used
        // after block ends.
        this.recycle()
    }
}
