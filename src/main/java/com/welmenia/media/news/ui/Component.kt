/*
 * Turns a page's list of ComponentStyleModel entries into the flat row list an adapter renders,
 * and holds the tap helpers those rows use. filterPageList walks the components in order and
 * copies each one into zero or more rows tagged with an itemViewType. For list-like components it
 * splits dataList so each row carries one data item, and getListItemViewType supplies the per-item
 * view types. hasPagedComponent, hasLayerComponent and layoutType inspect the same component list
 * to report which paged, overlay or layout-affecting components are present. intro and
 * setApplySpan start navigation from a tapped item or label, and transformStyleFormWaterfallFlow
 * repeats the waterfall row mapping for a bare list of data items.
 */
package com.welmenia.media.news.ui

import android.content.Context
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.expandabletextview.SpannableTextView
import com.welmenia.media.extensions.toText
import com.welmenia.media.provider.platform.startPlatformApplyDetail
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.provider.video.startVideoAd
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.utils.ReportAdEvent
import com.welmenia.media.theme.SkinTheme

/**
 * Returns the last component whose code is in the fixed set, or null when none is, so callers get
 * the model itself rather than a Boolean. Because findLast is used, when two such codes occur, for
 * example a video component followed by a waterfall component, the waterfall one is returned. The
 * set is rebuilt for every element checked.
 */
fun List<ComponentStyleModel>.hasPagedComponent() =
    findLast { model ->
        setOf(
            "component_infinity_content",
            "component_infinity_linkage_content",
            "component_video",
            "component_interaction_live",
            "component_social_contact",
            "component_consult_governance",
            "component_infinite_waterfall_flow",
        ).contains(model.componentCode)
    }

/**
 * Returns the first suspended-layer component or null. filterPageList produces no row for this
 * code, so this lookup is how the layer is still found.
 */
fun List<ComponentStyleModel>.hasLayerComponent() =
    firstOrNull {
        it.componentCode == "component_suspended_layer"
    }

/**
 * Picks a layout code from the first video, waterfall or social-contact component, checked in that
 * order, so a video component decides the result wherever it sits in the list. Example: a list
 * with a waterfall component of styleType "2" and a social component of styleType "2" gives 4,
 * because the waterfall branch is reached first. With none of the three components present the
 * result is 2.
 */
fun List<ComponentStyleModel>.layoutType(): Int {
    val videoComponent = firstOrNull { it.componentCode == "component_video" }
    val waterfallFLowComponent = firstOrNull { it.componentCode == "component_infinite_waterfall_flow" }
    val socialContactComponent = firstOrNull { it.componentCode == "component_social_contact" }

    return when {
        videoComponent != null -> {
            when (videoComponent.propValue.styleType) {
                "1" -> {
                    1
                }

                "3" -> {
                    3
                }

                else -> {
                    2
                }
            }
        }

        waterfallFLowComponent != null -> {
            // A missing or unknown styleType falls back to 3, the same result as "1".
            when (waterfallFLowComponent.propValue.styleType) {
                "1" -> {
                    3
                }

                "2" -> {
                    4
                }

                else -> {
                    3
                }
            }
        }

        socialContactComponent != null -> {
            // Only styleType "2" gives 3; null and every other value give 2.
            when (socialContactComponent.propValue.styleType) {
                "2" -> {
                    3
                }

                else -> {
                    2
                }
            }
        }

        else -> {
            2
        }
    }
}

/**
 * Maps an item's styleType to the row view type used by the information-flow components. "1" to
 * "5" map to 111 to 115, and "8" to "15" map to 118 to 125. "6", "7", null and any other string
 * get 117, so 116 is never returned. Example: data with styleType "12" becomes a row of type 122.
 */
fun getListItemViewType(styleType: String?): Int{
    return when (styleType) {
        "1" -> {
            111
        }

        "2" -> {
            112
        }

        "3" -> {
            113
        }

        "4" -> {
            114
        }

        "5" -> {
            115
        }

        "8" -> {
            118
        }

        "9" -> {
            119
        }

        "10" -> {
            120
        }

        "11" -> {
            121
        }

        "12" -> {
            122
        }

        "13" -> {
            123
        }

        "14" -> {
            124
        }

        "15" -> {
            125
        }

        else -> {
            117
        }
    }
}

