/*
 * Binds each banner slide, which holds one list of items, to its own grid RecyclerView. Each slide
 * gets a GridLayoutManager with columnCount spans and a new VerticalKingKongAdapter filled with
 * that slide's items. Tapping a grid cell looks up the item by position, passes it with the column
 * id and name to intro, then records a key-position statistic. On each bind the spacing decoration
 * is replaced, so a reused slide view keeps exactly one.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.news.databinding.NewsItemBannerSlideBinding
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.extensions.dynamicKingKongDivider
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.widget.decoration.SpaceItemDecoration

/**
 * Each element of dataList is one slide, and each slide is shown as a grid of columnCount columns.
 */
class BannerSlideAdapter(
    private val context: Context,
    private val item: ComponentStyleModel,
    dataList: List<List<DataListModel>>,
    private val columnId: String?,
    private val columnName: String?,
    private val columnCount: Int
) : BannerBindingAdapter<List<DataListModel>, NewsItemBannerSlideBinding>(dataList) {
    override fun onBind(binding: NewsItemBannerSlideBinding, data: List<DataListModel>, position: Int) {
        binding.recSlider.apply {
            layoutManager = GridLayoutManager(this@BannerSlideAdapter.context, columnCount)
            adapter = VerticalKingKongAdapter(
                columnCount,
                item.propValue.showItemTitle,
                item.propValue.itemTitlePosition
            ).apply {
                setList(data)
                setOnItemClickListener { _, view, position ->
                    val dataListModel = data.getOrNull(position)
                    intro(dataListModel, view.context, columnId, columnName)
                    // 通栏轮播埋点
                    KjscStatisticsManager.getInstance().trackKeyPosition(
                        2,
                        dataListModel?.jumpId,
                        dataListModel?.title,
                        dataListModel?.jumpType,
                        dataListModel?.jumpContentType
                    )
                }
            }

            // A reused slide view still has the decoration added on an earlier bind, so the one at
            // index 0 is removed instead of stacking a second. The 16dp start and end padding is
            // set only when no decoration exists yet, and a reused view keeps that padding.
            if (this.itemDecorationCount > 0) {
                this.removeItemDecorationAt(0)
            } else {
                this.setPaddingStartCompat(dp2px(16f).toInt())
                this.setPaddingEndCompat(dp2px(16f).toInt())
            }
            // This is added after the removal above, so the count returns to one on every rebind.
            addItemDecoration(
                SpaceItemDecoration(
                    columnCount,
                    columnCount.dynamicKingKongDivider(),
                    dp2px(16f).toInt(),
                    false
                )
            )
        }
    }
}
