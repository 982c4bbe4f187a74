/*
 * Binds one service group as a card with a bold group title, an optional more link and a
 * four-column grid of its services. The more link opens the all-services screen with the group id
 * as jumpId. A fresh Style1ChildItemAdapter is built on each bind and filled from
 * takeServiceEntityList(4). Tapping a child first stores it through addServiceRecord and then
 * opens its detail page from the child's jump fields.
 */
package com.welmenia.media.service.ui.adapter

import android.graphics.Typeface
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.extensions.setShadow
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.provider.service.startAllService
import com.welmenia.media.service.addServiceRecord
import com.welmenia.media.service.databinding.ServiceItemStyle1Binding
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.style.common.startDetails

class Style1Adapter : BaseBindingAdapter4<ServiceDataModel, ServiceItemStyle1Binding>() {

    override fun onBindViewHolder(
        binding: ServiceItemStyle1Binding,
        position: Int,
        item: ServiceDataModel?
    ) {
        binding.root.setShadow(16f, 0.2f)

        binding.tvOutTitle.text = item?.name
        binding.tvOutTitle.let {
            // Passing the current typeface keeps its family and only adds bold.
            it.setTypeface(it.typeface, Typeface.BOLD)
        }

        // A null item or a false isShowMore(4) hides the link.
        binding.tvMore.isVisible = item?.isShowMore(4) == true
        binding.tvMore.throttleClick {
            startAllService {
                withString("jumpId", item?.id)
            }
        }

        // Creating the child adapter on each bind keeps a recycled card from showing the previous
        // group's services or click handler.
        val childAdapter = Style1ChildItemAdapter()
        binding.recyclerView.layoutManager =
            GridLayoutManager(context, 4)
        binding.recyclerView.adapter = childAdapter

        childAdapter.submitList(item?.takeServiceEntityList(4))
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
