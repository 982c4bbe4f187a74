/*
 * Binds each ThirdPartyBuilder.Item into the compact item layout in the same way as
 * FullItemAdapter, with all styling read from the builder passed in.
 */
package com.welmenia.media.style.share.adapter

import android.graphics.drawable.Drawable
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.style.databinding.CommonThirdPartyItemBinding
import com.welmenia.media.style.share.ThirdPartyBuilder

class ItemAdapter(private val builder: ThirdPartyBuilder) :
    BaseBindingAdapter4<ThirdPartyBuilder.Item, CommonThirdPartyItemBinding>() {

    override fun onBindViewHolder(
        binding: CommonThirdPartyItemBinding,
        position: Int,
        item: ThirdPartyBuilder.Item?
    ) {
        val icon = binding.icon
        var drawable: Drawable? = item?.drawable
        if (builder.width > 0 && builder.height > 0) {
            if (drawable != null) {
                drawable.setBounds(0, 0, builder.width, builder.height)
            }
        }
        icon.setImageDrawable(drawable)

        val title = binding.title
        title.text = item?.title
        title.setTextColor(builder.textColor)
        title.setTextSize(builder.textSize)
        title.setPadding(0, builder.drawablePadding, 0, 0)
    }
}
