/*
 * Shows each search record string as a rounded chip, whose root view is the text view itself.
 */
package com.welmenia.media.news.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.news.R
import com.welmenia.media.style.databinding.NewsRecordItemBinding

class SearchRecordAdapter : BaseBindingAdapter4<String, NewsRecordItemBinding>() {
    override fun onBindViewHolder(binding: NewsRecordItemBinding, position: Int, item: String?) {
        // A new corner-rounded drawable with solid fill is built on every bind, not shared between
        // rows.
        val shape = DrawableCreator.Builder().setCornersRadius(100f)
            .setSolidColor(toColorInt(R.color.color_F3F4F4)).build()
        binding.root.background = shape
        binding.root.text = item
    }
}
