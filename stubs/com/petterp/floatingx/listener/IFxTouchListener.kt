// Stand-in for FloatingX 2's IFxTouchListener: hears the floating view being pressed, dragged and let go.
package com.petterp.floatingx.listener

import android.view.MotionEvent

interface IFxTouchListener {
    fun onDown() {}
    fun onDragIng(event: MotionEvent, x: Float, y: Float) {}
    fun onUp() {}
}
