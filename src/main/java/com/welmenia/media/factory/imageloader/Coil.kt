package com.welmenia.media.factory.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import coil3.SingletonImageLoader
import coil3.decode.DataSource
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.request.allowHardware
import coil3.request.allowRgb565
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import coil3.transform.RoundedCornersTransformation
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.widget.transformer.BlurTFormation
import java.io.File

/** 默认淡入淡出时长。 */
const val CROSSFADE_DURATION = 300

/**
 * 加载图片:drawable/mipmap 资源
 * - 关闭磁盘缓存、内存缓存和淡入
 * - 使用 RGB565 格式
 *
 * @param drawableId 资源 ID
 * @param builder 回调以链式调用更多能力，参考 Coil 文档
 */
fun ImageView.loadImage(drawableId: Int,
    builder: ImageRequest.Builder.() -> Unit = {}) {
    val imgLoader = SingletonImageLoader.get(context)
    val request = ImageRequest.Builder(context).data(drawableId).target(this).apply {
        // Local resources are cheap to decode again, so both caches are turned off and these loads
        // never push network images out of them.
        diskCachePolicy(CachePolicy.DISABLED)
        memoryCachePolicy(CachePolicy.DISABLED)
        crossfade(false)
    }.apply {
        allowRgb565(true)
    }.apply(builder)
        .build()
    imgLoader.enqueue(request)
}

fun ImageView.loadImage(drawable: Drawable,
    builder: ImageRequest.Builder.() -> Unit = {}) {
    val imgLoader = SingletonImageLoader.get(context)
    val request = ImageRequest.Builder(context).data(drawable).target(this).apply {
        diskCachePolicy(CachePolicy.DISABLED)
        memoryCachePolicy(CachePolicy.DISABLED)
        crossfade(false)
    }.apply {
        allowRgb565(true)
    }.apply(builder)
        .build()
    imgLoader.enqueue(request)
}

/**
 * 加载图片:bitmap。
 * - 关闭磁盘缓存、内存缓存和淡入
 * - 使用 RGB565 格式
 *
 * @param bitmap bitmap
 * @param builder 回调以链式调用更多能力，参考 Coil 文档
 */
fun ImageView.loadImage(bitmap: Bitmap,
    builder: ImageRequest.Builder.() -> Unit = {}) {
    val imgLoader = SingletonImageLoader.get(context)
    val request = ImageRequest.Builder(context).data(bitmap).target(this).apply {
        diskCachePolicy(CachePolicy.DISABLED)
        memoryCachePolicy(CachePolicy.DISABLED)
        crossfade(false)
    }.apply {
        allowRgb565(true)
    }.apply(builder)
        .build()
    imgLoader.enqueue(request)
}

/**
 * 加载图片:content:// Uri（或其它 Coil 能解码的 Uri）。
 * - 关闭磁盘缓存、内存缓存和淡入
 * - 使用 RGB565 格式
 */
fun ImageView.loadImage(uri: Uri,
    builder: ImageRequest.Builder.() -> Unit = {}) {
    val imgLoader = SingletonImageLoader.get(context)
    val request = ImageRequest.Builder(context).data(uri).target(this).apply {
        diskCachePolicy(CachePolicy.DISABLED)
        memoryCachePolicy(CachePolicy.DISABLED)
        crossfade(false)
    }.apply { allowRgb565(true) }.apply(builder).build()
    imgLoader.enqueue(request)
}

/**
 * 加载图片:文件 磁盘缓存和内存缓存 关闭
 *
 * @param file file
 * @param builder 回调以链式调用更多能力，参考 Coil 文档
 */
fun ImageView.loadImage(file: File,
    builder: ImageRequest.Builder.() -> Unit = {}) {
    val imgLoader = SingletonImageLoader.get(context)
    val request = ImageRequest.Builder(context).data(file).target(this).apply {
        diskCachePolicy(CachePolicy.DISABLED)
        memoryCachePolicy(CachePolicy.DISABLED)
        crossfade(false)
    }.apply {
        allowRgb565(true)
    }.apply(builder)
        .build()
    imgLoader.enqueue(request)
}

/**
 * 加载图片:网络+本地。
 * - 开启磁盘缓存、内存缓存和淡入
 * - 关闭 bitmap 硬件位图
 *
 * @param imgUrl 相对路径或完整 URL
 * @param placeholderId 可选占位
 * @param errorId 加载失败时的占位
 * @param builder 回调以链式调用更多能力，参考 Coil 文档
 */
