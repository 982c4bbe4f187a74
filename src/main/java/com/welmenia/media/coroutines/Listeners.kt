/*
 * Wraps the platform view listeners so that each handler runs as a coroutine launched in
 * GlobalScope on the given context, Main by default. The platform callback only starts the
 * coroutine and returns at once. Handlers therefore begin on a later dispatch, and any returnValue
 * is fixed before the handler runs. The SeekBar form builds a SeekBarChangeListener through a
 * small init block and installs it as the bar's one listener.
 */
package com.welmenia.media.coroutines

import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

// Listeners whose handlers run as coroutines on the main thread.

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
private fun run(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) {
    // GlobalScope gives no parent job. Handlers are not cancelled when the view or screen goes
    // away, and an uncaught exception in one reaches the thread's uncaught exception handler.
    GlobalScope.launch(context, block = block)
}

fun View.onClick(context: CoroutineContext = Dispatchers.Main, handler: suspend CoroutineScope.(v: View?) -> Unit) {
    // Like every setter in this file, this replaces any earlier listener of the same kind on the
    // view.
    setOnClickListener { v -> run(context) { handler(v) } }
}

fun View.onLongClick(
    context: CoroutineContext = Dispatchers.Main,
    returnValue: Boolean = false,
    isHaptic: Boolean = false,
    handler: suspend CoroutineScope.(v: View?) -> Unit
) {
    setOnLongClickListener { v ->
        if (isHaptic) v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        run(context) { handler(v) }
        // Returned before the handler has run; true consumes the long press, so no click follows
        // it.
        returnValue
    }
}

fun View.onTouch(
    context: CoroutineContext = Dispatchers.Main,
    returnValue: Boolean = false,
    handler: suspend CoroutineScope.(v: View, event: MotionEvent) -> Unit
) {
    setOnTouchListener { v, event ->
        val copy = MotionEvent.obtain(event)
        run(context) {
            try {
                handler(v, copy)
            } finally {
                // Recycled even when the handler throws or is cancelled, so the handler must not
                // keep the event past its return.
                copy.recycle()
            }
        }
        returnValue
    }
}

fun CompoundButton.onCheckedChange(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(buttonView: CompoundButton?, isChecked: Boolean) -> Unit
) {
    setOnCheckedChangeListener { buttonView, isChecked -> run(context) { handler(buttonView, isChecked) } }
}

fun RadioGroup.onCheckedChange(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(group: RadioGroup?, checkedId: Int) -> Unit
) {
    setOnCheckedChangeListener { group, checkedId -> run(context) { handler(group, checkedId) } }
}

fun TextView.onEditorAction(
    context: CoroutineContext = Dispatchers.Main,
    returnValue: Boolean = false,
    handler: suspend CoroutineScope.(v: TextView?, actionId: Int, event: KeyEvent?) -> Unit
) {
    setOnEditorActionListener { v, actionId, event ->
        run(context) { handler(v, actionId, event) }
        returnValue
    }
}

/**
 * init runs on the new listener before it is installed, so only callbacks set inside init are
 * used.
 */
fun SeekBar.onSeekBarChangeListener(context: CoroutineContext = Dispatchers.Main, init: SeekBarChangeListener.() -> Unit) {
    setOnSeekBarChangeListener(SeekBarChangeListener(context).apply(init))
}

class SeekBarChangeListener(private val context: CoroutineContext) : SeekBar.OnSeekBarChangeListener {
    /**
     * Each stays null unless set in the init block; a null callback skips its event without
     * launching anything.
     */
    private var progressChanged: (suspend CoroutineScope.(SeekBar?, Int, Boolean) -> Unit)? = null
    private var startTracking: (suspend CoroutineScope.(SeekBar?) -> Unit)? = null
    private var stopTracking: (suspend CoroutineScope.(SeekBar?) -> Unit)? = null

    fun onProgressChanged(listener: suspend CoroutineScope.(seekBar: SeekBar?, progress: Int, fromUser: Boolean) -> Unit) {
        progressChanged = listener
    }

    fun onStartTrackingTouch(listener: suspend CoroutineScope.(seekBar: SeekBar?) -> Unit) {
        startTracking = listener
    }

    fun onStopTrackingTouch(listener: suspend CoroutineScope.(seekBar: SeekBar?) -> Unit) {
        stopTracking = listener
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Each progress change launches its own coroutine. With a suspending handler, several can
        // be in flight at once and finish out of order.
        progressChanged?.let { run(context) { it(seekBar, progress, fromUser) } }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        startTracking?.let { run(context) { it(seekBar) } }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        stopTracking?.let { run(context) { it(seekBar) } }
    }
}
