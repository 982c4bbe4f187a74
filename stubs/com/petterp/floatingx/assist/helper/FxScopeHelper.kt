// Stand-in for FloatingX 2's FxScopeHelper: a floating view inflated from a layout and laid over a fragment's
// view, starting at a gravity inside the border margins, draggable in Normal mode and kept on screen.
package com.petterp.floatingx.assist.helper

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.control.FxViewHolder
import com.petterp.floatingx.control.IFxScopeControl
import com.petterp.floatingx.listener.IFxTouchListener
import kotlin.math.abs

class FxScopeHelper private constructor(private val b: Builder) {

    class Builder {
        internal var layoutId = 0
        internal var displayMode = FxDisplayMode.Normal
        internal var scrollOutsideScreen = true
        internal var logTag: String? = null
        internal var margins = FloatArray(4)
        internal var gravity = FxGravity.RIGHT_OR_BOTTOM
        internal var edgeOffset = 0f
        internal var touchListener: IFxTouchListener? = null

        fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }
        fun setDisplayMode(mode: FxDisplayMode) = apply { displayMode = mode }
        fun setEnableScrollOutsideScreen(enable: Boolean) = apply { scrollOutsideScreen = enable }
        fun setEnableLog(enable: Boolean, tag: String) = apply { logTag = if (enable) tag else null }
        fun setBorderMargin(top: Float, left: Float, bottom: Float, right: Float) = apply { margins = floatArrayOf(top, left, bottom, right) }
        fun setGravity(gravity: FxGravity) = apply { this.gravity = gravity }
        /** Extra distance kept from the screen edge on top of the border margins. */
        fun setEdgeOffset(offset: Float) = apply { edgeOffset = offset }
        fun setTouchListener(listener: IFxTouchListener) = apply { touchListener = listener }
        fun build() = FxScopeHelper(this)
    }

    fun toControl(fragment: Fragment): IFxScopeControl = Control(fragment)

    private inner class Control(private val fragment: Fragment) : IFxScopeControl {
        private var view: View? = null

        private fun log(message: String) {
            b.logTag?.let { Log.d(it, message) }
        }

        @SuppressLint("ClickableViewAccessibility")
        private fun attach(): View? {
            view?.takeIf { it.parent != null }?.let { return it }
            val parent = fragment.view as? ViewGroup ?: return null
            val content = LayoutInflater.from(parent.context).inflate(b.layoutId, parent, false)
            val (top, left, bottom, right) = b.margins.map { (it + b.edgeOffset).toInt() }
            parent.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, b.gravity.value)
                .apply { setMargins(left, top, right, bottom) })
            if (b.displayMode == FxDisplayMode.Normal) content.setOnTouchListener(Dragger(parent))
            view = content
            log("attached to ${fragment.javaClass.simpleName}")
            return content
        }

        override fun show() {
            attach()?.visibility = View.VISIBLE
            log("show")
        }

        override fun hide() {
            view?.visibility = View.GONE
            log("hide")
        }

        override fun updateViewContent(provider: (FxViewHolder) -> Unit) {
            (view ?: attach())?.let { provider(FxViewHolder(it)) }
        }
    }

    private inner class Dragger(private val parent: ViewGroup) : View.OnTouchListener {
        private val slop = ViewConfiguration.get(parent.context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var dragging = false

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX - v.translationX
                    downY = event.rawY - v.translationY
                    dragging = false
                    b.touchListener?.onDown()
                }
                MotionEvent.ACTION_MOVE -> {
                    var x = event.rawX - downX
                    var y = event.rawY - downY
                    if (!dragging && abs(x - v.translationX) < slop && abs(y - v.translationY) < slop) return false
                    dragging = true
                    if (!b.scrollOutsideScreen) {
                        x = x.coerceIn(-v.left + b.margins[1], maxOf(-v.left + b.margins[1], parent.width - v.right - b.margins[3]))
                        y = y.coerceIn(-v.top + b.margins[0], maxOf(-v.top + b.margins[0], parent.height - v.bottom - b.margins[2]))
                    }
                    v.translationX = x
                    v.translationY = y
                    b.touchListener?.onDragIng(event, v.x, v.y)
                }
                // On release the view stays where it was dropped. This stub never slides it to the
                // nearest edge, unlike FloatingX, whose edge adsorption is on by default.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    b.touchListener?.onUp()
                    if (dragging) return true
                }
            }
            return false
        }
    }
}
