package com.welmenia.media.global

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner

/** Observes the whole app going to the foreground and background. */
open class GlobalLifecycleObserver : DefaultLifecycleObserver

fun addAppLifecycleMonitor(lifecycleObserver: LifecycleObserver) {
    ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
}

fun removeAppLifecycleMonitor(lifecycleObserver: LifecycleObserver) {
    ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
}
