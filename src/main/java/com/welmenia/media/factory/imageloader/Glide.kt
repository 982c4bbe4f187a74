/*
 * Extension functions start Glide requests on an ImageView from a drawable resource id, a File, a
 * Uri or a path string. Each one runs the caller's builder lambda on the request before into(), so
 * custom options are set before loading begins. Resource, file and Uri loads skip both caches,
 * while string paths go through PathUtils.absolutePath and are fully cached. loadGlideOfTarget
 * sends bitmap results to callbacks instead of the view, and withCrossFade is a builder helper for
 * the Drawable overloads.
 */
package com.welmenia.media.factory.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.welmenia.media.utils.PathUtils
import java.io.File

/**
 * Glide 加载 Drawable 资源，不使用磁盘缓存和内存缓存
 * @param drawableId
 * @param builder 在请求内追加自定义配置，如 Blur、transform
 */
fun ImageView.loadGlide(
    drawableId: Int,
    builder: RequestBuilder<Drawable>.() -> Unit = {},
) {
    val requestBuilder = Glide.with(this)
        .load(drawableId)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
    // The builder runs after the cache options, so it can override them, and it must run before
    // into(), because into() starts the request.
    builder.invoke(requestBuilder)
    requestBuilder.into(this)
}

/**
 * Nothing is cached, so a file rewritten at the same path is decoded again on every call.
 */
fun ImageView.loadGlide(file: File, builder: RequestBuilder<Drawable>.() -> Unit = {}) {
    val requestBuilder = Glide.with(this)
        .load(file)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
    builder.invoke(requestBuilder)
    requestBuilder.into(this)
}

fun ImageView.loadGlide(uri: Uri, builder: RequestBuilder<Drawable>.() -> Unit = {}) {
    val requestBuilder = Glide.with(this)
        .load(uri)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
    builder.invoke(requestBuilder)
    requestBuilder.into(this)
}

/**
 * A null imgUrl is accepted and passed to PathUtils.absolutePath. Disk caching ALL keeps both
 * source and transformed data, and disallowHardwareConfig keeps decoded bitmaps out of hardware
 * memory so that their pixels stay readable.
 */
fun ImageView.loadGlide(imgUrl: String?, builder: RequestBuilder<Drawable>.() -> Unit = {}) {
    val requestBuilder = Glide.with(this)
        .load(PathUtils.absolutePath(imgUrl))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .skipMemoryCache(false)
        .disallowHardwareConfig()
    builder.invoke(requestBuilder)
    requestBuilder.into(this)
}

/**
 * 以 Bitmap 加载图片，加载开始、失败和结果通过回调交给调用方处理
 */
fun ImageView.loadGlideOfTarget(
    imgUrl: String,
    onLoadStarted: (placeholder: Drawable?) -> Unit = {},
    onLoadFailed: (errorDrawable: Drawable?) -> Unit = {},
    setResource: ((resource: Bitmap?) -> Unit) = {},
    builder: (RequestBuilder<Bitmap>) -> Unit = {},
) {
    // No cache options are set here, so Glide's defaults apply unless the builder changes them.
    val requestBuilder = Glide.with(this)
        .asBitmap()
        .load(PathUtils.absolutePath(imgUrl))
    builder.invoke(requestBuilder)
    // The super calls still let ImageViewTarget show the placeholder and error drawables on the
    // view before the callbacks run.
    requestBuilder.into(object : ImageViewTarget<Bitmap>(this) {
        override fun onLoadStarted(placeholder: Drawable?) {
            super.onLoadStarted(placeholder)
            onLoadStarted.invoke(placeholder)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            onLoadFailed.invoke(errorDrawable)
        }

        // The bitmap only reaches the callback and is never set on the view here, so the caller
        // must display it if needed.
        override fun setResource(resource: Bitmap?) {
            setResource.invoke(resource)
        }
    })
}

/**
 * durationMillis is in milliseconds; passing enable = false keeps the transition but turns off the
 * factory's cross-fade flag.
 */
fun RequestBuilder<Drawable>.withCrossFade(
    durationMillis: Int = 200,
    enable: Boolean = true
) {
    transition(
        DrawableTransitionOptions.withCrossFade(
            DrawableCrossFadeFactory.Builder(durationMillis)
                .setCrossFadeEnabled(enable)
                .build()
        )
    )
}
