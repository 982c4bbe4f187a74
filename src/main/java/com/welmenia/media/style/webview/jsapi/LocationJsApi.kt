/*
 * Answers the web page's getLocation bridge call with a single AMap location fix. handle stores
 * the page's callback and web view, updates privacy state, then asks for location permission. On
 * grant it builds the client if needed and starts it, and the result arrives later in
 * onLocationChanged, which sends province, city and district back as JSON. A denial or a failed
 * fix both answer the page with a null payload, and onDestroy releases the client and drops the
 * stored references.
 */
package com.welmenia.media.style.webview.jsapi

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.google.gson.GsonBuilder
import com.welmenia.media.jsbridge.webkit.CallbackH5
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.permission.requestPermission
import com.welmenia.media.style.utils.location.LocationManager

class LocationJsApi(private val activity: FragmentActivity) : JsApi(), AMapLocationListener {

    /**
     * Only the latest call is kept here, so a second call made before a fix arrives replaces the
     * first callback and only the newer page callback gets the answer.
     */
    private var callBack: CallbackH5? = null
    private var webView: DWebView? = null
    private var mLocationClient: AMapLocationClient? = null

    override fun method(): String {
        return "getLocation"
    }

    override fun handle(baseTMFWeb: DWebView?, jsCallParam: JsCallParam?) {
        callBack = jsCallParam?.mCallback
        webView = baseTMFWeb

        LocationManager.getInstance().updatePrivacy(activity)
        activity.requestPermission("location") {
            onGranted {
                initLocationClient(activity)
                mLocationClient?.startLocation()
            }
            onDenied {
                callBack?.callback(baseTMFWeb, null)
            }
        }
    }

    private fun initLocationClient(context: Context) {
        // The client is built once and reused, so later calls keep the first listener and option
        // and only trigger startLocation again.
        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(context)
            mLocationClient?.setLocationListener(this)
            val option = AMapLocationClientOption()
            // Once-location mode makes each startLocation deliver one result, which matches the
            // one answer each bridge call expects.
            option.isOnceLocation = true
            option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            option.interval = 10 * 1000L
            mLocationClient?.setLocationOption(option)
            mLocationClient?.disableBackgroundLocation(true)
        }
    }

    override fun onLocationChanged(location: AMapLocation?) {
        var provinceStr: String? = null
        if (location != null) {
            // A null location or any nonzero errorCode leaves provinceStr null, so the page still
            // gets a callback but with no data.
            if (location?.errorCode ?: -1 == 0) {
                val bean = JsLocationModel(
                    province = location?.province,
                    city = location?.city,
                    district = location?.district
                )
                // serializeNulls keeps absent fields as explicit keys, so a fix with no district
                // gives {"province":…,"city":…,"district":null} rather than dropping the key.
                provinceStr = GsonBuilder().serializeNulls().create().toJson(bean, bean.javaClass)
            }
        }
        callBack?.callback(webView, provinceStr)
    }

    data class JsLocationModel(
        val province: String?,
        val city: String?,
        val district: String?
    )

    /**
     * Destroying the client and nulling the callback means a late onLocationChanged cannot reach a
     * finished page.
     */
    fun onDestroy() {
        mLocationClient?.onDestroy()
        mLocationClient = null
        callBack = null
        webView = null
    }
}
