/*
 * Shows a paged list of mall orders backed by MallOrderListViewModel. Pull-to-refresh and
 * load-more on refreshLayout call the view model's refresh and loadMore. Its LiveData streams
 * switch stateLayout between loading, error, empty and content, end the refresh indicators and
 * turn paging on or off. Tapping an order opens its detail page, and a "cancel_order" bus event
 * triggers a refresh.
 */
package com.welmenia.media.mall.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallOrderListBinding
import com.welmenia.media.mall.ui.adapter.OrderListAdapter
import com.welmenia.media.mall.viewmodels.MallOrderListViewModel
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.provider.mall.startMallOrderDetail
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist

@PageWhitelist
@PageTypeWhitelist
class OrderListActivity : BaseActivity(R.layout.mall_order_list) {

    private val binding: MallOrderListBinding by viewBinding()

    private val viewModel by viewModels<MallOrderListViewModel>()
    private val mAdapter by lazy { OrderListAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarLightCompat(binding.titleBar)

        // The error and empty views retry through this same callback, and the layout stays in
        // loading until the first data, error or empty emission arrives.
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()

        viewModel.errorLiveData
            .observe(this) {
                binding.stateLayout.showError()
            }
        viewModel.emptyLiveData
            .observe(this) {
                binding.stateLayout.showEmpty()
            }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        // Both finish calls run on every completion, so whichever gesture started the request has
        // its indicator stopped.
        viewModel.refreshCompleteLiveData
            .observe(this) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        // The emitted Boolean turns load-more on or off, so false stops further page requests.
        viewModel.loadMoreCompleteLiveData
            .observe(this) {
                binding.refreshLayout.setEnableLoadMore(it)
            }

        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = mAdapter
        binding.recycleView.divider {
            setDrawable(R.drawable.divider_space_bg)
        }

        // The first page replaces the list, later pages are appended
        viewModel.orderInfoLiveData
            .observe(this) {
                // Content is shown on every page arrival, so any later page also replaces an
                // earlier error or empty view.
                binding.stateLayout.showContent()
                if (it.current == 1) {
                    mAdapter.setList(it.records)
                } else {
                    mAdapter.addData(it.records)
                }
            }

        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItemOrNull(position)?.run {
                startMallOrderDetail {
                    withString("jumpId", id)
                    withString("jumpTitle", productName)
                }
            }
        }

        // The payload value is ignored, so any Boolean posted while this activity is observing
        // causes a refresh.
        LiveEventBus.get("cancel_order", Boolean::class.java)
            .observe(this) {
                viewModel.refresh()
            }
    }
}