fun ImageView.loadImage(
    imgUrl: String?,
    placeholderId: Int? = null,
    errorId: Int? = null,
    onStart: (request: ImageRequest) -> Unit = {},
    onCancel: (request: ImageRequest) -> Unit = {},
    onError: (request: ImageRequest, result: ImageResult) -> Unit = { _, _ -> },
    onSuccess: (request: ImageRequest, result: ImageResult) -> Unit = { _, _ -> },
    builder: ImageRequest.Builder.() -> Unit = {}) {
    // 停掉上一轮的淡入动画并恢复不透明
    animate().cancel()
    // Without this reset, a view recycled mid-fade could keep a partial alpha, because
    // memory-cache hits set alpha only when they succeed.
    alpha = 1f
    // The URL is resolved before the request is built, so relative paths and full URLs end up as
    // the same cache key for the memory and disk caches enabled below.
    val finalUrl = PathUtils.absolutePath(imgUrl)
    val imgLoader = SingletonImageLoader.get(context)
    // The builder lambda is applied after these defaults, so a caller can override any of them,
    // including the listener and the cache policies.
    val request = ImageRequest.Builder(context).data(finalUrl).target(this).apply {
        diskCachePolicy(CachePolicy.ENABLED)
        memoryCachePolicy(CachePolicy.ENABLED)
        // 关闭 crossfade：手动淡入淡出，避免双重动画
        crossfade(false)
        // A null id leaves the placeholder unset instead of passing a zero resource id.
        placeholderId?.let { placeholder(it) }
        errorId?.let { error(it) }
        listener(
            onStart = onStart,
            onCancel = onCancel,
            onError = onError,
        ) { request, result ->
            animate().cancel()
            // A memory-cache hit is shown at full opacity at once, so a scrolled-back list does
            // not flicker; any other source fades from 0 to 1 over CROSSFADE_DURATION (300 ms).
            if (result.dataSource == DataSource.MEMORY_CACHE) {
                alpha = 1f
            } else {
                alpha = 0f
                animate().alpha(1f).setDuration(CROSSFADE_DURATION.toLong()).start()
            }
            // The caller's onSuccess runs after the fade has started, so it sees the view already
            // at its final or starting alpha, not before.
            onSuccess(request, result)
        }
        // 关闭硬件位图
        // 使用 RGB565 格式
        allowHardware(false)
        // RGB565 has no alpha channel and two bytes per pixel against four for ARGB_8888; Coil
        // uses it only when the image has no transparency.
        allowRgb565(true)
    }.apply(builder).build()
    imgLoader.enqueue(request)
}

/**
 * 加载图片（带模糊）:网络+本地。
 * - 开启磁盘缓存、内存缓存
 * - 应用模糊转换
 * - 使用 RGB565 格式
 *
 * @param imgUrl 相对路径或完整 URL
 * @param placeholderId 可选占位
 * @param errorId 加载失败时的占位
 * @param radius 模糊半径，默认 10
 * @param sampling 模糊采样，默认 1.0
 * @param builder 回调以链式调用更多能力，参考 Coil 文档
 */
fun ImageView.loadBlurImage(
    imgUrl: String?,
    placeholderId: Int? = null,
    errorId: Int? = null,
    radius: Float = 10f,
    sampling: Float = 1f,
    builder: ImageRequest.Builder.() -> Unit = {}) {
    // No fade is done here: with crossfade off and no listener, the result is shown as soon as it
    // is ready.
    val finalUrl = PathUtils.absolutePath(imgUrl)
    val imgLoader = SingletonImageLoader.get(context)
    val request = ImageRequest.Builder(context).data(finalUrl).target(this).apply {
        diskCachePolicy(CachePolicy.ENABLED)
        memoryCachePolicy(CachePolicy.ENABLED)
        // 关闭 crossfade
        crossfade(false)
        placeholderId?.let { placeholder(it) }
        errorId?.let { error(it) }
        // The blur runs on the decoded bitmap before it is cached, so for the same URL the blurred
        // result is kept apart from the unblurred one.
        transformations(BlurTFormation(context, radius, sampling))
        // 使用 RGB565 格式
        allowRgb565(true)
    }.apply(builder).build()
    imgLoader.enqueue(request)
}

/**
 * 加载图片（带模糊）:drawable 资源。
 * - 关闭磁盘缓存、内存缓存和淡入
 * - 应用模糊转换
 * - 使用 RGB565 格式
 *
 * @param drawableId 资源 ID
 * @param radius 模糊半径，默认 10
 * @param sampling 模糊采样，默认 1.0
 * @param builder 回调以链式调用更多能力，参考 Coil 文档
 */
fun ImageView.loadBlurImage(
    drawableId: Int,
    radius: Float = 10f,
    sampling: Float = 1f,
    builder: ImageRequest.Builder.() -> Unit = {}) {
    val imgLoader = SingletonImageLoader.get(context)
    val request = ImageRequest.Builder(context).data(drawableId).target(this).apply {
        diskCachePolicy(CachePolicy.DISABLED)
        memoryCachePolicy(CachePolicy.DISABLED)
        crossfade(false)
        // radius and sampling go straight to BlurTFormation; with sampling at the default 1.0 the
        // image is blurred at its full decoded size.
        transformations(BlurTFormation(context, radius, sampling))
        allowRgb565(true)
    }.apply(builder).build()
    imgLoader.enqueue(request)
}

