/*
 * Confirms a points-based mall order: it fills the screen from the preset mDto, lets the user
 * change the quantity, and submits an OrderCreaterModel through CreateOrderViewModel. Each
 * quantity change recomputes mIntegralTotal and compares it with the locally stored points balance
 * to restyle and relabel the exchange button. An address picked on the address screen arrives
 * through the "choise_address" event and replaces the receiver fields for later submissions. When
 * the view model emits an order result, the pay-result screen opens with the success flag and
 * total. mDto must be assigned before onCreate runs, or none of the product views or the submit
 * handler are set up.
 */
package com.welmenia.media.mall.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallActivityPayBinding
import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.mall.viewmodels.CreateOrderViewModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.mall.startMallAddressManage
import com.welmenia.media.provider.mall.startMallPayResult
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.model.OrderCreaterModel
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.utils.UserSaved
import kotlin.LazyThreadSafetyMode

@PageWhitelist
@PageTypeWhitelist
class PayActivity : BaseActivity(R.layout.mall_activity_pay) {
    // Binds to the layout inflated by the BaseActivity constructor (first child of the content root)
    private val binding: MallActivityPayBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Built on first access; LazyThreadSafetyMode.NONE skips locking, so it is meant to be
        // read only from the main thread.
        MallActivityPayBinding.bind(
            checkNotNull(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) {
                "Call setContentView or Use Activity's secondary constructor passing layout res id."
            }
        )
    }
    private val viewModel by viewModels<CreateOrderViewModel>()
    /**
     * Stays null until an address event arrives; while null, submission falls back to mDto's
     * receiver fields.
     */
    private var mAddress: AddressBean? = null
    /**
     * Exposed as a plain public field so callers can assign the order draft directly before
     * onCreate.
     */
    @JvmField
    var mDto: OrderCreaterModel? = null
    /**
     * Points for the current quantity: starts at dto.integralTotalPrice, then unit price times
     * quantity, e.g. 50 × 3 = 150.
     */
    private var mIntegralTotal = 0
    /**
     * Read once and cached by lazy, so a balance change later in this screen's life is not seen.
     */
    private val myIntegral by lazy { MMKVTenantOwner.my_integral }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        mDto?.let { dto ->
            binding.tvPhone.text = dto.receiverName + " " + dto.receiverPhone
            binding.tvAddress.text = dto.receiverAddress
            binding.ivCover.loadImage(dto.productCover)
            binding.goodsName.text = dto.productName
            binding.tvIntegral.text = dto.integralAmount.toString() + toText(R.string.mall_score)
            binding.tvIntegralTotal.text = dto.integralTotalPrice.toString() + toText(R.string.mall_score)
            mIntegralTotal = dto.integralTotalPrice
            binding.amountView.setDefaultValue(dto.count)
            binding.amountView.setMaxValue(dto.stock)
            // With a unit price of 50, quantity 3 and a balance of 100, the total becomes 150 >
            // 100, so the button is dimmed to 0.37 alpha and shows the shortage text.
            binding.amountView.onAmountChange = {
                mIntegralTotal = dto.integralAmount * binding.amountView.getCurrentAmount()
                binding.tvIntegralTotal.text = mIntegralTotal.toString() + toText(R.string.mall_score)
                if (mIntegralTotal > myIntegral) {
                    binding.btnExchange.drawableBackground(
                        alpha = 0.37f
                    )
                    binding.btnExchange.text = toText(R.string.mall_integral_shortage);
                } else {
                    binding.btnExchange.drawableBackground()
                    binding.btnExchange.text = toText(R.string.mall_confirm_pay)
                }
            }

            // Starts at full style even if the initial total already exceeds the balance; only a
            // quantity change restyles it.
            binding.btnExchange.drawableBackground()
            binding.btnExchange.throttleClick {

                // The button stays clickable when dimmed, so the balance is checked again here
                // before ordering.
                if (mIntegralTotal > myIntegral) {
                    toast(R.string.mall_integral_shortage)
                    return@throttleClick
                }
                // Quantity can be 0 while the amount field is being edited; the keyboard listener
                // below restores it to 1.
                if (binding.amountView.getCurrentAmount() == 0) {
                    toast(R.string.mall_pay_count)
                    return@throttleClick
                }
                // A picked address takes priority; its four parts are joined with no separator,
                // matching how the event handler displays it.
                var model = if (mAddress != null) {
                    OrderCreaterModel(
                        count = binding.amountView.getCurrentAmount(),
                        integralAmount = dto.integralAmount,
                        integralTotalPrice = mIntegralTotal,
                        productCover = dto.productCover,
                        productId = dto.productId,
                        productName = dto.productName,
                        productType = dto.productType,
                        receiverAddress = mAddress!!.receiverProvince + mAddress!!.receiverCity + mAddress!!.receiverRegion + mAddress!!.receiverAddress,
                        receiverName = mAddress!!.receiverName,
                        receiverPhone = mAddress!!.receiverPhone,
                        userId = UserSaved.userId,
                        stock = dto.stock,
                    )

                } else {
                    OrderCreaterModel(
                        count = binding.amountView.getCurrentAmount(),
                        integralAmount = dto.integralAmount,
                        integralTotalPrice = mIntegralTotal,
                        productCover = dto.productCover,
                        productId = dto.productId,
                        productName = dto.productName,
                        productType = dto.productType,
                        receiverAddress = dto.receiverAddress,
                        receiverName = dto.receiverName,
                        receiverPhone = dto.receiverPhone,
                        userId = UserSaved.userId,
                        stock = dto.stock,
                    )

                }
                viewModel.createOrder(model)
            }
        }

        // Each emitted result opens the result screen, passing the success flag and the total
        // under the "pram_" keys.
        viewModel.orderInLiveData.observe(this) {
            startMallPayResult {
                withBoolean("pram_pay_state", it.isSuccess)
                withString("pram_pay_integral", it.integralTotalPrice)
            }
        }

        // A height of 0 means the soft keyboard closed, so an empty quantity is reset to 1 and the
        // field loses focus.
        KeyboardUtils.registerSoftInputChangedListener(this) { height: Int ->
            if (height == 0) {
                if (binding.amountView.getCurrentAmount() == 0) {
                    binding.amountView.setDefaultValue(1);
                }
                binding.amountView.clearAmountFocus()
            }
        }

        binding.addressRoot.throttleClick {
            startMallAddressManage {

            }
        }
        //地址选择
        LiveEventBus.get("choise_address", AddressBean::class.java).observe(this) {
            // Stored so the next submission uses this address instead of mDto's.
            mAddress = it;
            binding.tvPhone.text = it.receiverName + " " + it.receiverPhone;
            binding.tvAddress.text =
                it.receiverProvince + it.receiverCity + it.receiverRegion + it.receiverAddress

        }


    }


}