/**
 * Flattens the components into adapter rows, keeping component order and appending each
 * component's rows to one result list. When pageFlags is true, header rows such as list titles,
 * marquees, charts and hot labels are left out, and some branches skip first-item marking.
 * currentPage is compared with propValue.totalPage only in the linkage content branch, and
 * applyHandleStatus only reaches the governance title row.
 */
internal fun List<ComponentStyleModel>.filterPageList(
    pageFlags: Boolean = false,
    currentPage: Int = -1,
    applyHandleStatus: Int? = null
): MutableList<ComponentStyleModel> {
    val list = mutableListOf<ComponentStyleModel>()
    forEach {
        // Each branch yields a list of copies of the component. An empty list makes the component
        // disappear from the page.
        val newList = when (it.componentCode) {

            // 1 轮播图
            "component_banner" -> {
                // A banner with a null or empty dataList yields no row at all; the waist-seal and
                // dynamic-live branches follow the same rule.
                if (it.propValue.dataList?.isNotEmpty() == true) {
                    listOf(
                        it.copy(
                            itemViewType = 1
                        )
                    )
                } else {
                    listOf()
                }
            }

            // 轮播背景
            "component_carousel_background" -> {
                listOf(
                    it.copy(
                        itemViewType = 20
                    )
                )
            }

            // 8 滚动条
            "component_marquee" -> {
                listOf(
                    it.copy(
                        itemViewType = 8
                    )
                )
            }

            // 11 政务之声
            "component_government_voice" -> {
                listOf(
                    it.copy(
                        itemViewType = 11
                    )
                )
            }

            // 14 腰封推荐
            "component_waist_seal" -> {
                if (it.propValue.dataList?.isNotEmpty() == true) {
                    listOf(
                        it.copy(
                            itemViewType = 14
                        )
                    )
                } else {
                    listOf()
                }
            }

            // 19 舆情监督
            "component_consult_governance" -> {
                // Makes one row per data item, each carrying only that item. The item is modified
                // in place before copying, so the input component's data objects also end up with
                // jumpType "2" and jumpContentType "25". Marquee and chart data are cleared on
                // these rows so that only the header rows keep them.
                val childList = it.propValue.dataList?.map { data ->
                    data.apply {
                        jumpType = "2"
                        jumpContentType = "25"
                    }
                    it.copy(
                        itemViewType = 19,
                        propValue = it.propValue.copy(
                            dataList = listOf(data),
                            applyMarquees = null,
                            applyCharts = null,
                        )
                    )
                } ?: emptyList()
                // Later pages return only the item rows; the header rows below are built only when
                // pageFlags is false.
                if (pageFlags) {
                    childList
                } else {
                    // Header rows are added in a fixed order, marquee 2003, pie chart 2004 and
                    // then title 2005, all ahead of the items. Example: showMarquee true with
                    // three marquees, showPieChart false, styleType "1" and two data items gives
                    // 2003, 2005, 19, 19.
                    val topList = mutableListOf<ComponentStyleModel>()
                    // 显示滚动条
                    if (it.propValue.showMarquee && !it.propValue.applyMarquees.isNullOrEmpty()) {
                        topList.add(
                            it.copy(
                                itemViewType = 2003,
                                propValue = it.propValue.copy(
                                    dataList = null,
                                    applyMarquees = it.propValue.applyMarquees,
                                    applyCharts = null,
                                )
                            )
                        )
                    }
                    // Unlike the marquee row, the chart row is added without checking that
                    // applyCharts is non-empty.
                    if (it.propValue.showPieChart) {
                        topList.add(
                            it.copy(
                                itemViewType = 2004,
                                propValue = it.propValue.copy(
                                    dataList = null,
                                    applyMarquees = null,
                                    applyCharts = it.propValue.applyCharts
                                )
                            )
                        )
                    }
                    // 标题
                    if (it.propValue.styleType != "2" ) {
                        // Only styleType "2" omits the title row. The caller's handle status rides
                        // on this row as curApplyHandleStatus.
                        topList.add(
                            it.copy(
                                itemViewType = 2005,
                                propValue = it.propValue.copy(
                                    dataList = null,
                                    applyMarquees = null,
                                    applyCharts = null,
                                    curApplyHandleStatus = applyHandleStatus
                                )
                            )
                        )
                    }
                    (topList + childList).toMutableList()
                }
            }

            // 126 当前最热视频组件
            "component_hot_video" -> {
                listOf(
                    it.copy(
                        itemViewType = 126
                    )
                )
            }

            // 128 动态导航组件
            "component_dynamic_nav" -> {
                listOf(
                    it.copy(
                        itemViewType = 128
                    )
                )
            }

            // 127 今日头条
            "component_headline_news" -> {
                listOf(
                    it.copy(
                        itemViewType = 127
                    )
                )
            }

            // 129 投票
            "component_vote" -> {
                // A styleType of "2" selects view type 130; anything else, null included, selects
                // 129.
                listOf(
                    it.copy(
                        itemViewType = if (it.propValue.styleType == "2") 130 else 129
                    )
                )
            }

            // 2 金刚位
            "component_king_kong_site" -> {
                listOf(
                    it.copy(
                        itemViewType = 2
                    )
                )
            }

            // 浮层
            "component_suspended_layer" -> {
                // The layer is not rendered as a row; hasLayerComponent returns it separately.
                listOf()
            }

            // 互动直播组件
            "component_interaction_live" -> {
                // Makes one row of type 5 per live item, with no header row and no paging variant.
                val childList = it.propValue.dataList?.map { data ->
                    it.copy(
                        itemViewType = 5,
                        propValue = it.propValue.copy(
                            dataList = listOf(data),
                        )
                    )
                } ?: emptyList()

                childList
            }

            // 动态直播组件
            "component_dynamic_live" -> {
                if (it.propValue.dataList?.isNotEmpty() == true) {
                    listOf(
                        it.copy(
                            itemViewType = 31
                        )
                    )
                } else {
                    listOf()
                }
            }

            // 内容分组组件
            "component_group" -> {
                listOf(
                    it.copy(
                        itemViewType = 12
                    )
                )
            }

            // 小视频组件
            "component_video" -> {
                // Each video item becomes its own row, using the same "1"/"3"/other split on
                // styleType as layoutType.
                it.propValue.dataList?.map { data ->
                    it.copy(
                        itemViewType = when (it.propValue.styleType) {
                            "1" -> 1000
                            "3" -> 1002
                            else -> 1001
                        },
                        propValue = it.propValue.copy(dataList = listOf(data))
                    )
                } ?: listOf()
            }

            // 有限瀑布流组件
            "component_finite_waterfall_flow" -> {
                listOf(
                    it.copy(
                        itemViewType = 30
                    )
                )
            }

            // 滑动切换动画
            "component_infinity_linkage_content" -> {
                // Item rows take their view type from each item's own styleType via
                // getListItemViewType.
                val childList = it.propValue.dataList?.map { data ->
                    it.copy(
                        itemViewType = getListItemViewType(data.styleType),
                        propValue = it.propValue.copy(dataList = listOf(data))
                    )
                } ?: emptyList()
                if (childList.isNotEmpty()) {
                    // The 2000 title row is inserted only on the first load, and only when
                    // showListTitle is exactly true, because the comparison is made against a
                    // nullable Boolean.
                    if (it.propValue.showListTitle == true && !pageFlags) {
                        childList.toMutableList().apply {
                            add(
                                0,
                                it.copy(itemViewType = 2000, propValue = it.propValue.copy(dataList = null))
                            )
                        }
                    } else {
                        childList
                    }
                } else {
                    childList
                }.also { newList ->
                    if (newList.isNotEmpty()) {
                        if (pageFlags.not()) {
                            // firstItem is set on whichever row comes first, which is the title
                            // row when one was inserted. The flag is set on the copy that goes
                            // into the result.
                            newList[0].firstItem = true
                        }
                        // The last row is marked only when the caller's currentPage equals
                        // totalPage parsed as an integer; a missing or non-numeric totalPage
                        // leaves it unmarked. Example: totalPage "3" with currentPage 3 marks the
                        // last row, while currentPage 2 does not.
                        it.propValue.totalPage?.toIntOrNull()?.let { totalPage ->
                            if (currentPage == totalPage) {
                                newList[newList.lastIndex].lastItem = true
                            }
                        }
                    }
                }
            }

            // 无限信息流组件
            "component_infinity_content" -> {
                // Infinite content keeps the first and last flags each data item already carries
                // instead of computing them here, and it never adds a title row.
                it.propValue.dataList?.map { data ->
                    it.copy(
                        itemViewType = getListItemViewType(data.styleType),
                        propValue = it.propValue.copy(dataList = listOf(data)),
                        firstItem = data.firstItem,
                        lastItem = data.lastItem,
                    )
                } ?: listOf()
            }

            // 有限信息流组件
            "component_finity_content" -> {
                val childList = it.propValue.dataList?.map { data ->
                    it.copy(
                        itemViewType = getListItemViewType(data.styleType),
                        propValue = it.propValue.copy(dataList = listOf(data))
                    )
                } ?: emptyList()
                // With a title, the rows are the 2000 title row, then the items, then a 2002 row
                // when hasMore() is true. Otherwise the last item is flagged lastItem. No row gets
                // firstItem in this case.
                if (childList.isNotEmpty() && it.propValue.showListTitle == true) {
                    childList.toMutableList().apply {
                        add(0, it.copy(itemViewType = 2000, propValue = it.propValue.copy(dataList = null)))
                        if (it.propValue.hasMore()) {
                            add(
                                it.copy(itemViewType = 2002, propValue = it.propValue.copy(dataList = null))
                            )
                        } else {
                            this[lastIndex].lastItem = true
                        }
                    }
                } else {
                    // Without a title, or when showListTitle is not true, the first and last rows
                    // are flagged, so a single item gets both flags.
                    childList.also { newList ->
                        if (newList.isNotEmpty()) {
                            newList[0].firstItem = true
                            newList[newList.lastIndex].lastItem = true
                        }
                    }
                }
            }

            // 有限切换动画
            "component_finity_linkage_content" -> {
                val childList = it.propValue.dataList?.map { data ->
                    it.copy(
                        itemViewType = getListItemViewType(data.styleType),
                        propValue = it.propValue.copy(dataList = listOf(data))
                    )
                } ?: emptyList()
                if (childList.isNotEmpty()) {
                    if (it.propValue.showListTitle == true) {
                        childList.toMutableList().apply {
                            add(
                                0,
                                it.copy(itemViewType = 2000, propValue = it.propValue.copy(dataList = null))
                            )
                        }
                    } else {
                        childList
                    }
                } else {
                    childList
                }.also { newList ->
                    if (newList.isNotEmpty()) {
                        // When a title row was inserted, only the last row is flagged; otherwise
                        // both the first and last rows are flagged, as in the finite content
                        // branch.
                        if (it.propValue.showListTitle == true) {
                            newList[newList.lastIndex].lastItem = true
                        } else {
                            newList[0].firstItem = true
                            newList[newList.lastIndex].lastItem = true
                        }
                    }
                }
            }

            // 推荐组件
            "component_finity_recommend" -> {
                val childList = it.propValue.dataList?.map { data ->
                    it.copy(
                        itemViewType = getListItemViewType(data.styleType),
                        propValue = it.propValue.copy(dataList = listOf(data)),
                    )
                } ?: emptyList()
                // This branch adds the title even when there are no items. A recommend component
                // with an empty dataList and showListTitle true therefore still produces a lone
                // 2000 row, which then gets lastItem.
                val dataList = childList.toMutableList()

                if (it.propValue.showListTitle == true) {
                    dataList.apply {
                        add(
                            0,
                            it.copy(itemViewType = 2000, propValue = it.propValue.copy(dataList = null))
                        )
                    }
                }

                dataList.also { newList ->
                    if (newList.isNotEmpty()) {
                        if (it.propValue.showListTitle == true) {
                            newList[newList.lastIndex].lastItem = true
                        } else {
                            newList[0].firstItem = true
                            newList[newList.lastIndex].lastItem = true
                        }
                    }
                }
            }

            // 社交组件
            "component_social_contact" -> {
                val childList = it.propValue.dataList?.map { data ->
                    data.apply {
                        jumpType = "2"
                        jumpContentType = "29"
                        shareDescription = data.shareInfo?.shareDescription
                        shareImageUrl = data.shareInfo?.shareImageUrl
                        shareTitle = data.shareInfo?.shareTitle
                        shareUrl = data.shareInfo?.shareUrl
                    }
                    // Item rows drop hotLabelList so that only the header row carries the labels.
                    it.copy(
                        itemViewType = if (it.propValue.styleType == "2") 29 else 28,
                        propValue = it.propValue.copy(
                            dataList = listOf(data),
                            hotLabelList = null,
                        )
                    )
                } ?: listOf()
                val dataList = childList.toMutableList()

                // The 2001 hot-label row is added on the first load only, and only when there is
                // at least one item and the label list is non-empty.
                if (!pageFlags && dataList.isNotEmpty() && !it.propValue.hotLabelList.isNullOrEmpty()) {
                    dataList.apply {
                        add(
                            0,
                            it.copy(
                                itemViewType = 2001,
                                propValue = it.propValue.copy(
                                    dataList = null,
                                    hotLabelList = it.propValue.hotLabelList,
                                )
                            )
                        )
                    }
                }

                dataList
            }

            // 瀑布流多列组件
            "component_infinite_waterfall_flow" -> {
                val childList = it.propValue.dataList?.map { data ->
                    it.copy(
                        itemViewType = if (it.propValue.styleType == "2") 27 else 26,
                        propValue = it.propValue.copy(
                            dataList = listOf(data),
                        )
                    )
                } ?: emptyList()
                val dataList = childList.toMutableList()

                // The 25 title row needs showListTitle true and a non-empty listTitle. It is the
                // only row in this branch built with fullSpan set.
                if (!pageFlags && it.propValue.showListTitle == true && !it.propValue.listTitle.isNullOrEmpty()) {
                    dataList.apply {
                        add(
                            0,
                            it.copy(
                                itemViewType = 25,
                                propValue = it.propValue.copy(
                                    dataList = null,
                                ),
                                fullSpan = true
                            )
                        )
                    }
                }

                dataList
            }

            // 顶部新闻组件
            "component_top_news" -> {
                // Only entries with a non-empty contentList are kept, and if none remain the
                // component is dropped. The same filter runs a second time to build the row's
                // dataList.
                if (it.propValue.dataList?.filter { info -> info.contentList?.isNotEmpty() == true }?.isNotEmpty() == true) {
                    listOf(
                        it.copy(
                            itemViewType = 24,
                            propValue = it.propValue.copy(
                                dataList = it.propValue.dataList?.filter { info -> info.contentList?.isNotEmpty() == true },
                            )
                        )
                    )
                } else {
                    listOf()
                }
            }

            else -> {
                // An unknown code is kept as a single row of type -1 rather than dropped.
                listOf(it.copy(itemViewType = -1))
            }
        }
        // Rows are appended in component order, so the result is every branch's output joined in
        // sequence.
        list.addAll(newList)
    }
    return list
}

