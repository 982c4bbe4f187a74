/*
 * Builds the full-width "king kong" component from a ComponentStyleModel. convert first sets up
 * the title header: padding, card background, the more link and a bold title. It then clears
 * recContainer and adds one newly built view, chosen by propValue.slideSetting: 1 gives a
 * horizontally scrolling row, 2 gives a paged Banner with an optional RectangleIndicator, and any
 * other value gives a fixed grid. The value of item.propValue.styleType(3) is used as the column
 * count in every mode and in startKingKong. Item clicks in the two RecyclerView modes call intro
 * on the tapped entry and report it to KjscStatisticsManager.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsBannerSliderHolderBinding
import com.welmenia.media.news.ui.RectangleIndicator
import com.welmenia.media.news.ui.adapter.layout.BannerSlideAdapter
import com.welmenia.media.news.ui.adapter.layout.HorizontalKingKongAdapter
import com.welmenia.media.news.ui.adapter.layout.VerticalKingKongAdapter
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.news.startKingKongMore
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppItemKingKongBinding
import com.welmenia.media.style.extensions.componentDrawCardBg
import com.welmenia.media.style.extensions.dynamicKingKongDivider
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.decoration.SpaceItemDecoration
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.listener.OnPageChangeListener

/**
 * lifecycleOwner is used only to attach the banner's lifecycle observer; columnId and columnName
 * are passed on to intro, startKingKong and BannerSlideAdapter.
 */
