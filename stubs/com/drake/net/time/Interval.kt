// Stand-in for Net's Interval: a main-thread ticker counting from start to end (down when start > end, endless when end is -1).
package com.drake.net.time

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

class Interval(
    var end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = 0
) {
    private val handler = Handler(Looper.getMainLooper())
    private val subscribers = mutableListOf<Interval.(Long) -> Unit>()
    private val finishers = mutableListOf<Interval.(Long) -> Unit>()
    private var count = start
    private var running = false
    private var paused = false
    private var nextTickAt = 0L
    private var remaining = -1L
    private var resumedOwner: LifecycleOwner? = null
    private val tick = Runnable { onTick() }

    /** The same callback with the interval as a parameter, for lambdas that name both. */
    fun interface Tick {
        fun onTick(interval: Interval, count: Long)
    }

    fun subscribe(block: Interval.(Long) -> Unit): Interval = apply { subscribers += block }
    fun subscribe(block: Tick): Interval = subscribe { block.onTick(this, it) }

    fun finish(block: Interval.(Long) -> Unit): Interval = apply { finishers += block }
    fun finish(block: Tick): Interval = finish { block.onTick(this, it) }

    fun start(): Interval = apply {
        if (running) return@apply
        running = true
        count = start
        paused = resumedOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false
        schedule(unit.toMillis(initialDelay))
    }

    fun cancel() {
        running = false
        paused = false
        handler.removeCallbacks(tick)
    }

    fun pause() {
        if (!running || paused) return
        paused = true
        remaining = (nextTickAt - SystemClock.uptimeMillis()).coerceAtLeast(0)
        handler.removeCallbacks(tick)
    }

    fun resume() {
        if (!running || !paused) return
        paused = false
        schedule(remaining.coerceAtLeast(0))
    }

    /** Cancels when the owner reaches [event]. */
    fun life(owner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): Interval = apply {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, e: Lifecycle.Event) {
                if (e == event) {
                    source.lifecycle.removeObserver(this)
                    cancel()
                }
            }
        })
    }

    /** Ticks only while the owner is resumed. */
    fun onlyResumed(owner: LifecycleOwner): Interval = apply {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, e: Lifecycle.Event) {
                when (e) {
                    Lifecycle.Event.ON_PAUSE -> pause()
                    Lifecycle.Event.ON_RESUME -> resume()
                    Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
                    else -> {}
                }
            }
        })
        resumedOwner = owner
    }

    private fun schedule(delay: Long) {
        nextTickAt = SystemClock.uptimeMillis() + delay
        if (!paused) handler.postDelayed(tick, delay)
        else remaining = delay
    }

    private fun onTick() {
        if (!running) return
        val current = count
        subscribers.toList().forEach { it(this, current) }
        if (!running) return
        if (end != -1L && current == end) {
            running = false
            finishers.toList().forEach { it(this, current) }
            return
        }
        if (end != -1L && start > end) count-- else count++
        schedule(unit.toMillis(period))
    }
}
