/*
 * Turns resource ids and color ints into Drawable objects through the application context.
 * toDrawable returns null when the id is not found, toDrawableNotNull defers to ResourceUtils, and
 * the color helpers wrap either a color resource (resolved by toColorInt) or an already resolved
 * color int in a ColorDrawable.
 */
package com.welmenia.media.extensions

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ResourceUtils

fun @receiver:DrawableRes Int.toDrawable(): Drawable? {
    return try {
        ContextCompat.getDrawable(applicationContext(), this)
    } catch (e: Resources.NotFoundException) {
        null
    }

}

fun @receiver:DrawableRes Int.toDrawableNotNull(): Drawable {
    return ResourceUtils.getDrawable(this)
}

fun @receiver:ColorRes Int.toColorDrawable(): Drawable {
    val color = this.toColorInt()
    return ColorDrawable(color)
}

fun @receiver:ColorInt Int.toIntColorDrawable(): Drawable {
    return ColorDrawable(this)
}