/**
 * This is the plain-function form of the extension below. Both compile into the same JVM class
 * with identical parameter lists, so the JvmName gives this one the distinct name introItem.
 */
@JvmName("introItem")
fun intro(item: DataListModel?, context: Context, columnId: String? = null, columnName: String? = null) =
    item.intro(context, columnId, columnName)

/**
 * Handles a tap on a data item: it first reports third-party ad exposure, then opens either the
 * video ad screen or the detail screen. A null receiver skips the report and calls startDetails
 * with every item field null. Example: an advertisement with isReportAd true and adType 1 is
 * reported and then goes to startDetails, while adType 2 goes to the video ad screen without that
 * report.
 */
fun DataListModel?.intro(context: Context, columnId: String? = null, columnName: String? = null) {
    // 第三方广告上报
    this?.apply {
        if (isAdvertisement &&
            isReportAd &&
            adType == 1
        ) {
            ReportAdEvent.report(postionId, channelId)
        }
    }
    // Only advertisements with adType 2 take this route; every other item, other ads included,
    // falls through to startDetails.
    if (this?.isAdvertisement == true && this.adType == 2) { // 视频广告
        startVideoAd {
            // this@intro is needed because inside the builder block this refers to the builder,
            // not the item.
            withString("jumpType", this@intro.jumpType)
            withString("jumpContentType", this@intro.jumpContentType)
            withString("jumpId", this@intro.jumpId)
            withString("jumpUrl", this@intro.jumpUrl)
            withString("jumpTitle", this@intro.title)
            withString("jumpVideoUrl", this@intro.mediaUrl)
            // isReportAd is sent under the key isThirdPartyAd, together with the position and
            // channel ids.
            withBoolean("isThirdPartyAd", this@intro.isReportAd)
            withString("positionId", this@intro.postionId)
            withString("channelId", this@intro.channelId)
        }
    } else {
        // columnId, columnName and batchCode are forwarded only on this route; the video ad route
        // does not send them.
        startDetails(
            context,
            jumpType = this?.jumpType,
            jumpContentType = this?.jumpContentType,
            jumpId = this?.jumpId,
            jumpUrl = this?.jumpUrl,
            jumpTitle = this?.title,
            columnId = columnId,
            columnName = columnName,
            batchCode = this?.batchCode
        )
    }
}

