/*
 * Binds one address row: a default badge shown only when the item is flagged default, a line
 * joining name and phone, and a bold line joining province, city, region and street address.
 */
package com.welmenia.media.mall.ui.adapter

import android.graphics.Typeface
import android.view.View
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.mall.databinding.MallAddressItemBinding
import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.theme.SkinTheme

/**
 * 地址列表适配器
 **/
class AddressAdapter : BaseBindingAdapter4<AddressBean, MallAddressItemBinding>() {
    override fun onBindViewHolder(binding: MallAddressItemBinding, position: Int, item: AddressBean?) {

        // The badge background is applied again on every bind, with a 4f corner radius and 0.08
        // alpha, so recycled rows get the same look.
        binding.tvDefault.drawableBackground(
            cornersRadius = CornersRadius(4f),
            alpha = 0.08f
        )

        binding.tvDefault.setTextColor(SkinTheme.colorPrimary())

        binding.tvDefault.visibility = if (item?.isDefault == true) View.VISIBLE else View.GONE
        binding.tvName.text = "${item?.receiverName} ${item?.receiverPhone}"
        // The four parts are joined with no separator between them.
        binding.tvAddress.text = "${item?.receiverProvince}${item?.receiverCity}${item?.receiverRegion}${item?.receiverAddress}"
        binding.tvAddress.setTypeface(binding.tvAddress.typeface, Typeface.BOLD)
    }
}
