/*
 * Opens a native image viewer when the page reports an image tap through onImageClicked. The JSON
 * payload supplies a URL list and the tapped index, which ViewerHelper receives along with the
 * activity and the placeholder view. The optional onImagePreviewCallback lets the host react to
 * every such call.
 */
package com.welmenia.media.style.webview.jsapi

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.style.widget.viewer.ViewerHelper

class ImagePreviewJsApi(
    val activity: FragmentActivity,
    private val placeholder: View
) : JsApi() {
    var onImagePreviewCallback: (()->Unit)? = null

    override fun method(): String {
        return "onImageClicked"
    }

    override fun handle(baseTMFWeb: DWebView?, jsCallParam: JsCallParam?) {
        val opParam = jsCallParam?.paramStr ?: return
        val imageModel = try {
            GsonBuilder().serializeNulls().create()
                .fromJson(opParam, ImageModel::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }

        // This runs before the parse result is checked, so the host is notified even when the
        // payload was malformed and no viewer opens.
        onImagePreviewCallback?.invoke()
        // A JsonSyntaxException leaves imageModel null and skips the viewer. No reply is sent to
        // the page in either case.
        imageModel?.also { model ->
            ViewerHelper.Builder()
                .imageUrls2(model.imageUrls)
                .build()
                .show(activity, model.imageClickedIndex, placeholder)
        }
    }

    /**
     * The field names must match the JSON keys the page sends: imageUrls and imageClickedIndex.
     */
    data class ImageModel(
        val imageUrls: List<String>,
        val imageClickedIndex: Int
    )
}
