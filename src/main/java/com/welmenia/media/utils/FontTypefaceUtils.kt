/*
 * Stores a font type number and turns it into an asset font for native views and web pages. Types
 * 2, 3 and 4 map to asset paths, and type 1 or any other value gives null, meaning the system
 * font. getCalligraphyInterceptor reads the path when it builds its config, so a change reaches
 * only interceptors built afterwards. recreate() rebuilds a fixed set of activities. For WebViews,
 * fontJsBridge injects a style naming myFont.ttf, and createFontWebResourceResponse answers
 * requests for that name with the local asset.
 */
package com.welmenia.media.utils

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.blankj.utilcode.util.ActivityUtils
import com.welmenia.mapview.view.MapView
import com.welmenia.media.basiclib.R
import com.welmenia.media.calendar.CalendarView
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.widget.marqueeLayout.MarqueeTextView

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor

object FontTypefaceUtils {

    private const val FONT_FACE_WEB_NAME = "myFont.ttf"
    private const val FONT_FAMILY = "myFont"

    fun setCurFontType(value: Int) {
        MMKVAppSettings.fontType = value
    }

    fun getCurFontType(): Int = MMKVAppSettings.fontType

    fun isUserSetFont(): Boolean = MMKVAppSettings.isUserSetFont

    fun setUserSetFont(value: Boolean) {
        MMKVAppSettings.isUserSetFont = value
    }

    fun getCalligraphyInterceptor(): CalligraphyInterceptor {
        // The three custom view classes get the font through their setTypeface method.
        val config = CalligraphyConfig.Builder()
            .setDefaultFontPath(getCurFontPath())
            .setFontAttrId(R.attr.fontPath)
            .addCustomViewWithSetTypeface(CalendarView::class.java)
            .addCustomViewWithSetTypeface(MapView::class.java)
            .addCustomViewWithSetTypeface(MarqueeTextView::class.java)
            .build()

        return CalligraphyInterceptor(config)
    }

    private fun getCurFontPath(): String? {
        return when (getCurFontType()) {
            2 -> {
                "fonts/SourceHanSerifCN.otf"
            }
            3 -> {
                "fonts/FZLTH_GB18030_YS.ttf"
            }
            4 -> {
                "fonts/FZBiaoYS_GBK_YS-V1.01.ttf"
            }
            else -> null
        }
    }

    /**
     * Passing the current type changes nothing. Type 3 or 4 falls back to 1 when its GlobalConfig
     * flag is off: with isUseFZLanTingFont false, setFont(3) stores 1.
     */
    fun setFont(fontType: Int) {
        if (getCurFontType() != fontType) {
            if (!GlobalConfig.isUseFZLanTingFont && fontType == 3) {
                setCurFontType(1)
                return
            }

            if (!GlobalConfig.isUseFZYaSongFont && fontType == 4) {
                setCurFontType(1)
                return
            }
            setCurFontType(fontType)
        }
    }

    fun recreate() {
        // Activities are matched by exact class name, so subclasses are skipped, and only
        // instances still in ActivityUtils' list are recreated.
        val recreateActivities = listOf(
            "com.welmenia.media.main.ui.activitys.MainActivity",
            "com.welmenia.media.center.ui.activity.AccountActivity",
            "com.welmenia.media.center.ui.activity.SettingsActivity",
            "com.welmenia.media.center.ui.activity.FontActivity",
        )
        ActivityUtils.getActivityList().filter {
            recreateActivities.contains(it::class.java.name)
        }.forEach {
            it.recreate()
        }
    }

    /**
     * Returns null, letting the WebView load the URL normally, when the URL lacks myFont.ttf, when
     * the type is 1, when the type has no asset path or when there is no WebView.
     */
    fun createFontWebResourceResponse(webView: WebView?, webResourceRequest: WebResourceRequest?): WebResourceResponse? {
        val webUri = webResourceRequest?.url
        val webUrl = webUri?.toString()
        val fontType = getCurFontType()
        if (!webUrl.isNullOrEmpty() &&
            fontType != 1 &&
            webUrl?.contains(FONT_FACE_WEB_NAME) == true
        ) {
            val localFontFilePath = getCurFontPath()
            if (localFontFilePath != null && webView != null) {
                // The asset stream is handed to the WebView as the response body. A path missing
                // from assets makes open throw an IOException.
                webView.context?.assets?.open(localFontFilePath)?.let {
                    return WebResourceResponse("application/x-font-ttf", "UTF8", it)
                }
            }
        }
        return null
    }


    /**
     * Type 1 injects nothing. Every other type adds a style that forces myFont on all elements,
     * including the body.
     */
    fun fontJsBridge(webView: DWebView) {
        when (getCurFontType()) {
            1 -> {
                //设置为默认字体不嵌入字体
            }
            else -> {
                webView.loadUrl(
                    "javascript:!function(){" +
                            "s=document.createElement('style');" +
                            "s.innerHTML=\"@font-face{font-family:myFont; " +
                            "src:url('****/myFont.ttf');" +
                            "}" +
                            "*{font-family:myFont !important;}\";" +
                            "document.getElementsByTagName('head')[0].appendChild(s);" +
                            "document.getElementsByTagName('body')[0].style.fontFamily = \"myFont\";" +
                            "}()")
            }
        }
    }
}
