/*
 * Fills a personal record row with title, content and time, hiding the title when it is missing
 * and giving content the freed space.
 */
package com.welmenia.media.news.ui.adapter

import android.graphics.Typeface
import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.news.databinding.NewsItemPersonalBinding
import com.welmenia.media.news.model.PersonalRecord

class PersonalListAdapter : BaseBindingAdapter4<PersonalRecord, NewsItemPersonalBinding>() {
    override fun onBindViewHolder(binding: NewsItemPersonalBinding, position: Int, item: PersonalRecord?) {
        // Bold is reapplied on each bind while keeping the view's current typeface family.
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        binding.tvTitle.text = item?.title
        // A null item and a null or empty title all count as no title.
        binding.tvTitle.isVisible = !item?.title.isNullOrEmpty()
        binding.tvContent.text = item?.content
        // With no title the content gets two lines, otherwise one; for example, a title of null
        // gives maxLines 2.
        binding.tvContent.maxLines = if (item?.title.isNullOrEmpty()) 2 else 1
        binding.tvTime.text = item?.createTime
    }
}
