/*
 * Starts a one-shot AMap location request inside suspendCancellableCoroutine and resumes the
 * caller with whatever AMapLocation the listener receives, without inspecting it.
 */
package com.welmenia.media.style.utils.location

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// 单次高精度定位，挂起直到定位回调返回
suspend fun Context.await(): AMapLocation = suspendCancellableCoroutine { cont ->
    val callback = AMapLocationListener {
        try {
            cont.resume(it)
        } catch (ex: Exception) {
            cont.resumeWithException(ex)
        }
    }
    // A new client is created per call and is stopped and destroyed once a fix arrives or the
    // call is cancelled.
    AMapLocationClient(this).apply {
        setLocationOption(AMapLocationClientOption().apply {
            isOnceLocation = true
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            interval = 2000
        })
        setLocationListener { location ->
            callback.onLocationChanged(location)
            // The client is released right after the first callback, so the cancellation handler
            // only matters when the caller is cancelled before any result arrives.
            stopLocation()
            onDestroy()
        }
        startLocation()
    }.also {
        cont.invokeOnCancellation { _ ->
            it.stopLocation()
            it.onDestroy()
        }
    }
}