/**
 * Builds the text for an apply item from item.singleModel: an optional clickable #label# in the
 * theme's primary colour, an optional bold title inside 【】, then the content. A null singleModel
 * leaves all three parts empty, so the view gets an empty span. Tapping the label opens the
 * platform label page with jumpType 1, and tapping the expand or contract control opens the apply
 * detail with contentType 4.
 */
fun SpannableTextView.setApplySpan(item: ComponentStyleModel) {

    val label = item.singleModel

    val span = SpanUtils()

    if (!label?.label.isNullOrEmpty()) {
        span.append("#${label?.label}#")
            .setClickSpan(SkinTheme.colorPrimary(), false) {
                startPlatformLabel {
                    withString("jumpTitle", label?.label)
                    withInt("jumpType", 1)
                    withString("labelId", label?.labelId)
                }
            }
    }

    if (!label?.title.isNullOrEmpty()) {
        span.append("【${label?.title}】").setBold()
    }

    // A null content appends an empty string rather than the text "null".
    span.append("${label?.content ?: ""}")

    val spanStr = span.create()

    // bind(item) runs before setContent, so the view already holds the model when its text and
    // colours are applied.
    bind(item)

    setContent(spanStr)
    spannableViewColor()
    spannableViewClicked()
    setExpandString(toText(R.string.all_content))
    setExpandOrContractClickListener({

        startPlatformApplyDetail {
            withString("jumpId", label?.jumpId)
            withString("jumpTitle", label?.content)
            withInt("contentType", 4)
        }
    }, false)
}

// 瀑布流按单列或双列转换成对应的 viewType
fun List<DataListModel>.transformStyleFormWaterfallFlow(component: ComponentStyleModel) = map { data ->
    val viewType = if (component.propValue.styleType == "2") 27 else 26
    // Makes one row per data item, each a copy of the same component narrowed to that single item.
    // No title row is added here.
    component.copy(
        itemViewType = viewType,
        propValue = component.propValue.copy(dataList = listOf(data)),
    )
}
