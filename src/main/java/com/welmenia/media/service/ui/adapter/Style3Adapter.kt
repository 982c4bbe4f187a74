/*
 * Binds one service group in a two-column style: a bold title, a more link shown when
 * isShowMore(2) holds, and a grid filled by a new Style3ChildItemAdapter from
 * takeServiceEntityList(2). It follows Style1Adapter except for the column count, the absence of a
 * card shadow and a grid divider decoration on the inner list. Child taps record the service with
 * addServiceRecord before opening its detail page.
 */
package com.welmenia.media.service.ui.adapter

import android.graphics.Typeface
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.provider.service.startAllService
import com.welmenia.media.service.addServiceRecord
import com.welmenia.media.service.databinding.ServiceItemStyle3Binding
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.widget.decoration.DividerOrientation

class Style3Adapter : BaseBindingAdapter4<ServiceDataModel, ServiceItemStyle3Binding>() {

    override fun onBindViewHolder(
        binding: ServiceItemStyle3Binding,
        position: Int,
        item: ServiceDataModel?
    ) {
        binding.tvOutTitle.text = item?.name
        binding.tvOutTitle.let {
            it.setTypeface(it.typeface, Typeface.BOLD)
        }

        binding.tvMore.isVisible = item?.isShowMore(2) == true
        binding.tvMore.throttleClick {
            startAllService {
                // The group id is passed as jumpId, and a null item passes null.
                withString("jumpId", item?.id)
            }
        }

        val childAdapter = Style3ChildItemAdapter()
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = childAdapter
        binding.recyclerView.divider {
            setDivider(8, true)
            setStartVisible(true)
            orientation = DividerOrientation.GRID
        }

        childAdapter.submitList(item?.takeServiceEntityList(2))
        childAdapter.setOnDebouncedItemClick { _, _, position ->
            childAdapter.getItem(position)?.let{
                addServiceRecord(it)
                startDetails(context,
                    jumpType = it.jumpType,
                    jumpContentType = it.jumpContentType,
                    jumpId = it.jumpId,
                    jumpUrl = it.jumpUrl,
                    jumpTitle = it.name
                )
            }
        }
    }

}
