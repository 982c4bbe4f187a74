/*
 * Starts a WeChat Pay request from a web page and reports the outcome back to it. handle stores
 * the web view and page callback, parses the JSON parameters into WXPayReqModel, and passes them
 * to pay. pay either sends a PayReq through the WeChat SDK or reports a parameter error at once.
 * The result reaches the page through callback, which takes a WXPayRespModel; after a request is
 * sent, nothing in this class calls it, so the response has to be passed in from outside.
 */
package com.welmenia.media.style.webview.jsapi

import android.content.Context

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.welmenia.media.extensions.logE
import com.welmenia.media.jsbridge.webkit.CallbackH5
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.style.model.WXPayReqModel
import com.welmenia.media.style.model.WXPayRespModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayJsApi : JsApi() {

    companion object {

        const val TAG = "WXPayJsApi"

        const val PAY_SUCCESS = 0//微信支付成功
        const val PAY_FAIL = -1//微信支付失败
        const val PAY_RESP = "wx_pay_js_resp"

    }

    /**
     * Kept from the latest handle call so that a result arriving later through callback goes to
     * that page.
     */
    private var mWebView: DWebView? = null
    private var mCallback: CallbackH5? = null

    override fun method(): String = "onWechatPayment"

    override fun handle(webView: DWebView?, jsCallParam: JsCallParam?) {
        mWebView = webView
        mCallback = jsCallParam?.mCallback
        // Malformed JSON becomes null instead of throwing, and a null paramStr also gives null;
        // pay reports either case as a parameter error.
        val model = try {
            jsCallParam?.paramStr?.let { json ->
                GsonBuilder().serializeNulls().create().fromJson(
                    json,
                    WXPayReqModel::class.java
                )
            }
        } catch (e: JsonSyntaxException) {
            null
        }
        // If the web view is null, nothing is sent and the page gets no reply.
        webView?.context?.pay(model)
    }

    private fun Context.pay(model: WXPayReqModel?) {
        // A null model makes every model?.x null, so isNullOrEmpty is true and the else branch
        // runs; all seven fields must be non-empty for a request to be sent.
        if (!model?.appId.isNullOrEmpty()
            && !model?.partnerId.isNullOrEmpty()
            && !model?.prepayId.isNullOrEmpty()
            && !model?.packageValue.isNullOrEmpty()
            && !model?.nonceStr.isNullOrEmpty()
            && !model?.timeStamp.isNullOrEmpty()
            && !model?.sign.isNullOrEmpty()
        ) {
            logE("支付参数 ${model.toString()}", TAG)
            // The API object is created with the request's own appId on each payment.
            val rawPay: IWXAPI = WXAPIFactory.createWXAPI(this, model?.appId)
            val req = PayReq()
            req.appId = model?.appId
            req.partnerId = model?.partnerId
            req.prepayId = model?.prepayId
            req.packageValue = model?.packageValue
            req.nonceStr = model?.nonceStr
            req.timeStamp = model?.timeStamp
            req.sign = model?.sign
            // Only the request is handed to WeChat here; no reply goes to the page at this point.
            rawPay.sendReq(req)
        } else {
            // This failure is reported with errCode -1, so the page sees ret 1 and code -1, the
            // same as a failed payment; callback ignores the message given here and sets its own
            // fixed errMsg.
            callback(
                WXPayRespModel(
                    PAY_FAIL,
                    "参数错误",
                    null
                )
            )
        }
    }

    /**
     * Only errCode 0 counts as success, giving ret 0 and the body {"code":0}. Any other code, for
     * example -2, gives ret 1 and {"code":-1}. Both paths log the full response.
     */
    fun callback(resp: WXPayRespModel) {
        if (resp.errCode == 0) {
            mCallback?.let {
                it.ret = 0
                it.errMsg = "支付成功"
                it.callback(
                    mWebView,
                    GsonBuilder().serializeNulls().create().toJson(
                        PayResp(
                            PAY_SUCCESS
                        ), PayResp::class.java
                    )
                )
            }
            logE("支付成功 $resp", TAG)
        } else {
            mCallback?.let {
                it.ret = 1
                it.errMsg = "支付失败"
                it.callback(
                    mWebView,
                    GsonBuilder().serializeNulls().create().toJson(
                        PayResp(
                            PAY_FAIL
                        ), PayResp::class.java
                    )
                )
            }
            logE("支付失败 $resp", TAG)
        }
    }


    /**
     * Serialized as the body sent to the page; code holds PAY_SUCCESS or PAY_FAIL.
     */
    data class PayResp(val code: Int)


}
