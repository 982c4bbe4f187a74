/*
 * Gives the app a scope whose tasks fail independently; launch returns a Task, and its catch
 * attaches the error handler and hands back the Job.
 */
package com.welmenia.media.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch as launchJob
import kotlin.coroutines.CoroutineContext

/**
 * An application-wide scope: one failed task does not cancel the others. launch starts the block
 * at once; its failure goes to the handler that catch sets.
 */
class AppScope(dispatcher: CoroutineDispatcher) : CoroutineScope {

    /**
     * SupervisorJob keeps one child's failure from cancelling the scope or its siblings.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatcher

    fun launch(block: suspend CoroutineScope.() -> Unit): Task {
        val task = Task()
        // The handler reads onError at the moment of failure, so catch takes effect only if it is
        // set before then; otherwise the error is dropped.
        task.job = launchJob(CoroutineExceptionHandler { _, e -> task.onError?.invoke(e) }, block = block)
        return task
    }

    class Task {
        internal lateinit var job: Job
        internal var onError: ((Throwable) -> Unit)? = null

        fun catch(onError: (Throwable) -> Unit): Job {
            this.onError = onError
            return job
        }
    }
}
