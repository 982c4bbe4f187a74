/*
 * Small view and Rx helpers for the viewer: throttled clicks, tying a subscription to the hosting
 * activity's lifecycle, finding that activity through wrapped contexts, inflating layouts and
 * downloading a file with Glide.
 */
@file:JvmName("ExtensionsKt")

package com.welmenia.media.style.widget.viewer

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 设置视图的点击回调，500毫秒内只响应第一次点击
 * @param callback 视图被点击时执行的回调
 */

fun View.setOnClickCallback(callback: (v: View) -> Unit) {
    // Each click is emitted into a throttled stream; with the 500 ms window, clicks at 0, 300 and
    // 600 ms run the callback at 0 and 600 only.
    Observable.create<View> { emitter ->
        setOnClickListener { emitter.onNext(it) }
    }
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .doOnNext { callback.invoke(it) }
        .subscribe()
        .bindLifecycle(this)
}

/**
 * 为Disposable绑定View所在Activity的生命周期
 * @param view 用于获取所在的Activity，为空时不绑定
 */
fun Disposable.bindLifecycle(view: View?): Disposable {
    val activity = view?.getActivity()
    val owner = activity as? AppCompatActivity
    // Nothing is registered when the view has no activity or it is not an AppCompatActivity; the
    // disposable is returned either way.
    owner?.lifecycle?.addObserver(LifecycleDisposable(this))
    return this
}

/**
 * 获取当前View的Context所属的Activity
 */
fun View.getActivity(): Activity? {
    return getActivity(context)
}

private fun getActivity(cxt: Context?): Activity? {
    if (null == cxt) {
        return null
    }
    return if (cxt is Activity) {
        cxt
    } else if (cxt is ContextWrapper) {
        // Unwraps nested ContextWrapper layers one base context at a time until an Activity or a
        // non-wrapper is reached.
        getActivity(cxt.baseContext)
    } else {
        null
    }
}

/**
 * 把布局文件加载成View实例
 * @param resId 布局文件资源id
 */
fun ViewGroup.inflate(resId: Int): View {
    // Passing the parent with attachToRoot false applies its layout params without adding the view
    // to it.
    val view = LayoutInflater.from(context).inflate(resId, this, false)
    return view
}

/**
 * 使用 Glide 来下载指定 URL 的资源并返回文件
 * @param url 要下载的文件的 URL
 */
fun downloadRequest(url: String): Observable<File> {
    return Observable.create { emitter ->
        try {
            val request = Glide.with(Utils.getApp()).downloadOnly()
                .load(url)
                .submit()
            // get() blocks until the download finishes, so subscribe on a background scheduler.
            val file = request.get()
            emitter.onNext(file)
            emitter.onComplete()
        } catch (e: Exception) {
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }
}
