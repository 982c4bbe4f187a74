// Stand-in for SuperLike's BitmapProvider: the images a SuperLikeLayout throws (random icons, combo digits).
package com.sum.slike

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapProvider {
    interface Provider {
        fun getRandomBitmap(): Bitmap?
        fun getNumberBitmap(number: Int): Bitmap?
    }

    class Builder(private val context: Context) {
        private var drawables = IntArray(0)
        private var numberDrawables = IntArray(0)

        fun setDrawableArray(ids: IntArray) = apply { drawables = ids }
        /** Ten images, for the digits 0 to 9. */
        fun setNumberDrawableArray(ids: IntArray) = apply { numberDrawables = ids }

        fun build(): Provider = object : Provider {
            private val cache = HashMap<Int, Bitmap?>()
            private fun load(id: Int) = cache.getOrPut(id) { BitmapFactory.decodeResource(context.resources, id) }
            override fun getRandomBitmap() = drawables.takeIf { it.isNotEmpty() }?.let { load(it.random()) }
            override fun getNumberBitmap(number: Int) = numberDrawables.getOrNull(number)?.let { load(it) }
        }
    }
}
