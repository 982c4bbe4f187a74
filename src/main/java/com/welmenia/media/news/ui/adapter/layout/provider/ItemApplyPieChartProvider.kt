/*
 * Binds a full-span component that shows apply statistics from item.propValue.applyCharts as a pie
 * chart of four percentages and a two-column grid of four counts. When applyCharts is null,
 * neither the chart nor the grid is given data. The grid list, the pie segments and the inner
 * adapter's when share one order and colour per status: complete, checking, waiting, reject. This
 * keeps each count's swatch the same colour as its slice. When the tenant uiStyle is 2, the root
 * is restyled as a card with margins.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.extensions.toText
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemPieChartBinding
import com.welmenia.media.news.databinding.NewsItemPieGridBinding
import com.welmenia.media.news.model.ApplyType
import com.welmenia.media.news.model.PieGridListModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.widget.decoration.DividerOrientation
import com.welmenia.media.widget.pieView.PieModel

class ItemApplyPieChartProvider :
    BaseComponentItemProvider<ComponentStyleModel, NewsItemPieChartBinding>() {
    override fun convert(
        binding: NewsItemPieChartBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        with(binding) {
            // Only uiStyle 2 applies the card styling; other values keep whatever the layout
            // already has.
            if (MMKVTenantOwner.uiStyle == 2) {
                componentDivider.visibility = View.GONE
                root.run {
                    background = R.drawable.bg_corner_card_all.toDrawableNotNull()
                    // Horizontal padding is -6dp on each side and vertical padding is zero.
                    setPadding(
                            -6f.dp2px().toInt(),
                            0,
                            -6f.dp2px().toInt(),
                            0
                    )
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        leftMargin = 8f.dp2px().toInt()
                        rightMargin = 8f.dp2px().toInt()
                        topMargin = 0f.dp2px().toInt()
                        bottomMargin = 8f.dp2px().toInt()
                    }
                }
            }

            item.propValue.applyCharts?.run {
                // A totalCount of 0 or below makes the chart INVISIBLE rather than GONE, so it
                // keeps its layout space. The grid is still filled in that case.
                pieChart.visibility = if (totalCount <= 0) View.INVISIBLE else View.VISIBLE

                // Each entry pairs a status with its count, in the same order as the PieModel list
                // below.
                val list = mutableListOf(
                        PieGridListModel(ApplyType.TypeComplete, this.handleComplete),
                        PieGridListModel(ApplyType.TypeChecking, this.handleChecking),
                        PieGridListModel(ApplyType.TypeWaiting, this.handleWaiting),
                        PieGridListModel(ApplyType.TypeReject, this.handleReject)
                )

                // Percentages are passed as stored and are not rescaled here. Colours follow the
                // status order: f8b82e complete, 52aef8 checking, 49c995 waiting, 5980f5 reject.
                pieChart.setData(
                        arrayListOf(
                                PieModel(percent = completePercent, color = R.color.color_f8b82e.toColorInt()),
                                PieModel(percent = checkingPercent, color = R.color.color_52aef8.toColorInt()),
                                PieModel(percent = waitingPercent, color = R.color.color_49c995.toColorInt()),
                                PieModel(percent = rejectPercent, color = R.color.color_5980f5.toColorInt())
                        )
                )

                recyclerView.apply {
                    // The grid has 2 columns, so the four entries lay out as 2 rows of 2. A new
                    // layout manager is set on every bind.
                    layoutManager = GridLayoutManager(context, 2)
                    // The decoration is added only when none exists, so binding the same
                    // RecyclerView again does not stack extra dividers.
                    if (itemDecorationCount == 0) (this.divider {
                        orientation = DividerOrientation.GRID
                        setDivider(6, true)
                    })
                    // A new adapter is built on every bind over this bind's list.
                    adapter = object : BaseQuickAdapter<PieGridListModel, BaseViewHolder>(
                            R.layout.news_item_pie_grid, list
                    ) {
                        override fun convert(holder: BaseViewHolder, item: PieGridListModel) {
                            // Binds to the holder's already inflated itemView rather than
                            // inflating a new view.
                            val binding = NewsItemPieGridBinding.bind(holder.itemView)
                            with(binding) {
                                // A null count gives null text, which leaves the TextView empty.
                                textNumber.text = item.number?.toString()
                                colorView.setRadius(2f)
                                root.setRadius(1f)
                                root.background = R.color.color_F8F8F8.toColorDrawable()

                                // Each status gets its label and the same colour its pie segment
                                // uses.
                                when (item.applyType) {
                                    ApplyType.TypeComplete -> {
                                        textStatus.text = R.string.str_apply_state_processed.toText()
                                        colorView.background = R.color.color_f8b82e.toColorDrawable()
                                    }
                                    ApplyType.TypeChecking -> {
                                        textStatus.text = R.string.str_apply_state_review.toText()
                                        colorView.background = R.color.color_52aef8.toColorDrawable()
                                    }
                                    ApplyType.TypeWaiting -> {
                                        textStatus.text = R.string.str_apply_state_processing.toText()
                                        colorView.background = R.color.color_49c995.toColorDrawable()
                                    }
                                    ApplyType.TypeReject -> {
                                        textStatus.text = R.string.str_apply_state_reject.toText()
                                        colorView.background = R.color.color_5980f5.toColorDrawable()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes the item span every column of a grid layout.
     */
    override fun isFullSpanItem(): Boolean {
        return true
    }
}
