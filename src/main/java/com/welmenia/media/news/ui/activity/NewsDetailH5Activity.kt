/*
 * Shows a news article in a web view with loading, error, empty and content states. The jump id
 * goes to the view model, and whichever live data fires decides which state the state layout
 * shows. When the detail arrives, the page starts a reading-points tracker and records a read
 * count. It then wires the share button and loads the article's content URL. A WeChat Pay JS API
 * is added to the web view, and pay responses from the event bus are passed back to its callback.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.global.Configuration
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityDetailH5Binding
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.viewmodels.NewsDetailViewModel
import com.welmenia.media.style.model.WXPayRespModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContentPoster
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.webview.base.BaseWebActivity
import com.welmenia.media.style.webview.jsapi.WXPayJsApi
import com.welmenia.media.widget.WebProgress

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.launch
import kotlin.text.trimIndent

@PageWhitelist
@DetailsWhitelist
class NewsDetailH5Activity : BaseWebActivity(R.layout.news_activity_detail_h5) {

  /**
   * Must be set before onCreate, which hands it to the view model and the points tracker.
   */
  @JvmField var mJumpId: String? = null
  @JvmField var mJumpTitle: String? = null

  // Binds to the first child of the content view set by the layout constructor
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    // The child is null when no layout has been inflated, so this fails fast instead of binding
    // nothing.
    val contentView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
    NewsActivityDetailH5Binding.bind(contentView)
  }
  private val viewModel by viewModels<NewsDetailViewModel>()

  override fun getProgressBar(): WebProgress = binding.progressBar

  override fun getWebView(): DWebView = binding.webView

  override fun getPlaceHolderView(): ImageView = binding.placeholderImage

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    showTitleBarLightCompat(binding.titleBar)
    viewModel.setJumpId(mJumpId)
    // onRefresh registers getNewsDetail as the retry action; loading stays visible until one of
    // the observers below fires.
    binding.stateLayout
        .onRefresh { viewModel.getNewsDetail() }
        .showLoading()
    viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
    viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
    viewModel.detailLiveData.observe(this) { detail ->
      binding.stateLayout.showContent()
      // A new tracker is built each time the detail emits, using the configured stay time.
      IntegralManager(
          lifecycle,
          Configuration.getInstance().stayTime
      ).addIntegralReadNews(mJumpId)
      initData(detail!!)
    }
    // A null or empty jump title falls back to the page's own HTML title.
    webChromeClient?.setOnReceivedTitle { title: String? -> setTitleCompat(binding.titleBar, title = if (mJumpTitle.isNullOrEmpty()) title else mJumpTitle) }
    // 注册微信支付 API
    binding.webView.addJsApi(mWXPayJsApi)
    // A null response model throws at the !! before reaching the callback.
    LiveEventBus.get("wx_pay_js_resp", WXPayRespModel::class.java).observe(this) { model: WXPayRespModel? ->
      mWXPayJsApi.callback(model!!)
    }
  }

  /**
   * 初始化
   */
  private fun initData(detail: NewsDetailModel) {
    lifecycleScope.launch { viewModel.addReadCount(detail.id, 1) }
    // trimIndent removes common indentation and blank edge lines from the URLs before sharing.
    binding.titleBar.setOnRightListener { shareContentPoster(this, detail.id, 1, ShareModel(detail.shareUrl?.trimIndent(), detail.shareTitle, detail.shareImageUrl?.trimIndent(), detail.shareDescription, detail.digest, detail.bigImageUrl), true) }
    detail.contentUrl?.let { loadUrl(it) }
  }

  // 微信支付
  private val mWXPayJsApi = WXPayJsApi()
}
