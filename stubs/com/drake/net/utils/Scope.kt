// Stand-in for Net's scopeNet/scopeNetLife: coroutine scopes on the main thread with catch/finally handlers.
package com.drake.net.utils

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** A scope that runs one block; errors go to [catch] (or are printed), and [finally] runs after the block ends. */
open class NetCoroutineScope(dispatcher: CoroutineDispatcher? = Dispatchers.Main) : CoroutineScope {
    private var catchBlock: (NetCoroutineScope.(Throwable) -> Unit)? = null
    private var finallyBlock: (NetCoroutineScope.(Throwable?) -> Unit)? = null
    private val handler = CoroutineExceptionHandler { _, e -> handleError(e) }
    override val coroutineContext: CoroutineContext = SupervisorJob() + (dispatcher ?: Dispatchers.Main) + handler

    internal fun start(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
        launch { block() }.invokeOnCompletion { e ->
            val error = e?.takeUnless { it is CancellationException }
            finallyBlock?.invoke(this, error)
        }
        return this
    }

    protected open fun handleError(e: Throwable) {
        // Without a catch block the error is only printed here, while Net's NetCoroutineScope
        // passes such an error to NetConfig.errorHandler.
        catchBlock?.invoke(this, e) ?: e.printStackTrace()
    }

    /** The same handler with the scope as a parameter, for lambdas that name both. */
    fun interface ErrorHandler {
        fun onError(scope: NetCoroutineScope, e: Throwable)
    }

    fun catch(block: NetCoroutineScope.(e: Throwable) -> Unit): NetCoroutineScope {
        catchBlock = block
        return this
    }

    fun catch(block: ErrorHandler): NetCoroutineScope = catch { block.onError(this, it) }

    fun finally(block: NetCoroutineScope.(e: Throwable?) -> Unit): NetCoroutineScope {
        finallyBlock = block
        return this
    }

    fun cancel(cause: CancellationException? = null) = coroutineContext.cancel(cause)
}

fun scopeNet(
    dispatcher: CoroutineDispatcher? = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetCoroutineScope = NetCoroutineScope(dispatcher).start(block)

/** Cancelled when the owner reaches [lifeEvent]. */
fun LifecycleOwner.scopeNetLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher? = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetCoroutineScope {
    val scope = NetCoroutineScope(dispatcher)
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == lifeEvent) {
                source.lifecycle.removeObserver(this)
                scope.cancel()
            }
        }
    })
    return scope.start(block)
}

/** Cancelled when the view is detached from its window. */
fun View.scopeNetLife(
    dispatcher: CoroutineDispatcher? = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetCoroutineScope {
    val scope = NetCoroutineScope(dispatcher)
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            removeOnAttachStateChangeListener(this)
            scope.cancel()
        }
    })
    return scope.start(block)
}
