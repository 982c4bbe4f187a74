/*
 * Binds a list of ComponentStyleModel entries to a RecyclerView by sending each entry to the view
 * provider registered under its itemViewType. It also keeps a side list of the horizontal
 * hot-video lists it has bound, so those lists can be scrolled by adapter position. Construction
 * registers every type-to-provider pair once in init, passing the column id and name to most
 * providers and the host's lifecycle owner or lifecycle to those that take one. At bind time the
 * matching provider draws the row first; then, for hot-video rows only, the nested list found in
 * the row is stored with its position in hotVideoPool. scrollByPosition reads that pool and
 * clearHotVideoPool empties it, so scrolling reaches only rows bound since the last clear.
 */
package com.welmenia.media.news.ui.adapter

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.welmenia.media.news.R
import com.welmenia.media.news.model.HorizontalPositionPool
import com.welmenia.media.news.ui.adapter.layout.component.ComponentBackgroundProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentBannerProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentCommonProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentDynamicLiveProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentDynamicNavigationProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentFinityWaterfallFlowProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentHeaderNewsProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentHotVideoProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentKingKongProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentMarqueeProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentMediaProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentOfficialProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentTopMessageProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentVoteTwoProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentWaistSealProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemApplyMarqueeProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemApplyPieChartProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemApplyProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemApplyTabProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemFooterProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemHeaderProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemHeadlinesProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemLeftImageRightTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemLeftTextRightImageProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemLiveCommonProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemMultigraphTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemNewsVideoBottomTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemNewsVideoProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemNewsVideoTopTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemReportProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemSocialHotTopicProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemSocialProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemSocialStaggeredProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTextInsideImageProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTopImageBottomTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTopTextBottomImageProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTopicProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemVideoGridProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemVideoHorizontalProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemVideoStaggeredProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemWaterfallFlowGridProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemWaterfallFlowHeaderProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemWaterfallFlowStaggeredProvider
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.widget.HorizontalInterceptRecyclerView

/**
 * activity is the fallback lifecycle owner and lifecycle whenever fragment is null, and it is also
 * handed directly to the type 19 provider. columnId and columnName may be null and are forwarded
 * unchanged. onApplyTabClick receives an Int from the tab provider and is replaced by a no-op when
 * null. When a fragment is passed, its viewLifecycleOwner is read during construction, and
 * Fragment throws if its view does not exist at that moment, so the adapter has to be built while
 * the fragment's view is alive.
 */
