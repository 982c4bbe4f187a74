/*
 * Helpers for checking whether code runs on the main thread and for queuing work on the main
 * looper or a view's message queue, either at once or after a delay.
 */
package com.welmenia.media.extensions

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.os.HandlerCompat

fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()

/**
 * Each call makes a new asynchronous Handler on the main looper; its messages are not held back by
 * synchronous barriers.
 */
fun createAsync(): Handler = HandlerCompat.createAsync(Looper.getMainLooper())

/**
 * Always posts, even from the main thread, so the block runs later rather than inline.
 */
fun runOnUIThread(block: () -> Unit) {
    createAsync().post {
        block()
    }
}

fun runOnUIThread(delayInMillis: Long, block: () -> Unit) {
    createAsync().postDelayed({
        block()
    }, delayInMillis)
}

fun ViewGroup.postDelayed(delayInMillis: Long = 50, action: () -> Unit): Runnable {
    val runnable = object : Runnable {
        override fun run() {
            action()
        }
    }
    // This resolves to the framework member postDelayed, not this extension, so it does not
    // recurse; the returned Runnable can be passed to removeCallbacks to cancel.
    postDelayed(runnable, delayInMillis)
    return runnable
}

fun View.postDelayed(delayInMillis: Long = 50, action: () -> Unit): Runnable {
    val runnable = object : Runnable {
        override fun run() {
            action()
        }
    }
    postDelayed(runnable, delayInMillis)
    return runnable
}
