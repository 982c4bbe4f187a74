/*
 * Shows a paged list of styled content items with pull-to-refresh and load-more, driven by
 * MoreListViewModel. The paged component model comes in the intent extra "component_paged" and is
 * handed to the view model. Refresh, retry and load-more triggers call back into the view model,
 * whose LiveData streams switch the state layout and fill or extend the adapter. Like and collect
 * events from LiveEventBus update matching items in place and redraw only their interaction part.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import com.chad.library.adapter4.QuickAdapterHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.dateTimePickerOf
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityMoreListBinding
import com.welmenia.media.news.ui.adapter.CommonStyleAdapter
import com.welmenia.media.news.viewmodels.MoreListViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.EventCollectModel
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.widget.setCustomTrailingLoadStateAdapter

@PageWhitelist
class FinityMoreActivity : BaseActivity(R.layout.news_activity_more_list) {

    /**
     * Binds the first child of the content frame, so it is only valid after the layout passed to
     * the constructor has been inflated.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        NewsActivityMoreListBinding.bind(
            checkNotNull((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)) {
                "Call setContentView or Use Activity's secondary constructor passing layout res id."
            }
        )
    }

    private val viewModel by viewModels<MoreListViewModel>()
    private lateinit var helper: QuickAdapterHelper
    private var adapter: CommonStyleAdapter ?= null
    /**
     * A null showDate is treated like false; columnId and columnName are only passed on to the
     * adapter.
     */
    @JvmField
    var showDate: Boolean ?= null
    @JvmField
    var columnId: String ?= null
    @JvmField
    var columnName: String ?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        if (showDate == true) {
            //显示日期筛选
            binding.titleBar.setRightIcon(R.mipmap.icon_com_calendar)
            binding.titleBar.setOnRightListener {
                // The picked date is stored on the view model before refresh so the reload uses
                // it.
                dateTimePickerOf {
                    viewModel.date = it
                    viewModel.refresh()
                }
            }
        }
        // The title, view model, state layout, adapter and helper are only set up when this extra
        // is present.
        intent.getParcelableExtra<ComponentStyleModel>("component_paged")?.let { pagedModel ->
            //设置标题
            setTitleCompat(binding.titleBar, title = pagedModel.propValue.listTitle)
            viewModel.setPagedModel(pagedModel)
            binding.stateLayout.onRefresh {
                viewModel.refresh()
            }.showLoading()
            adapter = CommonStyleAdapter(this, null, columnId, columnName)
            // Reaching the list end calls loadMore, while retry after a failed page reloads from
            // the start.
            helper = QuickAdapterHelper.Builder(adapter!!)
                .setCustomTrailingLoadStateAdapter(
                    onLoad = { viewModel.loadMore() },
                    onFailRetry = { viewModel.refresh() },
                    isAllowLoading = !binding.refreshLayout.isRefreshing,
                )
                .build()
            //设置默认不要预加载
            helper.trailingLoadStateAdapter?.preloadSize = -1
            binding.recycleView.adapter = helper.adapter
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }

        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
        }

        viewModel.loadStateLiveData.observe(this) { newLoadState ->
            helper.trailingLoadState = newLoadState
        }

        // The first page replaces the adapter contents, while later pages from loadMoreList are
        // appended.
        viewModel.initializeList.observe(this) { dataList ->
            binding.stateLayout.showContent()
            adapter?.submitList(dataList)
        }

        viewModel.loadMoreList.observe(this) {
            adapter?.addAll(it)
        }
        notifyDataChanged()
    }

    private fun notifyDataChanged() {
        //点赞状态
        LiveEventBus.get("like_done", EventLikeModel::class.java).observe(this) {
            // An item matches when the first entry of its dataList has a jumpId equal to the
            // event's contentId; every matching item is updated, not just the first. The
            // "payload_interact" payload lets the adapter rebind only the interaction views
            // instead of the whole item.
            adapter?.items?.forEachIndexed {index,item ->
                val news = item.propValue.dataList?.getOrNull(0)
                if (news?.jumpId == it.contentId) {
                    binding.recycleView.notifyChanged {
                        news?.isLiked = it.isLike
                        news?.likesCount = it.likeCount
                        adapter?.notifyItemChanged(index,"payload_interact")
                    }
                }
            }
        }
        //收藏状态
        LiveEventBus.get("event_collect", EventCollectModel::class.java).observe(this) {
            // Same matching as for likes, but only the collected flag changes.
            adapter?.items?.forEachIndexed {index,item ->
                val news = item.propValue.dataList?.getOrNull(0)
                if (news?.jumpId == it.contentId) {
                    binding.recycleView.notifyChanged {
                        news?.setCollected(it.isCollect)
                        adapter?.notifyItemChanged(index,"payload_interact")
                    }
                }
            }
        }
    }
}
