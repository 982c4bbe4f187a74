// Stand-in for Dimezis' BlurView: draws a blurred (down-sampled) copy of what its root view shows behind it,
// under an overlay colour.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

open class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var root: ViewGroup? = null
    private var frameClear: Drawable? = null
    private var radius = 16f
    private var overlayColor = 0
    private var snapshot: Bitmap? = null
    private var capturing = false
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val preDraw = ViewTreeObserver.OnPreDrawListener {
        if (isShown) capture()
        true
    }

    init {
        setWillNotDraw(false)
    }

    /** Blurs the content of [rootView] that lies behind this view. */
    fun setupWith(rootView: ViewGroup): BlurView {
        root = rootView
        if (isAttachedToWindow) rootView.viewTreeObserver.addOnPreDrawListener(preDraw)
        return this
    }

    fun setFrameClearDrawable(drawable: Drawable?): BlurView = apply { frameClear = drawable }
    fun setBlurRadius(radius: Float): BlurView = apply { this.radius = radius }
    fun setOverlayColor(color: Int): BlurView = apply { overlayColor = color; invalidate() }

    private fun capture() {
        val root = root ?: return
        if (width == 0 || height == 0) return
        // Here the radius only sets the down-sampling factor: a 320×480 view with radius 16 gives
        // a 20×30 snapshot, which onDraw stretches back with bitmap filtering. No blur pass runs,
        // unlike BlurView, which blurs its snapshot with a blur algorithm.
        val factor = maxOf(1f, radius)
        val w = maxOf(1, (width / factor).toInt())
        val h = maxOf(1, (height / factor).toInt())
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val rootLoc = IntArray(2).also { root.getLocationInWindow(it) }
        val loc = IntArray(2).also { getLocationInWindow(it) }
        val canvas = Canvas(bitmap)
        canvas.scale(w / width.toFloat(), h / height.toFloat())
        canvas.translate((rootLoc[0] - loc[0]).toFloat(), (rootLoc[1] - loc[1]).toFloat())
        frameClear?.draw(canvas)
        capturing = true
        try {
            root.draw(canvas)
        } finally {
            capturing = false
        }
        val previous = snapshot
        snapshot = bitmap
        // Redrawn only when what lies behind has changed: invalidating on every pre-draw asks for frames forever.
        if (previous == null || !previous.sameAs(bitmap)) invalidate()
    }

    override fun draw(canvas: Canvas) {
        if (!capturing) super.draw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        snapshot?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), paint) }
        if (overlayColor != 0) canvas.drawColor(overlayColor)
        super.onDraw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        root?.viewTreeObserver?.addOnPreDrawListener(preDraw)
    }

    override fun onDetachedFromWindow() {
        root?.viewTreeObserver?.removeOnPreDrawListener(preDraw)
        super.onDetachedFromWindow()
    }
}
