/*
 * Supplies the player notification with cover bitmaps by loading each url through Glide and
 * passing the outcome to the library's ImageLoaderCallBack. Results are cached on disk and in
 * memory. On failure the placeholder mipmap is shown as the error drawable.
 */
package com.welmenia.media.style.music

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lzx.starrysky.notification.imageloader.ImageLoaderCallBack
import com.lzx.starrysky.notification.imageloader.ImageLoaderStrategy
import com.welmenia.media.basiclib.R

/**
 * 通知栏图片加载
 */
class GlideImageLoader : ImageLoaderStrategy {

    override fun loadImage(context: Context, url: String?, callBack: ImageLoaderCallBack) {
        // The no-argument CustomTarget requests the image at its original size.
        Glide.with(context).asBitmap()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .error(R.mipmap.pic_placeholder_1_1)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    callBack.onBitmapLoaded(resource)
                }

                // Glide passes the configured error drawable here, so the callback gets the
                // placeholder rather than null when it resolves.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callBack.onBitmapFailed(errorDrawable)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }


}
