package com.welmenia.media.mall.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.toText
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallActivityGoodsDetailBinding
import com.welmenia.media.mall.ui.adapter.GoodsImageAdapter
import com.welmenia.media.mall.ui.dialogs.ExchangeDialog
import com.welmenia.media.mall.viewmodels.GoodsViewModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.widget.viewer.ViewerHelper
import com.welmenia.media.mall.model.GoodsModel

/**
 * 商品详情
 */
@PageWhitelist
@PageTypeWhitelist
class GoodsDetailActivity : BaseActivity(R.layout.mall_activity_goods_detail) {
    private val binding by viewBinding<MallActivityGoodsDetailBinding>()

    private val viewModel by viewModels<GoodsViewModel>()

    /**
     * Read once on first access and cached for this activity's lifetime, so a balance change made
     * while the page is open is not reflected in the button state or the exchange check.
     */
    private val myIntegral by lazy { MMKVTenantOwner.my_integral }

    /**
     * Public field with no initializer here, so it must be assigned before onCreate runs; a null
     * id is passed on to the view model unchanged.
     */
    @JvmField
    var mGoodsId: String? = null

    private val adapter by lazy { GoodsImageAdapter() }

    private var mGoodsModel: GoodsModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        viewModel.setGoodsId(mGoodsId)
        binding.stateLayout.onRefresh { _, _ ->
            viewModel.getProductDetail()
        }.showLoading()
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getProductDetail()
        }
        viewModel.errorLiveData.observe(this){
            binding.stateLayout.showError()
        }
        viewModel.refreshCompleteLiveData.observe(this){
            binding.refreshLayout.finishRefresh()
        }
        viewModel.emptyLiveData.observe(this){
            binding.stateLayout.showEmpty()
        }
        viewModel.goodsLiveData.observe(this) { goodsModel ->
            binding.stateLayout.showContent()
            mGoodsModel = goodsModel
            binding.goodsName.text = goodsModel.name
            binding.goodsName.setTypeface(binding.goodsName.typeface, Typeface.BOLD)
            binding.goodsIntegral.text =
                goodsModel.integralAmount.toString() + toText(R.string.mall_score)
            binding.goodsIntroName.text = goodsModel.intro
            binding.goodsIntroName.isVisible = !goodsModel.intro.isNullOrEmpty()
            if (goodsModel.integralAmount <= myIntegral) {
                binding.btnExchange.drawableBackground()
                binding.btnExchange.text = toText(R.string.mall_integral_exchange)
            } else {
                // A dimmed button can still be tapped; the click handler repeats the balance check
                // and shows the shortage toast.
                binding.btnExchange.drawableBackground(alpha = 0.37f)
                binding.btnExchange.text = toText(R.string.mall_integral_shortage)
            }
            adapter.setList(goodsModel.productImageList)
            binding.recyclerView.adapter = adapter
            // The listener is set again on every detail update and reads that update's image list,
            // so the viewer always gets the latest images.
            adapter.setOnItemClickListener { _, view, position ->
                ViewerHelper.Builder()
                    .imageUrls2(goodsModel.productImageList)
                    .build()
                    .show(this, position, view)
            }
        }
        binding.btnExchange.throttleClick {
            // Stays null until the first detail arrives, so a tap made while loading or after an
            // error only shows the shortage toast and never opens the dialog.
            val goodsModel = mGoodsModel
            if (goodsModel == null) {
                toast(R.string.mall_integral_shortage)
            } else {
                // Rechecked on click with the same cached balance used for the button style, so an
                // equal amount (for example 100 against 100) still allows the exchange.
                if (goodsModel.integralAmount <= myIntegral) {
                    ExchangeDialog(goodsModel, myIntegral).show(
                        supportFragmentManager,
                        "ExchangeDialog"
                    )
                } else {
                    toast(R.string.mall_integral_shortage)
                }
            }
        }
    }
}
