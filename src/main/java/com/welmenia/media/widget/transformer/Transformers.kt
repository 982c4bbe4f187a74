/*
 * Provides a Coil bitmap transformation that downsamples and blurs, plus two ViewPager2 page
 * transformers. The blur scales the input, copies it into a mutable ARGB_8888 bitmap, then runs a
 * separable box blur: one horizontal and one vertical averaging pass over a pixel array.
 */
package com.welmenia.media.widget.transformer

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import coil3.size.Size
import coil3.transform.Transformation
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/** Blurs an image: it is scaled down by [sampling] and box-blurred with [radius] (px). */
class BlurTFormation(context: Context, private val radius: Float = 10f, private val sampling: Float = 1f) : Transformation() {

    /**
     * Radius and sampling are part of the key, so images blurred with different settings are
     * cached separately.
     */
    override val cacheKey: String = "${javaClass.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // A sampling below 1 counts as 1, so the image is never enlarged; for example, 400x300
        // with sampling 4 becomes 100x75.
        val scale = 1f / max(1f, sampling)
        val width = max(1, (input.width * scale).roundToInt())
        val height = max(1, (input.height * scale).roundToInt())
        val bitmap = Bitmap.createScaledBitmap(input, width, height, true).copy(Bitmap.Config.ARGB_8888, true)
        // A radius of 10.4 rounds to 10, values above 25 are cut to 25, and 0 returns the scaled
        // copy unblurred.
        val r = radius.roundToInt().coerceIn(0, 25)
        if (r == 0) return bitmap
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        boxBlur(pixels, width, height, r, horizontal = true)
        boxBlur(pixels, width, height, r, horizontal = false)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    private fun boxBlur(pixels: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val line = IntArray(length)
        for (l in 0 until lines) {
            // Each row or column is copied out first, because results are written back into pixels
            // while the rest of the line still needs its unblurred values.
            for (i in 0 until length) line[i] = pixels[if (horizontal) l * width + i else i * width + l]
            for (i in 0 until length) {
                var a = 0; var red = 0; var g = 0; var b = 0; var n = 0
                // The window is clipped at the edges and n counts the pixels actually summed; with
                // r = 2 at i = 0, indices 0 to 2 are averaged and n is 3. Each channel, alpha
                // included, is averaged and truncated separately.
                for (k in max(0, i - r)..minOf(length - 1, i + r)) {
                    val c = line[k]
                    a += c ushr 24; red += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF; n++
                }
                pixels[if (horizontal) l * width + i else i * width + l] =
                    ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}

/** Pages slide as they are, with no effect. */
class DefaultTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Resets values another transformer may have left on a reused page.
        page.alpha = 1f
        page.translationX = 0f
    }
}

/** Pages stay in place and cross-fade. */
class FadePageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Cancels the pager's own slide so pages stay in place; at position 0.25 a page has alpha
        // 0.75.
        page.translationX = -position * page.width
        page.alpha = if (abs(position) >= 1f) 0f else 1f - abs(position)
    }
}
