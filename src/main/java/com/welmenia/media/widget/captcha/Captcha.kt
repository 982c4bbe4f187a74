/*
 * A slide-puzzle check. PictureVertifyView cuts a square from its image at a random spot and draws
 * the cut piece at a horizontal offset. Captcha maps its seekbar's 0..1000 progress to that offset
 * and times the drag from touch start. On release it compares the piece's position with the hole.
 * The result shows in the bound layout's pass or fail views with text from the listener, and a
 * passed puzzle keeps the slider disabled until reset.
 */
package com.welmenia.media.widget.captcha

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.graphics.drawable.toBitmap
import com.welmenia.media.basiclib.databinding.ContainerBinding
import kotlin.math.abs
import kotlin.random.Random

/** An image with a square piece cut out at a random place; [move] slides the piece along its row. */
class PictureVertifyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Darkens the hole so it stays visible while the piece is elsewhere.
     */
    private val shadow = Paint().apply { color = Color.argb(150, 0, 0, 0) }
    private val border = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.WHITE; strokeWidth = 3f }
    /**
     * Hole rectangle in view pixels; empty until the view has a size.
     */
    private var target = RectF()
    /**
     * Piece's left edge in view pixels.
     */
    private var offset = 0f

    /** Where the piece sits now, as a share (0–1) of the width it can travel. */
    fun move(fraction: Float) {
        // The piece travels from 0 to the width minus its own width: in a 400 px view with a 50 px
        // piece, 0.5 puts it at 175.
        offset = fraction.coerceIn(0f, 1f) * (width - target.width()).coerceAtLeast(0f)
        invalidate()
    }

    /** Draws a new place for the hole. */
    fun reset() {
        offset = 0f
        // The piece is a quarter of the shorter side, so 400×200 gives 50 px.
        val size = minOf(width, height) / 4f
        // Before layout the size is 0 and nothing is placed; onSizeChanged calls this again once
        // the view is sized.
        if (size <= 0f) return
        // Left lies in [size, width − size), so the hole never starts under the piece's resting
        // place at 0.
        val left = Random.nextFloat() * (width - 2 * size) + size
        // Top lies in [0, height − size), which keeps the hole inside the view.
        val top = Random.nextFloat() * (height - size)
        target = RectF(left, top, left + size, top + size)
        invalidate()
    }

    /** How far (px) the piece is from the hole. */
    fun distance(): Float = abs(offset - target.left)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new size means a new hole, so each size change reshuffles the puzzle.
        reset()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing extra is drawn until reset has placed a hole.
        if (target.isEmpty) return
        canvas.drawRect(target, shadow)
        // Uses the bitmap directly when there is one; other drawables are rendered at view size.
        val image = (drawable as? BitmapDrawable)?.bitmap ?: drawable?.takeIf { width > 0 && height > 0 }?.toBitmap(width, height)
        val piece = RectF(offset, target.top, offset + target.width(), target.bottom)
        if (image != null) {
            // Ratios from view pixels to image pixels. An 800 px wide bitmap in a 400 px view
            // gives 2, so a hole at 100..150 reads bitmap pixels 200..300.
            val sx = image.width / width.toFloat()
            val sy = image.height / height.toFloat()
            val src = Rect((target.left * sx).toInt(), (target.top * sy).toInt(), (target.right * sx).toInt(), (target.bottom * sy).toInt())
            // Copies the pixels under the hole into the piece's current spot, so the piece looks
            // like the cut-out part.
            canvas.drawBitmap(image, src, piece, null)
        }
        // The white frame shows the piece even without an image.
        canvas.drawRect(piece, border)
    }
}

/** The slider under the picture. */
class TextSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle) :
    AppCompatSeekBar(context, attrs, defStyleAttr)

/**
 * A slide puzzle: the user drags the slider until the piece covers its hole. Within a few pixels
 * it passes ([CaptchaListener.onAccess] with the time taken); otherwise it fails, and after
 * [maxFailedCount] failures [CaptchaListener.onMaxFailed] is told.
 */
class Captcha @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each callback returns the message shown in the matching result view.
     */
    interface CaptchaListener {
        fun onAccess(time: Long): String
        fun onFailed(failCount: Int): String
        fun onMaxFailed(): String
    }

    private val binding = ContainerBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: CaptchaListener? = null
    /**
     * Failures since the last reset(true); refresh and setImage keep the count.
     */
    private var failCount = 0
    /**
     * Set when a drag starts; onAccess gets the time from then to release.
     */
    private var startTime = 0L
    /**
     * Failure count from which onMaxFailed replaces onFailed.
     */
    var maxFailedCount = 3

    init {
        orientation = VERTICAL
        // 1000 steps give fine positions, and progress / 1000 is the fraction that move expects.
        binding.seekbar.max = 1000
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.vertifyView.move(progress / 1000f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                startTime = System.currentTimeMillis()
                // A new try hides the last result.
                binding.accessFailed.visibility = View.GONE
                binding.accessRight.visibility = View.GONE
            }

            // Judges on release only, never during the drag.
            override fun onStopTrackingTouch(seekBar: SeekBar) = check()
        })
        binding.refresh.setOnClickListener { reset(false) }
    }

    private fun check() {
        // Passes within 10dp; at density 3 that allows 30 px between piece and hole.
        if (binding.vertifyView.distance() <= TOLERANCE * resources.displayMetrics.density) {
            binding.accessRight.visibility = View.VISIBLE
            // A pass disables the slider until reset, so it cannot be judged twice.
            binding.seekbar.isEnabled = false
            listener?.onAccess(System.currentTimeMillis() - startTime)?.let { binding.accessText.text = it }
        } else {
            // A failure is counted, but the slider and piece stay where they were released, so the
            // next drag starts from there.
            failCount++
            binding.accessFailed.visibility = View.VISIBLE
            // From the limit on, every further failure calls onMaxFailed instead of onFailed. With
            // a limit of 3, failures 1 and 2 go to onFailed, and 3 and later go to onMaxFailed.
            val text = if (failCount >= maxFailedCount) listener?.onMaxFailed() else listener?.onFailed(failCount)
            text?.let { binding.accessFailedText.text = it }
        }
    }

    fun setImage(@DrawableRes image: Int) {
        binding.vertifyView.setImageResource(image)
        // A new image gets a new hole; before layout, placing it waits for onSizeChanged.
        reset(false)
    }

    fun setImage(bitmap: Bitmap) {
        binding.vertifyView.setImageBitmap(bitmap)
        reset(false)
    }

    /** A new puzzle; with [clearFailed] the failures counted so far are forgotten. */
    fun reset(clearFailed: Boolean) {
        // The refresh button passes false, so failures carry over a refresh.
        if (clearFailed) failCount = 0
        binding.seekbar.isEnabled = true
        // Setting progress to 0 moves the piece back through onProgressChanged.
        binding.seekbar.progress = 0
        binding.accessFailed.visibility = View.GONE
        binding.accessRight.visibility = View.GONE
        // Places a new hole for the next try.
        binding.vertifyView.reset()
    }

    fun setCaptchaListener(listener: CaptchaListener?) {
        this.listener = listener
    }

    fun setCloseClick(onClick: (View) -> Unit) {
        binding.close.setOnClickListener(onClick)
    }

    private companion object {
        /**
         * In dp; check scales it by display density.
         */
        const val TOLERANCE = 10
    }
}
