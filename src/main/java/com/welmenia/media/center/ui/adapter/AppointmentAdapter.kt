/*
 * Binds one appointment record per row: the title, the formatted start time, the user name, a
 * cover image with a 16:9 placeholder on error, and a hot-status block built from the live status
 * and view count. Every field is read through a nullable item, so a null record leaves the text
 * fields null.
 */
package com.welmenia.media.center.ui.adapter

import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.center.R
import com.welmenia.media.center.model.AppointmentModel
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.databinding.AppCommonItem6Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.viewHot

class AppointmentAdapter :
    BaseBindingAdapter4<AppointmentModel.Record, AppCommonItem6Binding>() {
    override fun onBindViewHolder(
        binding: AppCommonItem6Binding, position: Int, item: AppointmentModel.Record?
    ) {
        binding.tvNewsTitle.text = item?.title
        binding.itemInclude.tvTime.text = item?.startTime.formatTime()
        // The time label is hidden when startTime is null or empty, so rows without a start time
        // show no time text.
        binding.itemInclude.tvTime.isVisible = !item?.startTime.isNullOrEmpty()
        binding.itemInclude.tvAuthor.text = item?.userName
        binding.itemInclude.tvAuthor.isVisible = !item?.startTime.isNullOrEmpty()
        // If the cover fails to load, the 16:9 placeholder is shown instead.
        binding.ivNews.loadImage(
            item?.coverImg,
            errorId = R.mipmap.pic_placeholder_16_9
        )
        binding.hotRoot.viewHot(
            item?.liveStatus,
            item?.viewCount,
            true
        )
    }
}