/**
 * 加载图片（带圆角）:网络+本地。
 * - 开启磁盘缓存、内存缓存
 * - 使用 RGB565 格式
 *
 * @param imgUrl 相对路径或完整 URL
 * @param placeholderId 可选占位
 * @param errorId 加载失败时的占位
 * @param radius 圆角半径
 * @param builder 回调以链式调用更多能力，参考 Coil 文档
 */
fun ImageView.loadRoundedImage(
    imgUrl: String?,
    placeholderId: Int? = null,
    errorId: Int? = null,
    radius: Float,
    builder: ImageRequest.Builder.() -> Unit = {}) {
    val finalUrl = PathUtils.absolutePath(imgUrl)
    val imgLoader = SingletonImageLoader.get(context)
    val request = ImageRequest.Builder(context).data(finalUrl).target(this).apply {
        diskCachePolicy(CachePolicy.ENABLED)
        memoryCachePolicy(CachePolicy.ENABLED)
        // 关闭 crossfade
        crossfade(false)
        placeholderId?.let { placeholder(it) }
        errorId?.let { error(it) }
        // A single radius rounds all four corners equally; the per-corner overload below takes
        // each corner separately.
        transformations(RoundedCornersTransformation(radius))
        allowRgb565(true)
    }.apply(builder).build()
    imgLoader.enqueue(request)
}

/**
 * 加载图片（带圆角）:drawable 资源。
 * - 关闭磁盘缓存、内存缓存和淡入
 * - 使用 RGB565 格式
 *
 * @param drawableId 资源 ID
 * @param radius 圆角半径
 * @param builder 回调以链式调用更多能力，参考 Coil 文档
 */
fun ImageView.loadRoundedImage(
    drawableId: Int,
    radius: Float,
    builder: ImageRequest.Builder.() -> Unit = {}) {
    val imgLoader = SingletonImageLoader.get(context)
    val request = ImageRequest.Builder(context).data(drawableId).target(this).apply {
        diskCachePolicy(CachePolicy.DISABLED)
        memoryCachePolicy(CachePolicy.DISABLED)
        crossfade(false)
        transformations(RoundedCornersTransformation(radius))
        allowRgb565(true)
    }.apply(builder).build()
    imgLoader.enqueue(request)
}

/**
 * 加载图片（带圆角）:网络+本地。按角指定圆角方向。
 * - 开启磁盘缓存、内存缓存
 * - 使用 RGB565 格式
 *
 * @param imgUrl 相对路径或完整 URL
 * @param placeholderId 可选占位
 * @param errorId 加载失败时的占位
 * @param topLeft 左上角半径，默认 0
 * @param topRight 右上角半径，默认 0
 * @param bottomLeft 左下角半径，默认 0
 * @param bottomRight 右下角半径，默认 0
 * @param builder 回调以链式调用更多能力，参考 Coil 文档
 */
fun ImageView.loadRoundedImage(
    imgUrl: String?,
    placeholderId: Int? = null,
    errorId: Int? = null,
    topLeft: Float = 0f,
    topRight: Float = 0f,
    bottomLeft: Float = 0f,
    bottomRight: Float = 0f,
    builder: ImageRequest.Builder.() -> Unit = {}) {
    val finalUrl = PathUtils.absolutePath(imgUrl)
    val imgLoader = SingletonImageLoader.get(context)
    val request = ImageRequest.Builder(context).data(finalUrl).target(this).apply {
        diskCachePolicy(CachePolicy.ENABLED)
        memoryCachePolicy(CachePolicy.ENABLED)
        // 关闭 crossfade
        crossfade(false)
        placeholderId?.let { placeholder(it) }
        errorId?.let { error(it) }
        // Every corner defaults to 0, so a corner left unset stays square.
        transformations(RoundedCornersTransformation(topLeft, topRight, bottomLeft, bottomRight))
        // 使用 RGB565 格式
        allowRgb565(true)
    }.apply(builder).build()
    imgLoader.enqueue(request)
}

/**
 * 加载图片（圆形）:网络+本地。
 * - 开启磁盘缓存、内存缓存
 * - 使用 RGB565 格式
 *
 * @param imgUrl 相对路径或完整 URL
 * @param placeholderId 可选占位
 * @param errorId 加载失败时的占位
 * @param builder 回调以链式调用更多能力，参考 Coil 文档
 */
fun ImageView.loadCircleImage(
    imgUrl: String?,
    placeholderId: Int? = null,
    errorId: Int? = null,
    builder: ImageRequest.Builder.() -> Unit = {}) {
    val finalUrl = PathUtils.absolutePath(imgUrl)
    val imgLoader = SingletonImageLoader.get(context)
    val request = ImageRequest.Builder(context).data(finalUrl).target(this).apply {
        diskCachePolicy(CachePolicy.ENABLED)
        memoryCachePolicy(CachePolicy.ENABLED)
        // 关闭 crossfade
        crossfade(false)
        placeholderId?.let { placeholder(it) }
        errorId?.let { error(it) }
        // The circle crop cuts the largest centred circle from the image, so non-square images
        // lose their edges.
        transformations(CircleCropTransformation())
        allowRgb565(true)
    }.apply(builder).build()
    imgLoader.enqueue(request)
}
