// Stand-in for SuperLike's SuperLikeLayout: a full-screen overlay that throws the provider's images out from a
// point and counts quick repeated likes as a combo.
package com.sum.slike

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

open class SuperLikeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private class Particle(val bitmap: android.graphics.Bitmap, val x: Float, val y: Float, val dx: Float, val dy: Float, val start: Long)

    private var provider: BitmapProvider.Provider? = null
    private val particles = mutableListOf<Particle>()
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private var combo = 0
    private var comboX = 0f
    private var comboY = 0f
    private var lastLaunch = 0L
    private val ticker = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = DURATION
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            val now = SystemClock.uptimeMillis()
            particles.removeAll { now - it.start > DURATION }
            if (particles.isEmpty() && now - lastLaunch > DURATION) cancel()
            invalidate()
        }
    }

    init {
        isClickable = false
    }

    fun setProvider(provider: BitmapProvider.Provider) {
        this.provider = provider
    }

    /** Throws images from ([x], [y]) in window coordinates, spreading at most [maxWidth] across. */
    fun launch(x: Int, y: Int, maxWidth: Int) {
        val provider = provider ?: return
        val now = SystemClock.uptimeMillis()
        combo = if (now - lastLaunch < DURATION) combo + 1 else 1
        lastLaunch = now
        val loc = IntArray(2).also { getLocationInWindow(it) }
        comboX = (x - loc[0]).toFloat()
        comboY = (y - loc[1]).toFloat()
        repeat(COUNT) {
            val bitmap = provider.getRandomBitmap() ?: return@repeat
            val angle = Math.toRadians(Random.nextDouble(200.0, 340.0))
            val distance = Random.nextDouble(0.2, 0.4) * maxWidth
            particles += Particle(bitmap, comboX, comboY, (cos(angle) * distance).toFloat(), (sin(angle) * distance).toFloat(), now)
        }
        if (!ticker.isRunning) ticker.start()
    }

    override fun onDraw(canvas: Canvas) {
        val now = SystemClock.uptimeMillis()
        for (p in particles) {
            val t = ((now - p.start).toFloat() / DURATION).coerceIn(0f, 1f)
            paint.alpha = (255 * (1 - t)).toInt()
            canvas.drawBitmap(p.bitmap, p.x + p.dx * t - p.bitmap.width / 2f, p.y + p.dy * t - p.bitmap.height / 2f, paint)
        }
        if (combo > 1 && now - lastLaunch < DURATION) {
            paint.alpha = 255
            var left = comboX
            for (digit in combo.toString()) {
                val bitmap = provider?.getNumberBitmap(digit - '0') ?: continue
                canvas.drawBitmap(bitmap, left, comboY - bitmap.height * 2f, paint)
                left += bitmap.width
            }
        }
    }

    private companion object {
        const val DURATION = 800L
        const val COUNT = 6
    }
}