class ComponentKingKongProvider(
    private val lifecycleOwner: LifecycleOwner,
    private val columnId: String?,
    private val columnName: String?,
) : BaseComponentItemProvider<ComponentStyleModel, AppItemKingKongBinding>() {

    /**
     * Returning true makes the component take a whole row of the parent grid instead of one span.
     */
    override fun isFullSpanItem(): Boolean {
        return true
    }

    override fun convert(binding: AppItemKingKongBinding, position: Int, item: ComponentStyleModel) {
        val styleType = item.propValue.styleType(3)
        // rowCount stays a String defaulting to "1" and is parsed with toInt only in slide modes 2
        // and default, so a non-numeric value throws NumberFormatException there, while mode 1
        // never reads it.
        val rowCount = item.propValue.rowCount ?: "1"

        with(binding) {

            //组件头部样式
            includeRoot.apply {
                // The top padding is 14dp for uiStyle 2 and 18dp for every other style.
                setPadding(
                    0,
                    dp2px(if (MMKVTenantOwner.uiStyle == 2) 14f else 18f).toInt(),
                    0,
                    0
                )

                // Only uiStyle 2 draws the card background, using componentDivider.
                if (MMKVTenantOwner.uiStyle == 2) {
                    root.componentDrawCardBg(componentDivider)
                }

                // Hiding the header does not skip the setup below, so the more link and title are
                // still bound even when they are not shown.
                isVisible = item.isShowTitleLine

                //是否显示更多
                itemInclude.tvMore.isVisible = item.propValue.showMore == true
                itemInclude.tvMore.throttleClick {
                    val jumpType = item.propValue.jumpType
                    // A null or blank jumpType, or the value "5", opens the more list through
                    // startKingKong; any other jumpType goes to startDetails.
                    if (jumpType.isNullOrBlank()
                        || jumpType == "5"
                    ) {
                        startKingKong(item, styleType)
                    } else {
                        val jumpId = item.propValue.jumpId
                        val jumpContentType = item.propValue.jumpContentType
                        // serialData is the same jumpType value checked above, passed as
                        // startDetails' second argument.
                        val serialData = item.propValue.jumpType
                        startDetails(
                            it.context,
                            serialData,
                            jumpContentType,
                            jumpId,
                            batchCode = item.propValue.batchCode
                        )
                    }
                }
                //标题是否显示
                itemInclude.tvTitle.isVisible = item.propValue.showListTitle == true

                itemInclude.tvTitle.text = item.propValue.listTitle
                //标题加粗
                itemInclude.tvTitle.setTypeface(itemInclude.tvTitle.typeface, Typeface.BOLD)
            }

            // The binding is reused across binds, so without clearing, each convert would add one
            // more slide view under the header.
            recContainer.removeAllViews()

            //1 横滑一行多列，2 轮播一页多行，其余不滚动单页
            val slideSetting = item.propValue.slideSetting

            when (slideSetting) {
                1 -> {
                    recContainer.addView(
                        singleSlide(
                            recContainer.context,
                            item,
                            styleType
                        )
                    )
                }
                2 -> {
                    recContainer.addView(
                        bannerSlide(
                            recContainer.context,
                            item,
                            styleType,
                            rowCount.toInt()
                        )
                    )
                }
                else -> {
                    recContainer.addView(
                        noSlide(
                            recContainer.context,
                            item,
                            styleType,
                            rowCount.toInt()
                        )
                    )
                }
            }

        }
    }

    /**
     * intent_current carries the column count, and jumpId is filled from nodeComponentId rather
     * than propValue.jumpId, unlike the startDetails path.
     */
    private fun startKingKong(item: ComponentStyleModel, columnCount: Int) {
        startKingKongMore {
            withInt("intent_current", columnCount)
            withString("jumpTitle", item.propValue.listTitle)
            withString("jumpId", item.nodeComponentId)
            withString("nodeId", item.nodeId)
            withString("sortNum", item.sortNum)
            withString("columnId", columnId)
            withString("itemTitlePosition", item.propValue.itemTitlePosition)
        }
    }

    //横滑，一行多列
    private fun singleSlide(
        context: Context,
        item: ComponentStyleModel,
        columnCount: Int,
    ): RecyclerView {
        // A new RecyclerView is created on every bind, so its adapter, decoration and listener are
        // never shared between items.
        val view = RecyclerView(context)

        view.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL, false
        )

        val itemTitlePosition = item.propValue.itemTitlePosition
        val showItemTitle = item.propValue.showItemTitle
        val adapter = HorizontalKingKongAdapter(
            columnCount,
            showItemTitle,
            itemTitlePosition
        )
        // The row gets the whole dataList without truncation, so rowCount has no effect in this
        // mode.
        adapter.setList(item.propValue.dataList)
        adapter.setOnItemClickListener { _, view, position ->
            val dataList = item.propValue.dataList
            if (dataList == null) {
                return@setOnItemClickListener
            }
            // position indexes the same list given to setList, so it lines up with the tapped
            // cell; null entries are ignored.
            val it = dataList[position]
            if (it != null) {
                it.intro(view.context, columnId, columnName)
                // The same tracking call is made in noSlide, with the entry's jump fields and
                // title.
                KjscStatisticsManager.getInstance().trackKeyPosition(
                    2,
                    it.jumpId,
                    it.title, it.jumpType,
                    it.jumpContentType
                )
            }
        }

        if (view.itemDecorationCount > 0) {
            view.removeItemDecorationAt(0)
        }
        view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the first cell gets a 16dp left inset, so the row starts aligned with the
                // page margin but scrolls to the edge.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = dp2px(16f).toInt()
                }
                if (MMKVTenantOwner.uiStyle == 2) {
                    // For uiStyle 2 the last cell's right offset is 16dp minus a per-column
                    // amount: 2 columns gives 10dp and 3 gives 8dp, while 4 gives 16 − 21 = −5dp
                    // and 5 gives −6dp; other column counts leave it at 0.
                    if (parent.getChildLayoutPosition(view) == adapter.data.size - 1) {
                        when (columnCount) {
                            2 -> {
                                outRect.right = dp2px(16f).toInt() - dp2px(6f).toInt()
                            }
                            3 -> {
                                outRect.right = dp2px(16f).toInt() - dp2px(8f).toInt()
                            }
                            4 -> {
                                outRect.right = dp2px(16f).toInt() - dp2px(21f).toInt()
                            }
                            5 -> {
                                outRect.right = dp2px(16f).toInt() - dp2px(22f).toInt()
                            }
                        }
                    }
                }
            }
        })

        view.adapter = adapter

        return view
    }

    //不滚动单页
    private fun noSlide(
        context: Context,
        item: ComponentStyleModel,
        columnCount: Int,
        rowCount: Int
    ): RecyclerView {
        val view = RecyclerView(context)
        // GridLayoutManager rejects a span count below 1, so a column count of 0 throws here.
        view.layoutManager = GridLayoutManager(context, columnCount)

        val itemTitlePosition = item.propValue.itemTitlePosition
        val showItemTitle = item.propValue.showItemTitle
        val adapter = VerticalKingKongAdapter(
            columnCount,
            showItemTitle,
            itemTitlePosition
        )
        val dataList = item.propValue.dataList
        // The list is cut to rowCount × columnCount cells, e.g. 2 rows × 4 columns shows at most 8
        // entries; click positions stay within those first entries, so indexing the full list
        // below still matches.
        adapter.setList(dataList?.takeCompat(rowCount * columnCount))
        adapter.setOnItemClickListener { _, view, position ->
            val dataList = item.propValue.dataList
            if (dataList == null) {
                return@setOnItemClickListener
            }
            val data = dataList[position]
            if (data != null) {
                data.intro(view.context, columnId, columnName)
                KjscStatisticsManager.getInstance().trackKeyPosition(
                    2,
                    data.jumpId,
                    data.title, data.jumpType,
                    data.jumpContentType
                )
            }
        }
        view.adapter = adapter

        // Because the view was just created its decoration count is 0, so the else branch runs and
        // gives 16dp start and end padding.
        if (view.itemDecorationCount > 0) {
            view.removeItemDecorationAt(0)
        } else {
            view.setPaddingStartCompat(dp2px(16f).toInt())
            view.setPaddingEndCompat(dp2px(16f).toInt())
        }
        // Spacing between grid cells comes from dynamicKingKongDivider for the column count,
        // together with a 16dp value.
        view.addItemDecoration(
            SpaceItemDecoration(
                columnCount,
                columnCount.dynamicKingKongDivider(),
                dp2px(16f).toInt(),
                false
            )
        )

        return view
    }

    //轮播
    private fun bannerSlide(
        context: Context,
        item: ComponentStyleModel,
        columnCount: Int,
        rowCount: Int,
    ): View {
        // The holder layout is inflated fresh each bind and its root is what gets added to
        // recContainer.
        val view = context.layoutInflater(R.layout.news_banner_slider_holder)

        val binding = NewsBannerSliderHolderBinding.bind(view)
        binding.apply {
            holder.removeAllViews()

            var indicator: RectangleIndicator? = null

            // bannerHeight is captured by the page listener and only ever grows, so the banner
            // keeps the tallest height seen and does not shrink on a shorter page.
            var bannerHeight = 0

            val dataList = item.propValue.dataList
            // With no data the empty holder is returned, so no Banner or indicator is created.
            if (dataList.isNullOrEmpty()) {
                return view
            }

            // Each chunk is one banner page, e.g. 10 entries with 4 columns and 2 rows give pages
            // of 8 and 2 entries.
            val columnData = dataList.chunked(columnCount * rowCount)

            // With a single page no indicator is created, and indicatorSize equals the page count.
            if (columnData.size > 1) {
                indicator = RectangleIndicator(context).apply {
                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    lp.topMargin = dp2px(8f).toInt()
                    layoutParams = lp
                    indConfig = IndicatorConfig().apply {
                        indicatorSize = columnData.size
                        gravity = IndicatorConfig.Direction.CENTER
                        height = dp2px(2f).toInt()
                        indicatorSpace = dp2px(4f).toInt()
                        normalColor = R.color.color_D7D7D7.toColorInt()
                        normalWidth = dp2px(4f).toInt()
                        selectedColor = SkinTheme.colorPrimary()
                        selectedWidth = dp2px(12f).toInt()
                    }
                }
            }

            val parent = holder

            val banner = Banner<Any, BannerAdapter<Any, *>>(context)

            if (bannerHeight != 0) {
                val lp = banner.layoutParams
                lp.height = bannerHeight
                banner.layoutParams = lp
            }

            val adapter = BannerSlideAdapter(
                context,
                item,
                columnData,
                columnId,
                columnName,
                columnCount
            )

            // Auto looping is turned off so pages change only when swiped, and the banner follows
            // lifecycleOwner's lifecycle.
            banner.setAdapter(adapter as BannerAdapter<Any, *>, false)
                .isAutoLoop(false)
                .addBannerLifecycleObserver(lifecycleOwner)
            banner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // post waits until the banner has been laid out after the page change, so
                    // banner.height reflects the selected page before it is compared with the
                    // stored maximum.
                    banner.post {
                        if (banner.height > bannerHeight) {
                            bannerHeight = banner.height
                        }
                        val layoutParams = banner.layoutParams
                        layoutParams.height = bannerHeight
                        banner.layoutParams = layoutParams
                    }
                    // The indicator is told the selected page and redrawn, since it does not track
                    // the banner on its own.
                    indicator?.let {
                        it.indConfig?.currentPosition = position
                        it.invalidate()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

            // The banner is added to holder before the indicator, so the indicator comes after it
            // in the holder's child order.
            parent.addView(banner)

            indicator?.let {
                binding.holder.addView(it)
            }

        }

        // The inflated root is returned in both the empty-data and the filled case, so convert
        // always has a view to add.
        return view
    }

}
