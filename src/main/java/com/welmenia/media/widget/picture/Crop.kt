/*
 * Glue for the UCrop crop screen: options with an optional fixed aspect ratio, and a Glide image
 * loader.
 */
package com.welmenia.media.widget.picture

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine

/** Crop options: the given aspect ratio, or a free frame when it is not positive. */
fun PictureUtils.buildCropOptions(context: Context, aspectRatioX: Float, aspectRatioY: Float): UCrop.Options =
    UCrop.Options().apply {
        // A zero or negative ratio leaves the options at their defaults, so the user can crop
        // freely.
        if (aspectRatioX > 0 && aspectRatioY > 0) withAspectRatio(aspectRatioX, aspectRatioY)
    }

/** Loads the crop screen's image with Glide. */
class GlideUCropImageEngine : UCropImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // Loads the image at 180×180 px.
        Glide.with(context).load(url).override(180, 180).into(imageView)
    }
}