class CommonStyleAdapter(
    activity: FragmentActivity,
    fragment: Fragment? = null,
    columnId: String? = null,
    columnName: String? = null,
    onApplyTabClick: ((Int) -> Unit)? = null
) :
    BaseMultiItemAdapter<ComponentStyleModel>() {


    /**
     * Pairs of an adapter position and the hot-video horizontal list bound there, kept in bind
     * order. Entries are added only in onBindViewHolder and removed only by clearHotVideoPool, so
     * the list grows across binds. Each stored position is the one at bind time and is not
     * adjusted here when items are later inserted, removed or moved.
     */
    private var hotVideoPool: MutableList<HorizontalPositionPool> = mutableListOf()

    /**
     * Scrolls the horizontal list recorded for an adapter position sideways by xOffset pixels,
     * with no vertical movement. When several entries share the position, findLast takes the one
     * added most recently, which belongs to the holder bound last. An unknown position, or an
     * entry holding a null list, is ignored without error.
     */
    fun scrollByPosition(position: Int, xOffset: Int) {
        // scrollBy is a relative scroll, so repeated calls add up: two calls with 50 move the list
        // 100 pixels in total, and a negative xOffset scrolls the opposite way.
        hotVideoPool.findLast { it.position == position }?.recycleView?.scrollBy(xOffset, 0)
    }

    /**
     * 清除热点视频池子
     */
    fun clearHotVideoPool() {
        // Drops every recorded entry; afterwards scrollByPosition does nothing for any position
        // until hot-video rows are bound again. The lists themselves and their current scroll
        // offsets are left as they are.
        hotVideoPool.clear()
    }

    /**
     * Each addItemType call returns the adapter, so the whole registration is one chained
     * expression. Providers that follow a lifecycle get fragment?.viewLifecycleOwner ?: activity,
     * tracking the fragment's view when a fragment is given and the activity otherwise. The social
     * and report providers instead get a Lifecycle, and with a fragment that is the fragment's own
     * lifecycle, not its view's. Type 20 gets the view owner with no activity fallback, so it
     * receives null when no fragment is given, and type 31 receives the fragment itself, possibly
     * null.
     */
    init {
        // Keys mix literal integers with ComponentStyleModel.Style constants, and a row is matched
        // only by the exact key equal to its model's itemViewType, which onItemViewType at the end
        // reads straight from the model. ItemSocialProvider is created twice with different flags,
        // for TYPE_28 and TYPE_125, and ComponentVoteTwoProvider twice, for 129 and 130, so each
        // of those keys has its own instance. Key -1 maps to ComponentCommonProvider.
        addItemType(-1, ComponentCommonProvider())
            .addItemType(
                1,
                ComponentBannerProvider(
                    fragment?.viewLifecycleOwner ?: activity,
                    columnId, columnName
                )
            )
            .addItemType(
                2,
                ComponentKingKongProvider(
                    fragment?.viewLifecycleOwner ?: activity,
                    columnId, columnName
                )
            )
            .addItemType(
                8,
                ComponentMarqueeProvider(columnId, columnName)
            )
            .addItemType(
                11,
                ComponentOfficialProvider(columnId, columnName)
            ).addItemType(
                12,
                ComponentMediaProvider(
                    fragment?.viewLifecycleOwner ?: activity,
                    columnId, columnName
                )
            )
            .addItemType(
                2000,
                ItemHeaderProvider()
            )
            .addItemType(
                2002,
                ItemFooterProvider(columnId, columnName)
            )
            .addItemType(
                ComponentStyleModel.Style.TYPE_112,
                ItemLeftTextRightImageProvider(columnId, columnName)
            )
            .addItemType(
                ComponentStyleModel.Style.TYPE_111,
                ItemLeftImageRightTextProvider(columnId, columnName)
            )
            .addItemType(
                ComponentStyleModel.Style.TYPE_114,
                ItemTopImageBottomTextProvider(columnId, columnName)
            )
            .addItemType(
                ComponentStyleModel.Style.TYPE_113,
                ItemTopTextBottomImageProvider(columnId, columnName)
            )
            .addItemType(
                ComponentStyleModel.Style.TYPE_117,
                ItemTextProvider(columnId, columnName)
            )
            .addItemType(
                ComponentStyleModel.Style.TYPE_115,
                ItemMultigraphTextProvider(columnId, columnName)
            )
            .addItemType(
                ComponentStyleModel.Style.TYPE_118,
                ItemTopicProvider(columnId, columnName)
            )
            .addItemType(
                ComponentStyleModel.Style.TYPE_119,
                ItemNewsVideoProvider(columnId, columnName)
            )
            .addItemType(
                ComponentStyleModel.Style.TYPE_120, ItemHeadlinesProvider(
                    fragment?.viewLifecycleOwner ?: activity,
                    columnId, columnName
                )
            )
            .addItemType(
                ComponentStyleModel.Style.TYPE_5,
                ItemLiveCommonProvider(columnId, columnName)
            )
            .addItemType(
                ComponentStyleModel.Style.TYPE_1001, ItemVideoHorizontalProvider(
                    fragment?.viewLifecycleOwner ?: activity,
                    columnId, columnName
                )
            )
            .addItemType(
                ComponentStyleModel.Style.TYPE_1000,
                ItemVideoGridProvider(columnId, columnName)
            )
            .addItemType(
                ComponentStyleModel.Style.TYPE_1002,
                ItemVideoStaggeredProvider(columnId, columnName)
            )
            .addItemType(
                14,
                ComponentWaistSealProvider(columnId, columnName)
            )
            .addItemType(
                24,
                ComponentTopMessageProvider(
                    fragment?.viewLifecycleOwner ?: activity,
                    columnId, columnName
                )
            )
            .addItemType(
                ComponentStyleModel.Style.TYPE_121,
                ItemTextInsideImageProvider(columnId, columnName)
            )
            .addItemType(
                ComponentStyleModel.Style.TYPE_122,
                ItemNewsVideoTopTextProvider(columnId, columnName)
            )
            .addItemType(
                ComponentStyleModel.Style.TYPE_123,
                ItemNewsVideoBottomTextProvider(columnId, columnName)
            )
            .addItemType(
                ComponentStyleModel.Style.TYPE_28,
                ItemSocialProvider(
                    fragment?.lifecycle ?: activity.lifecycle,
                    columnId,
                    columnName,
                    false,
                    showDivider = true
                )
            )
            .addItemType(
                ComponentStyleModel.Style.TYPE_29,
                ItemSocialStaggeredProvider(columnId, columnName)
            )
            .addItemType(
                2001,
                ItemSocialHotTopicProvider()
            )
            .addItemType(
                ComponentStyleModel.Style.TYPE_124,
                ItemReportProvider(
                    fragment?.lifecycle ?: activity.lifecycle, columnId,
                    columnName
                )
            )
            .addItemType(
                ComponentStyleModel.Style.TYPE_125, ItemSocialProvider(
                    fragment?.lifecycle ?: activity.lifecycle,
                    columnId,
                    columnName, true, false
                )
            ).addItemType(
                2003,
                ItemApplyMarqueeProvider()
            ).addItemType(
                2005,
                ItemApplyTabProvider(onApplyTabClick ?: {})
            ).addItemType(
                2004,
                ItemApplyPieChartProvider()
            ).addItemType(
                19,
                ItemApplyProvider(
                    activity,
                    columnId,
                    columnName
                )
            ).addItemType(
                20,
                ComponentBackgroundProvider(
                    fragment?.viewLifecycleOwner
                )
            ).addItemType(
                ComponentStyleModel.Style.TYPE_26,
                ItemWaterfallFlowStaggeredProvider(columnId, columnName)
            ).addItemType(
                ComponentStyleModel.Style.TYPE_27,
                ItemWaterfallFlowGridProvider(columnId, columnName)
            ).addItemType(
                25,
                ItemWaterfallFlowHeaderProvider()
            ).addItemType(
                30,
                ComponentFinityWaterfallFlowProvider(columnId, columnName)
            ).addItemType(
                126,
                ComponentHotVideoProvider(columnId, columnName)
            ).addItemType(
                127,
                ComponentHeaderNewsProvider(
                    fragment?.viewLifecycleOwner ?: activity,
                    columnId,
                    columnName
                )
            ).addItemType(
                128,
                ComponentDynamicNavigationProvider(
                    fragment?.viewLifecycleOwner ?: activity,
                    columnId,
                    columnName
                )
            ).addItemType(
                129,
                ComponentVoteTwoProvider(
                    fragment?.viewLifecycleOwner ?: activity,
                    columnId,
                    columnName
                )
            ).addItemType(
                130,
                ComponentVoteTwoProvider(
                    fragment?.viewLifecycleOwner ?: activity,
                    columnId,
                    columnName
                )
            ).addItemType(
                31,
                ComponentDynamicLiveProvider(fragment, columnId, columnName)
            ).onItemViewType { position, list ->
                list[position].itemViewType
            }

    }

    /**
     * item is nullable here; a null item is still passed to super and then fails the hot-video
     * check, so nothing is recorded for it.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: ComponentStyleModel?
    ) {
        // super dispatches to the provider registered for this row's type, so the provider binds
        // the row before the nested list is looked up and recorded below.
        super.onBindViewHolder(holder, position, item)
        // Hot-video rows are recognised by componentCode, not by itemViewType, so a row of any
        // type whose model carries this code is recorded. findViewById searches the row's view
        // tree; if no R.id.recycler_view_hot exists there, or it is another view class, the safe
        // cast yields null and an entry holding a null list is still stored.
        if (item?.componentCode == "component_hot_video") {
            // The duplicate test relies on HorizontalPositionPool's equals. A fresh object is
            // built from the same position and view as the one added below, so rebinding the same
            // holder at the same position adds nothing only when that equality compares those two
            // values.
            if (hotVideoPool.contains(
                    HorizontalPositionPool(
                        position,
                        holder.itemView.findViewById<View>(R.id.recycler_view_hot) as? HorizontalInterceptRecyclerView
                    )
                ).not()
            ) {
                // Entries are only appended, so when a recycled holder is rebound at a different
                // position it gets a new entry while its earlier one, holding the same view under
                // the old position, stays in the pool. Example: a holder bound at 3 and later at 7
                // leaves two entries, (3, v) and (7, v), and scrollByPosition(3, x) still scrolls
                // v.
                hotVideoPool.add(
                    HorizontalPositionPool(
                        position,
                        holder.itemView.findViewById<View>(R.id.recycler_view_hot) as? HorizontalInterceptRecyclerView
                    )
                )
            }

        }
    }

}
