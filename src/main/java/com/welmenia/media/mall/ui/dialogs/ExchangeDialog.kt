/*
 * Shows a bottom sheet for exchanging points for one goods item and hands a finished order to the
 * pay screen. The goods and the available points come from the arguments. The user picks a count,
 * which is capped at stock. A delivery address chosen on the address screen comes back over an
 * event bus. The running total is kept in a local variable that the count listener updates and the
 * exchange button reads, so both always see the same value.
 */
package com.welmenia.media.mall.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallDialogExchangeBinding
import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.mall.model.GoodsModel
import com.welmenia.media.provider.mall.startMallAddressManage
import com.welmenia.media.provider.mall.startMallPay
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.model.OrderCreaterModel
import com.welmenia.media.utils.UserSaved

/**
 * 商城-积分兑换弹窗
 */
class ExchangeDialog() : BottomSheetDialogFragment() {
    // The goods and balance travel in the arguments, so a dialog the system restores has them too.
    constructor(model: GoodsModel, integral: Int) : this() {
        arguments = bundleOf("model" to model, "integral" to integral)
    }

    /**
     * Each read unpacks the arguments again, and requireArguments throws if the dialog was made
     * without them.
     */
    val model get() = requireArguments().getSerializable("model") as GoodsModel
    /**
     * The points the user can spend: shown as the balance and compared with the total to allow or
     * refuse the exchange.
     */
    private val integral get() = requireArguments().getInt("integral")

    /**
     * The binding is not kept here; onViewCreated binds the same inflated view again to reach its
     * children.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = MallDialogExchangeBinding.bind(
            inflater.inflate(R.layout.mall_dialog_exchange, container, false)
        )
        return binding.root
    }

    override fun onDestroyView() {
        // The keyboard listener is registered on the activity's window in onViewCreated and holds
        // this view's binding, so it must be removed when the view goes away.
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = MallDialogExchangeBinding.bind(view)
        // Starts from the amount view's initial count; with 200 points per item and a count of 1
        // the total is 200.
        var totalIntegral = model.integralAmount * binding.amountView.getCurrentAmount()
        var address: AddressBean? = null
        binding.btnExchange.drawableBackground()
        binding.ivCover.loadImage(model.coverUrl, R.mipmap.pic_placeholder_1_1, R.mipmap.pic_placeholder_1_1)
        binding.goodsName.text = model.name
        binding.tvIntegral.text = model.integralAmount.toString() + R.string.mall_score.toText()
        binding.tvStock.text = R.string.mall_left.toText() + model.stock
        // Only the appended total and its unit are meant to turn red; the label before them keeps
        // the default color.
        binding.tvSpend.text = SpanUtils().append(R.string.mall_payed.toText()).append((totalIntegral.toString() + R.string.mall_score.toText())).setForegroundColor(R.color.color_E03131.toColorInt()).create()
        binding.tvBalance.text = R.string.mall_left_amount.toText() + integral + R.string.mall_score.toText()
        // The user cannot pick more items than are in stock.
        binding.amountView.setMaxValue(model.stock)
        // On each count change the total is recomputed and the button is dimmed if it exceeds the
        // balance: 300 points times 3 is 900, above a balance of 800, so the button dims and shows
        // the shortage text.
        binding.amountView.onAmountChange = {
            totalIntegral = model.integralAmount * binding.amountView.getCurrentAmount()
            binding.tvSpend.text = SpanUtils().append(R.string.mall_payed.toText()).append((totalIntegral.toString() + R.string.mall_score.toText())).setForegroundColor(
                R.color.color_E03131.toColorInt()
            ).create()
            if (totalIntegral > integral) {
                binding.btnExchange.drawableBackground(alpha = 0.37f)
                binding.btnExchange.text = R.string.mall_integral_shortage.toText()
            } else {
                binding.btnExchange.drawableBackground()
                binding.btnExchange.text = R.string.mall_integral_exchange.toText()
            }
        }
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) {
            // A keyboard height of 0 means the keyboard closed; an empty count of 0 is then put
            // back to 1 before focus leaves the field.
            if (it == 0) {
                if (binding.amountView.getCurrentAmount() == 0) {
                    binding.amountView.setDefaultValue(1)
                }
                binding.amountView.clearAmountFocus()
            }
        }
        val bus = LiveEventBus.get("choise_address", AddressBean::class.java)
        // Observing with the dialog's view as owner removes this observer once the dialog's view
        // is destroyed.
        bus.observe(viewLifecycleOwner, Observer {
            // Keeping the last chosen address lets the exchange button build the order from it.
            address = it
            binding.addressRoot.visibility = View.VISIBLE
            binding.llAddAddress.visibility = View.GONE
            binding.tvPhone.text = "${it.receiverName} ${it.receiverPhone}"
            binding.tvAddress.text = "${it.receiverProvince}${it.receiverCity}${it.receiverRegion}${it.receiverAddress}"
        })
        binding.addressRoot.throttleClick {
            // The callback is empty because the chosen address returns through the bus observer
            // above.
            startMallAddressManage { }
        }
        binding.llAddAddress.throttleClick {
            startMallAddressManage { }
        }
        binding.btnExchange.throttleClick {
            // The checks run in order (enough points, a count above zero, an address), and the
            // first one that fails explains itself with a toast.
            if (totalIntegral > integral) {
                R.string.mall_integral_shortage.toText().toast()
            } else if (binding.amountView.getCurrentAmount() == 0) {
                R.string.mall_pay_count.toText().toast()
            } else if (address == null) {
                R.string.mall_information_tip.toText().toast()
            } else {
                // address is a captured var, so it cannot be smart-cast and must be read through
                // let.
                address?.let {
                    // The total is recomputed from the current count, so it matches totalIntegral;
                    // the address parts are joined with no separator, the same as on screen.
                    val orderModel = OrderCreaterModel(
                        count = binding.amountView.getCurrentAmount(),
                        integralAmount = model.integralAmount,
                        integralTotalPrice = (model.integralAmount * binding.amountView.getCurrentAmount()),
                        productCover = model.coverUrl,
                        productId = model.id,
                        productName = model.name,
                        productType = model.productType,
                        receiverAddress = "${it.receiverProvince}${it.receiverCity}${it.receiverRegion}${it.receiverAddress}",
                        receiverName = it.receiverName,
                        receiverPhone = it.receiverPhone,
                        userId = UserSaved.userId,
                        stock = model.stock,
                    )
                    startMallPay {
                        // The pay screen receives the whole order as one parcelable under the key
                        // dto.
                        withParcelable("dto", orderModel)
                    }
                }
            }
        }
    }
}
