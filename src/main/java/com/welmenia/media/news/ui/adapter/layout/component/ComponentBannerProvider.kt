/*
 * Binds a full-width banner of the component's items at the component's image ratio; each item
 * opens with the column's id and name.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import androidx.lifecycle.LifecycleOwner
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.news.ui.adapter.layout.BannerImageAdapter
import com.welmenia.media.style.databinding.AppBannerItemBinding
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * The carousel of a column's lead items; it turns while the owner is started and stops with it.
 */
class ComponentBannerProvider(
    private val owner: LifecycleOwner?,
    private val columnId: String?,
    private val columnName: String?,
) : BaseComponentItemProvider<ComponentStyleModel, AppBannerItemBinding>() {

    override fun isFullSpanItem(): Boolean = true

    override fun convert(binding: AppBannerItemBinding, position: Int, item: ComponentStyleModel) {
        val props = item.propValue
        owner?.let { binding.banner.addBannerLifecycleObserver(it) }
        binding.banner.setAdapter(
            BannerImageAdapter(props.showItemTitle, props.dataList.orEmpty(), columnId, columnName, props.imgRatio)
        )
        // Seconds become milliseconds: an interval of 5 loops every 5000 ms. A null, zero or
        // negative interval leaves the banner's default.
        props.switchInterval?.takeIf { it > 0 }?.let { binding.banner.setLoopTime(it * 1000L) }
        // isSlide alone turns auto loop on or off, whatever the interval.
        binding.banner.isAutoLoop(props.isSlide)
    }
}
