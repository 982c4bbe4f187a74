/*
 * Shows a two-column, paged list for a component passed in the launching intent, using the view
 * model for data and a helper-wrapped adapter for load-more at the end of the list. onCreate hands
 * the component to the view model, then wires the state layout, pull-to-refresh and the trailing
 * loader to the view model's refresh and loadMore. A Success state replaces the list and an
 * Additional state appends to it. Like and collect events from LiveEventBus update matching items
 * in place and redraw only those rows with a partial payload.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityMoreListBinding
import com.welmenia.media.news.ui.adapter.layout.FinityWaterfallFlowAdapter
import com.welmenia.media.news.viewmodels.FinityWaterfallFlowViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.EventCollectModel
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.widget.decoration.DividerOrientation
import com.welmenia.media.widget.setCustomTrailingLoadStateAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@PageWhitelist
class FinityWaterfallFlowMoreActivity : BaseActivity(R.layout.news_activity_more_list) {

    lateinit var mAdapter: FinityWaterfallFlowAdapter
    /**
     * Binds to the first child of the content frame, so it only works once the layout passed to
     * BaseActivity is in place; if the frame has no child, it throws.
     */
    private val binding: NewsActivityMoreListBinding by lazy(LazyThreadSafetyMode.NONE) {
        NewsActivityMoreListBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id."))
    }
    private val viewModel by viewModels<FinityWaterfallFlowViewModel>()
    private lateinit var helper: QuickAdapterHelper
    private var mComponentStyleModel: ComponentStyleModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, the model stays null, the title is null and the styleType check
        // below fails, so the staggered layout is used.
        mComponentStyleModel = intent.getParcelableExtra("component_paged")
        showTitleBarLightCompat(binding.titleBar)
        val title = mComponentStyleModel?.propValue?.listTitle
        setTitleCompat(binding.titleBar, title = title)
        // Set before any refresh can be triggered, since the view model loads data for this
        // component.
        viewModel.component = mComponentStyleModel
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()
        mAdapter =
            FinityWaterfallFlowAdapter(null, null)
        helper = QuickAdapterHelper.Builder(mAdapter)
            .setCustomTrailingLoadStateAdapter(
                onLoad = { viewModel.loadMore() },
                onFailRetry = { viewModel.refresh() },
                isAllowLoading = !binding.refreshLayout.isRefreshing
            )
            .build()
        helper.trailingLoadStateAdapter?.preloadSize = -1
        binding.recycleView.adapter = helper.adapter
        // Only styleType "2" gets a fixed grid with full-width rows; any other value, including
        // null, gets a staggered grid.
        if (mComponentStyleModel?.propValue?.styleType == "2") {
            val gridLayoutManager = GridLayoutManager(this, 2)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // View type 27 takes a single column, everything else spans the full row
                    return if (position >= mAdapter.itemCount || position < 0) {
                        // Positions outside the adapter, such as the trailing load-state row after
                        // the last item, take the full width. For example, with 10 items, position
                        // 10 gets a span of 2.
                        gridLayoutManager.spanCount
                    } else if (mAdapter.getItemViewType(position) == 27) {
                        1
                    } else {
                        gridLayoutManager.spanCount
                    }
                }
            }
            binding.recycleView.layoutManager = gridLayoutManager
            binding.recycleView.divider {
                orientation = DividerOrientation.GRID
                setDivider(7, true)
                setStartVisible(true)
                setEndVisible(true)
            }
        } else {
            // Two spans, with orientation 1, which is vertical scrolling.
            binding.recycleView.layoutManager = StaggeredGridLayoutManager(2, 1)
            binding.recycleView.divider {
                orientation = DividerOrientation.GRID
                setDivider(8, true)
                setStartVisible(true)
                setEndVisible(true)
            }
        }
        // Error and empty screens are driven by these LiveData streams, not by the flow below.
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        viewModel.loadStateLiveData.observe(this) {
            helper.trailingLoadState = it
        }
        lifecycleScope.launch {
            // collectLatest drops handling of a stale state when a newer one arrives. States other
            // than Success and Additional are ignored here.
            viewModel.moreFlow.collectLatest {
                if (it is UiState.Success) {
                    binding.stateLayout.showContent()
                    mAdapter.submitList(it.model)
                } else if (it is UiState.Additional) {
                    // A null page is treated as an empty list, so nothing is appended.
                    mAdapter.addAll(it.model ?: emptyList())
                }
            }
        }
        // Registers the bus observers bound to this activity's lifecycle, so they stop when the
        // activity is destroyed.
        notifyDataChanged()
    }

    private fun notifyDataChanged() {
        // Checks every item, not just the first match, so duplicate entries for the same content
        // all get updated. Only the first element of each item's dataList is compared against the
        // event's contentId.
        LiveEventBus.get("like_done", EventLikeModel::class.java).observe(this) {
            mAdapter.items.forEachIndexed { index, item ->
                item.propValue.dataList?.getOrNull(0).let { model ->
                    if (model?.jumpId == it.contentId) {
                        binding.recycleView.notifyChanged {
                            model?.isLiked = it.isLike
                            model?.likesCount = it.likeCount
                            // The "payload_interact" payload asks for a partial rebind of the
                            // interaction views rather than a full rebind of the row.
                            mAdapter.notifyItemChanged(index, "payload_interact")
                        }
                    }
                }
            }
        }
        LiveEventBus.get("event_collect", EventCollectModel::class.java).observe(this) {
            mAdapter.items.forEachIndexed { index, item ->
                item.propValue.dataList?.getOrNull(0).let { model ->
                    if (model?.jumpId == it.contentId) {
                        binding.recycleView.notifyChanged {
                            // Collect events change only the collected flag; unlike likes, no
                            // count is updated.
                            model?.setCollected(it.isCollect)
                            mAdapter.notifyItemChanged(index, "payload_interact")
                        }
                    }
                }
            }
        }
    }
}
