/*
 * Routes the URLs a WebView wants to leave to the right place, and asks the user about SSL errors.
 * Phone, mail and SMS links, and every link given to the unsafe handler, are shown in a confirm
 * dialog first; openOutsideApp then hands them to the system as an ACTION_VIEW intent. sctvrouter
 * links are parsed by UrlParser and opened inside the app through startDetails. A true return
 * tells the caller the URL was taken over.
 */
package com.welmenia.media.style.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.extensions.negativeButton
import com.welmenia.media.extensions.message
import com.welmenia.media.extensions.positiveButton
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.showAlertDialog
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.UrlParser

object ByWebTools {
  /**
   * 第三方安全应用处理
   */
  fun handleSafetyThirdApp(context: Context, backUrl: String): Boolean {
    // The prefix test is case-sensitive, and "sms" also matches "smsto" links. The dialog runs on
    // the UI thread and the outside app opens only on confirm, but true is returned at once.
    return if ((backUrl.startsWith("tel") || backUrl.startsWith("mailto")) || backUrl.startsWith("smsto") || backUrl.startsWith("sms")) {
      runOnUIThread {
        DialogManager.showMessageDialog(context, message = R.string.str_request_query_package.toText(), onConfirm = {
          openOutsideApp(context, backUrl)
        })
      }
      true
    } else if (backUrl.startsWith("sctvrouter")) {
      // The URL is parsed on the calling thread. Only reading the jump fields and starting the
      // details screen run on the UI thread.
      val urlParser = UrlParser(backUrl)
      runOnUIThread {
        val id = urlParser.getJumpId()
        startDetails(context, urlParser.getJumpType(), urlParser.getJumpContentType(), id, urlParser.getJumpUrl())
      }
      true
    } else false
  }

  /**
   * 第三方不安全应用处理
   */
  fun handleUnSafetyThirdApp(context: Context, backUrl: String): Boolean {
    // jsbridge: URLs get no dialog, yet true is still returned for every URL, so the WebView never
    // loads any of them itself.
    if (!backUrl.contains("jsbridge:")) {
      runOnUIThread {
        DialogManager.showMessageDialog(context, message = R.string.str_request_query_package.toText(), onConfirm = {
          openOutsideApp(context, backUrl)
        })
      }
    }
    return true
  }

  /** 打开外部app */
  private fun openOutsideApp(context: Context, url: String) {
    try {
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
        // NEW_TASK lets the start succeed even when the context is not an Activity.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
      }
      context.startActivity(intent)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /** SSL证书验证错误 */
  fun handleSslError(activity: FragmentActivity, sslErrorHandler: SslErrorHandler?, sslError: SslError?) {
    // A null error falls to the generic message. For example, SSL_EXPIRED gives "证书已过期，是否继续浏览？".
    val errorMessage: String = when (sslError?.primaryError) {
      SslError.SSL_UNTRUSTED -> "证书颁发机构不受信任，"
      SslError.SSL_EXPIRED -> "证书已过期，"
      SslError.SSL_IDMISMATCH -> "证书主机名不匹配，"
      SslError.SSL_NOTYETVALID -> "该证书尚未生效，"
      else -> "SSL 认证错误，"
    }
    val message = errorMessage + "是否继续浏览？"
    // A finishing activity cannot show a dialog, so the load is cancelled instead of being left
    // pending.
    if (!activity.isFinishing) {
      activity.showAlertDialog {
        message(text = message)
        positiveButton(text = "允许") { sslErrorHandler?.proceed() }
        negativeButton(text = "不允许") { sslErrorHandler?.cancel() }
      }
    } else sslErrorHandler?.cancel()
  }
}
