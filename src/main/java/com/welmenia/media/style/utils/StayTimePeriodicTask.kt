/*
 * Credits interval seconds after each wait while the app stays in front.
 */
package com.welmenia.media.style.utils

import kotlinx.coroutines.delay

/** Adds [interval] seconds of stay time after every [interval] seconds the app stays in front. */
internal suspend fun StayTimeLifecycleObserver.periodicTask(interval: Int) {
    while (isForeground) {
        delay(interval * 1000L)
        // The check is repeated after the wait.
        if (isForeground) doWork(interval)
    }
}
