// Stand-in for android-gif-drawable's GifDrawable (native decoder): shows the first frame via BitmapFactory and keeps the GIF's timing from its frame delays.
package pl.droidsonroids.gif

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.annotation.RawRes
import java.io.IOException

class GifDrawable(res: Resources, @RawRes id: Int) : Drawable(), Animatable {
    private val bitmap: Bitmap?
    /** One loop in ms: the sum of the frame delays (a delay under 20 ms counts as 100 ms, as browsers do). */
    val duration: Int
    /**
     * Starts at 0 (loop forever) and is never read from the file, whereas GifDrawable takes its
     * loop count from the GIF's application extension block.
     */
    var loopCount = 0
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val listeners = mutableListOf<AnimationListener>()
    private val handler = Handler(Looper.getMainLooper())
    private var loop = 0
    private var running = false
    private val loopEnd = Runnable { onLoopEnd() }

    init {
        val bytes = res.openRawResource(id).use { it.readBytes() }
        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        val delays = frameDelays(bytes)
        if (delays.isEmpty()) throw IOException("resource $id is not a GIF")
        duration = delays.sumOf { if (it < 2) 100 else it * 10 }
        start()
    }

    fun addAnimationListener(listener: AnimationListener) { listeners += listener }

    fun removeAnimationListener(listener: AnimationListener): Boolean = listeners.remove(listener)

    override fun start() {
        if (running || duration <= 0) return
        running = true
        handler.postDelayed(loopEnd, duration.toLong())
    }

    override fun stop() {
        running = false
        handler.removeCallbacks(loopEnd)
    }

    override fun isRunning() = running

    private fun onLoopEnd() {
        if (!running) return
        loop++
        if (loopCount != 0 && loop >= loopCount) running = false
        else handler.postDelayed(loopEnd, duration.toLong())
        listeners.toList().forEach { it.onAnimationCompleted(loop - 1) }
    }

    override fun draw(canvas: Canvas) {
        bitmap?.let { canvas.drawBitmap(it, null, bounds, paint) }
    }

    override fun getIntrinsicWidth() = bitmap?.width ?: -1
    override fun getIntrinsicHeight() = bitmap?.height ?: -1
    override fun setAlpha(alpha: Int) { paint.alpha = alpha }
    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    private companion object {
        /** The delay (in 1/100 s) of each frame, read from the GIF's graphic control extensions; empty if not a GIF. */
        fun frameDelays(b: ByteArray): List<Int> {
            if (b.size < 13 || String(b, 0, 3, Charsets.US_ASCII) != "GIF") return emptyList()
            val delays = mutableListOf<Int>()
            var delay = 0
            var p = 13
            fun u(i: Int) = b[i].toInt() and 0xff
            fun skipSubBlocks() { while (p < b.size && u(p) != 0) p += u(p) + 1; p++ }
            if (u(10) and 0x80 != 0) p += 3 * (1 shl ((u(10) and 7) + 1))
            while (p < b.size) {
                when (u(p)) {
                    0x21 -> {
                        if (p + 5 < b.size && u(p + 1) == 0xF9) delay = u(p + 4) or (u(p + 5) shl 8)
                        p += 2
                        skipSubBlocks()
                    }
                    0x2C -> {
                        if (p + 9 >= b.size) break
                        val flags = u(p + 9)
                        p += 10
                        if (flags and 0x80 != 0) p += 3 * (1 shl ((flags and 7) + 1))
                        p++
                        skipSubBlocks()
                        delays += delay
                        delay = 0
                    }
                    else -> break
                }
            }
            return delays
        }
    }
}
