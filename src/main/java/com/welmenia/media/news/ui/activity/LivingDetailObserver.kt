/*
 * Adapts a Kotlin function to a LiveData Observer, with equality and hash based on the wrapped
 * function.
 */
package com.welmenia.media.news.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class LivingDetailObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any adapter exposing the same function counts as equal, so a new wrapper matches one
        // already registered.
        return other is Observer<*> && other is FunctionAdapter && other.functionDelegate == functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
