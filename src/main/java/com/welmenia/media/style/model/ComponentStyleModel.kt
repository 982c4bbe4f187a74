/*
 * Holds one page component's configuration, read from JSON by Gson and passed between screens as a
 * Parcelable, together with its list position flags and the view type a list adapter would switch
 * on. The outer class also carries the expand/collapse state required by ExpandableStatusFix, kept
 * only in memory. The nested PropValueModel holds the component's display switches and turns its
 * raw strings into usable values: style type, title rows, colors with fallbacks, a paging check
 * and two-item vote results. The Style object lists the numeric view types.
 */
package com.welmenia.media.style.model

import android.graphics.Color
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welmenia.media.expandabletextview.model.ExpandableStatusFix
import com.welmenia.media.expandabletextview.model.StatusType
import com.welmenia.media.style.extensions.calculatePercentage
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Only constructor properties are parcelled, so a restored copy has a null status and reports
 * STATUS_EXPAND until setStatus is called again.
 */
@Parcelize
data class ComponentStyleModel(
    val componentCode: String?,
    val nodeId: String?,
    val propValue: PropValueModel,
    val sortNum: String?,
    val nodeComponentId: String?,
    var itemViewType: Int,
    var lastItem: Boolean = false, // 是否是最后一个item
    var firstItem: Boolean = false, // 是否是第一个item
    var excludeCardStyle: Boolean = false, // 是否排除卡片样式
    var fullSpan: Boolean = false,
) : ExpandableStatusFix, Parcelable {

    // 未设置时默认为展开状态
    @IgnoredOnParcel
    private var status: StatusType? = null

    /**
     * A null status falls back to STATUS_EXPAND, so a fresh or restored item always starts
     * expanded.
     */
    override fun getStatus(): StatusType = status ?: StatusType.STATUS_EXPAND

    /**
     * Passing null resets the item to the default expanded state.
     */
    override fun setStatus(value: StatusType?) {
        status = value
    }

    /**
     * Returns null when dataList is null or empty, not only when the first entry is missing.
     */
    val singleModel
        get() = propValue.dataList?.getOrNull(0)

    /**
     * Null flags count as false, so a title line needs showMore true, or showListTitle true with a
     * listTitle that has non-whitespace text.
     */
    val isShowTitleLine get() = propValue.showMore == true || (propValue.showListTitle == true && !propValue.listTitle.isNullOrBlank())

    @Parcelize
    data class PropValueModel(
        val dataList: List<DataListModel>?, // 这里包含了组件里的items节点内容
        val bindNewsList: List<DataListModel>?,
        val voteName: String?,
        val nickName: String?,
        val showAuthor: Boolean, // 是否显示子项的作者名
        val showComments: Boolean, // 是否显示评论
        val showLikes: Boolean, // 是否显示点赞
        val showPageViews: Boolean, // 是否显示浏览量
        val showPublishTime: Boolean, // 是否显示发表时间
        val showShare: Boolean, // 是否显示分享
        val showDate: Boolean, // 是否显示时间
        val styleType: String?, // 样式类型
        val fontColor: String?, // 字体颜色
        val backgroundColor: String?, // 背景颜色
        val switchInterval: Int?, // 轮播时间间隔
        val displayType: String?, // 展示类型
        val listTitle: String?, // 列表标题
        val isSlide: Boolean, // 是否支持滑动
        val slideSetting: Int?, // 滑动设置
        val rowCount: String?, // 列表样式
        val showListTitle: Boolean?, // 是否展示列表标题
        val showItemTitle: Boolean, // 是否展示item title
        val showMore: Boolean?, // 是否展示底部“更多”按钮
        val children: List<LiveModel>?,
        val total: String?, // 总个数
        val limits: String?, // 首次加载的条数

        /**
         * 下一页起始位置
         */
        val start: Int?,
        val styleList: List<com.welmenia.media.style.model.Style>?, // 样式列表

        val settledImg: String?, // 入驻的图片
        val settledImgConfig: DataListModel?, // 入驻的图片配置

        /**
         * 总共页数
         */
        val totalPage: String?,
        /**
         * 是否显示组件标题
         */
        val showComponentTitle: Boolean?,
        val isSlideFollow: Boolean? = false,
        @SerializedName("name") val leaderName: String?,
        @SerializedName("position") val leaderPosition: String?,
        @SerializedName("image") val leaderImage: String?,
        @SerializedName("description") val leaderDescription: String?,
        val itemTitlePosition: String?, // 组件标题位置

        val imgRatio: String?, // 图片比例
        val itemTitleRowCountType: String?, // 标题行数类型（1：两行 2：三行）
        val showLocation: Boolean, // 是否显示地址
        val showInteraction: Boolean, // 是否显示互动信息
        val labelList: List<LabelModel>?, // 标签列表
        val hotLabelList: List<LabelModel>?, // 热门标签列表

        val isTopic: Boolean, // 是否是话题

        val beforeDeploymentImage: String?, // 部署前图片
        val afterDeploymentImage: String?, // 部署后图片

        val jumpType: String?,
        val jumpId: String?,
        val jumpContentType: String?,

        var applyMarquees: List<MarqueeModel>?,
        val showMarquee: Boolean,
        var applyCharts: PieChartModel?,
        val showPieChart: Boolean,
        var curApplyHandleStatus: Int?,

        val recommendTypes: List<String>?, //算法推荐传参
        val batchCode: String?, //算法推荐传参

        val showEntry: Boolean?, // 是否显示底部入口
        val showEntryName: Boolean?, // 是否显示入口名称

        val backgroundList: List<BackgroundImageModel>?, // 背景图列表

        /**
         * 滚动配置
         */
        val scrollConfig: Int?,

        /**
         * 滚动动画
         */
        val scrollAnimation: Int?,

        /**
         * 封面配置
         */
        val coverConfig: DataListModel?,
        /**
         * 展示计数类型
         */
        val displayCountType: Int?,
        val showDisplayCountType: Boolean?,
        // 动态直播间播放位置
        var dynamicLivePlayPos: Int? = 0,
        val isStatisticsLoaded: Boolean = false,
    ) : Parcelable {
        // A null or blank value gives defType, for example "" gives 1. Other text goes through
        // toInt, which throws NumberFormatException on non-numeric values such as "a".
        fun styleType(defType: Int = 1) = if (styleType.isNullOrBlank())
            defType
        else styleType.toInt()

        // 返回标题行数："2" -> 3，其余 -> 2，未设置 -> 3
        val titleRowCount: Int get() {
            return itemTitleRowCountType?.let { if (it == "2") 3 else 2 } ?: 3
        }

        /** 字体颜色，默认 #E6000000 */
        val topMessageFontColor get() =
            if (fontColor.isNullOrBlank()) Color.parseColor("#E6000000") else {
                // Color.parseColor throws IllegalArgumentException on unknown text such as
                // "#GG0000". runCatching turns that into the default color instead of a crash.
                runCatching { Color.parseColor(fontColor) }.getOrNull() ?: Color.parseColor("#E6000000")
            }

        // 判断背景是否设置
        fun isBgColorSet() = !backgroundColor.isNullOrBlank()

        /** 背景颜色，默认 #FFFFFF */
        val topMessageBgColor get() =
            if (backgroundColor.isNullOrBlank()) Color.parseColor("#FFFFFF") else {
                // isBgColorSet only checks for blank text, so an unparsable color still counts as
                // set while this getter returns white.
                runCatching { Color.parseColor(backgroundColor) }.getOrNull() ?: Color.parseColor("#FFFFFF")
            }

        // Missing or non-numeric counts become 0. For example, total "20" with limits "10" gives
        // true, while a null total gives false.
        fun hasMore(): Boolean {
            val totalCount = total?.toIntOrNull() ?: 0
            val limitsCount = limits?.toIntOrNull() ?: 0
            return totalCount > limitsCount
        }

        /**
         * 进行PK组件，是否已经投票
         */
        fun isVoted(): Boolean {
            // The elvis operator binds tighter than ||, so this reads as (first liked ?: false) ||
            // (second liked ?: false). Only the first two items are checked.
            return dataList?.getOrNull(0)?.isLiked ?: false || dataList?.getOrNull(1)?.isLiked ?: false
        }

        // Reads the first two items' like counts, treating missing or non-numeric values as 0.
        // When both are zero the list is empty; otherwise it has exactly two "n%" strings in item
        // order.
        val votedPercent: List<String> get() {
            val listPercent = mutableListOf<String>()
            val likesCount1 = dataList?.getOrNull(0)?.likesCount?.toIntOrNull() ?: 0
            val likesCount2 = dataList?.getOrNull(1)?.likesCount?.toIntOrNull() ?: 0
            val allCount = likesCount1 + likesCount2
            if (allCount > 0) {
                val n1 = likesCount1.calculatePercentage(allCount)
                var n2 = likesCount2.calculatePercentage(allCount)
                // When the two computed values add up to more than 100, 0.1 is taken from the
                // second value only, so the first is shown unchanged.
                if (n1 + n2 > 100) {
                    n2 -= 0.1 // 多了就减少0.1
                }
                listPercent.add("$n1%")
                listPercent.add("$n2%")
            }
            return listPercent
        }
    }

    /** 列表项的样式类型（itemViewType） */
    object Style {
        /**
         * These values are compared against itemViewType. This nested Style shadows the top-level
         * com.welmenia.media.style.model.Style, which is why styleList names that type in full.
         */
        const val TYPE_5 = 5
        const val TYPE_26 = 26
        const val TYPE_27 = 27
        const val TYPE_28 = 28
        const val TYPE_29 = 29
        const val TYPE_111 = 111
        const val TYPE_112 = 112
        const val TYPE_113 = 113
        const val TYPE_114 = 114
        const val TYPE_115 = 115
        const val TYPE_117 = 117
        const val TYPE_118 = 118
        const val TYPE_119 = 119
        const val TYPE_120 = 120
        const val TYPE_121 = 121
        const val TYPE_122 = 122
        const val TYPE_123 = 123
        const val TYPE_124 = 124
        const val TYPE_125 = 125
        const val TYPE_1000 = 1000
        const val TYPE_1001 = 1001
        const val TYPE_1002 = 1002
    }
}
