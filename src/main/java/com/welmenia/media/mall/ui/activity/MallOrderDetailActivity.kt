/*
 * Shows one mall order's details and lets the user cancel it. In onCreate the state layout starts
 * in loading, and its refresh callback asks the view model for the order by mOrderId. Error, empty
 * and order LiveData switch the layout to error, empty or content, and order data fills the views
 * through initOrder. The operation button opens a confirm dialog that calls cancelOrder; a true
 * result marks the order canceled on screen and posts true on the "cancel_order" event bus
 * channel.
 */
package com.welmenia.media.mall.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallOrderDetailBinding
import com.welmenia.media.mall.model.OrderDetailBean
import com.welmenia.media.mall.viewmodels.MallOrderDetailViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.theme.SkinTheme

class MallOrderDetailActivity : BaseActivity(R.layout.mall_order_detail) {

    private val binding by viewBinding<MallOrderDetailBinding>()
    private val viewModel by viewModels<MallOrderDetailViewModel>()

    @JvmField
    var mOrderId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)

        binding.stateLayout.onRefresh {
            // The id is passed as-is, so a null id reaches getOrderInfo; only the cancel path
            // below checks for null or empty.
            viewModel.getOrderInfo(mOrderId)
        }.showLoading()

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }

        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }

        viewModel.orderInfoLiveData.observe(this) {
            binding.stateLayout.showContent()
            // The !! needs a non-null value here; the empty case goes through emptyLiveData
            // instead.
            initOrder(it!!)
        }

        binding.tvOrderOperation.throttleClick {
            DialogManager.showMessageDialog(
                this@MallOrderDetailActivity,
                toText(R.string.mall_cancel_order),
                positiveAction = {
                    if (!mOrderId.isNullOrEmpty()) {
                        viewModel.cancelOrder(mOrderId!!)
                    }
                }
            )
        }

        viewModel.cancelOrderLiveData.observe(this) {
            // Only a true result changes the screen; false leaves the status and button as they
            // were.
            if (it) {
                ToastUtils.showShort(toText(R.string.mall_cancel_success))

                // Repeats the styling of status "3" in initOrder, so the screen matches a canceled
                // order without a refetch.
                binding.tvOrderStatus.text = toText(R.string.txt_order_canceled)
                binding.tvOrderStatus.setTextColor(R.color.app_main_text_color_60.toColorInt())
                binding.tvOrderOperation.visibility = View.INVISIBLE

                LiveEventBus.get("cancel_order",Boolean::class.java).post(true)
            }
        }

    }

    private fun initOrder(orderDetail: OrderDetailBean) {
        binding.ivPic.loadImage(orderDetail.productCover, R.mipmap.pic_placeholder_1_1, R.mipmap.pic_placeholder_1_1)
        binding.tvTitle.text = orderDetail.productName
        // Amount and unit label are joined with no space, e.g. integralAmount 100 gives "100"
        // directly followed by the txt_score text.
        binding.tvScore.text = "${orderDetail.integralAmount}${toText(R.string.txt_score)}"
        binding.tvNumber.text = "${orderDetail.count}${toText(R.string.txt_unit)}"
        binding.tvName.text = orderDetail.receiverName
        binding.tvPhone.text = orderDetail.receiverPhone
        binding.tvAddress.text = orderDetail.receiverAddress
        binding.tvOrderNumber.text = orderDetail.no
        // The express block is hidden when the tracking number is null or empty; its text is only
        // set when present.
        binding.liOrder.visibility = if (orderDetail.expressNo.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (!orderDetail.expressNo.isNullOrEmpty()) {
            binding.tvExpressNo.text = orderDetail.expressNo
        }
        // A null or empty create time leaves tvOrderTime with whatever text it already had.
        if (!orderDetail.orderCreateTime.isNullOrEmpty()) {
            binding.tvOrderTime.text = orderDetail.orderCreateTime
        }
        binding.tvOrderScore.text = "${orderDetail.integralTotalPrice}${toText(R.string.txt_score)}"
        if (!orderDetail.productType.isNullOrEmpty()) {
            // Only types "1" and "2" set a label; any other value leaves tvOrderType unchanged.
            if (orderDetail.productType == "1") {
                binding.tvOrderType.text = toText(R.string.txt_type_1)
            } else if (orderDetail.productType == "2") {
                binding.tvOrderType.text = toText(R.string.txt_type_2)
            }
        }

        if (!orderDetail.status.isNullOrEmpty()) {
            // Only status "1" shows the cancel button; INVISIBLE in the other cases keeps its
            // layout space. An unmatched status leaves the status views untouched.
            when (orderDetail.status) {
                "1" -> {//未完成
                    binding.tvOrderStatus.text = toText(R.string.txt_order_undone)
                    binding.tvOrderStatus.setTextColor(R.color.color_E07B0E.toColorInt())
                    binding.tvOrderOperation.visibility = View.VISIBLE
                }
                "2" -> {//已完成
                    binding.tvOrderStatus.text = toText(R.string.txt_order_done)
                    binding.tvOrderStatus.setTextColor(SkinTheme.colorPrimary())
                    binding.tvOrderOperation.visibility = View.INVISIBLE
                }
                "3" -> {//已取消
                    binding.tvOrderStatus.text = toText(R.string.txt_order_canceled)
                    binding.tvOrderStatus.setTextColor(R.color.app_main_text_color_60.toColorInt())
                    binding.tvOrderOperation.visibility = View.INVISIBLE
                }
                "4" -> {//已终止
                    binding.tvOrderStatus.text = toText(R.string.txt_order_terminated)
                    binding.tvOrderStatus.setTextColor(R.color.app_main_text_color_60.toColorInt())
                    binding.tvOrderOperation.visibility = View.INVISIBLE
                }
            }
        }
    }

}
