package com.welmenia.media.news.model

import com.welmenia.media.model.BasePageModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.model.MarqueeModel
import com.welmenia.media.style.model.PieChartModel

/**
 * The appeal ("诉求") feed: one page of appeals handled in [handleStatus], with the marquee of
 * recent results and the pie chart of counts when they were asked for.
 */
data class ApplyPageModel(
    val handleStatus: Int?,
    val marqueeList: List<MarqueeModel>?,
    val pieChart: PieChartModel?,
    val page: BasePageModel<DataListModel>?,
)
