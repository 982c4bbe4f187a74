/*
 * Shows a paged list of integral records together with the current integral balance, all driven by
 * LiveData from MallIntegralRecordModel. onCreate links the state layout's refresh action to
 * viewModel.refresh and the load-more gesture to viewModel.loadMore. It then observes the error,
 * empty, completion, balance and page streams. The view binding is resolved lazily from the
 * content view's first child, so it fails if it is read before the layout exists.
 */
package com.welmenia.media.mall.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallActivityIntegralRecordBinding
import com.welmenia.media.mall.ui.adapter.IntegralRecordAdapter
import com.welmenia.media.mall.viewmodels.MallIntegralRecordModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist

@PageWhitelist
@PageTypeWhitelist
class IntegralRecordActivity : BaseActivity(R.layout.mall_activity_integral_record) {

    /**
     * Read once in onCreate: a non-null value replaces the title bar text, while null leaves it
     * unchanged.
     */
    @JvmField
    var title: String? = null

    // Binds to the root view that the base class inflated from the layout id
    private val binding: MallActivityIntegralRecordBinding by lazy(LazyThreadSafetyMode.NONE) {
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        MallActivityIntegralRecordBinding.bind(root)
    }
    private val viewModel: MallIntegralRecordModel by viewModels()
    private val mAdapter by lazy { IntegralRecordAdapter() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        title?.let { binding.titleBar.setTitle(it) }
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()

        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }

        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishLoadMore()
        }
        // The emitted Boolean toggles load-more; false stops the refresh layout from calling
        // loadMore again.
        viewModel.loadMoreCompleteLiveData.observe(this) {
            with(binding.refreshLayout) {
                setEnableLoadMore(it)
            }
        }

        viewModel.myIntegralLiveData.observe(this) {
            binding.currentIntegralTv.text = "$it"
        }

        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = mAdapter

        viewModel.integralRecordLiveData.observe(this) {
            binding.stateLayout.showContent()
            // Page 1 replaces the whole list, so a refresh drops stale rows; any other page, for
            // example page 2, appends its records after those already shown.
            if (it.current == 1)
                mAdapter.submitList(it.records)
            else
                mAdapter.addAll(it.records)

        }
    }
}
