/*
 * Configures Android WebView settings through a stateless singleton, with the settings calls
 * skipped when the WebView or settings argument is null. setPrimitiveWebSettings turns on
 * JavaScript and DOM storage, then repeats most of applySettings but always allows mixed content.
 * When several methods run, the last one called sets the cache mode and mixed-content mode.
 */
package com.welmenia.media.style.webview

import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.blankj.utilcode.util.AppUtils

object WebSettingsUtils {
  fun applySettings(webView: WebView?): WebSettings? {
    val webSettings = webView?.settings
    webSettings?.apply {
      // File and content access are enabled only in debug builds of the app.
      allowFileAccess = AppUtils.isAppDebug()
      allowContentAccess = AppUtils.isAppDebug()
      //设置是否支持缩放
      builtInZoomControls = false
      layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
      //开启定位功能
      setGeolocationEnabled(true)
      loadsImagesAutomatically = true
      mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
      savePassword = false
      //使用缓存
      cacheMode = WebSettings.LOAD_DEFAULT
    }
    return webSettings
  }

  fun applyFontSizeSettings(settings: WebSettings?, fontSize: Int) {
    settings?.apply {
      // This also turns off caching, replacing the LOAD_DEFAULT set by the other methods if it is
      // called after them.
      cacheMode = WebSettings.LOAD_NO_CACHE
      textZoom = fontSize
    }
  }

  fun addUserAgent(webView: WebView?) {
    val settings = webView?.settings
    val userAgent = settings?.userAgentString
    // The tag is added after a space to the current agent string, so calling this twice adds it
    // twice.
    settings?.userAgentString = "$userAgent sctv_district_2.0"
  }

  /** 设置 webview 的基本配置属性 */
  fun setPrimitiveWebSettings(webView: WebView?) {
    val settings = webView?.settings
    settings?.apply {
      domStorageEnabled = true
      cacheMode = WebSettings.LOAD_DEFAULT
      javaScriptEnabled = true
      loadWithOverviewMode = true
      useWideViewPort = true
    }
    // This call is outside the null-safe blocks, so it runs even when webView is null.
    CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
    settings?.apply {
      allowFileAccess = AppUtils.isAppDebug()
      allowContentAccess = AppUtils.isAppDebug()
      builtInZoomControls = false
      layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
      setGeolocationEnabled(true)
      loadsImagesAutomatically = true
      mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
      savePassword = false
    }
  }
}
