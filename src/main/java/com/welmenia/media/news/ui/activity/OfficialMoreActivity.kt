/*
 * Shows a paged list of news items for one node, with pull-to-refresh and load-more. The activity
 * passes the node ids to OfficialViewModel and then only reacts to its LiveData: error and empty
 * switch the state layout, completion stops both refresh indicators, and each result either
 * replaces or extends the adapter's list. The @JvmField node and column fields are read only in
 * onCreate, so they need values before it runs.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityOfficialBinding
import com.welmenia.media.news.ui.adapter.layout.OfficialNewsAdapter
import com.welmenia.media.news.viewmodels.OfficialViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist

@PageWhitelist
class OfficialMoreActivity : BaseActivity(R.layout.news_activity_official) {
    // Binds the root view inflated from the layout passed to the constructor
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val root = checkNotNull(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) {
            "Call setContentView or Use Activity's secondary constructor passing layout res id."
        }
        NewsActivityOfficialBinding.bind(root)
    }
    private val viewModel: OfficialViewModel by viewModels()
    @JvmField
    var nodeId: String? = null
    @JvmField
    var nodeComponentId: String? = null
    @JvmField
    var nodeTitle: String? = null

    @JvmField
    var columnId: String? = null
    @JvmField
    var columnName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lazy binding is first touched here, after super.onCreate; if the content frame has
        // no child yet, checkNotNull throws its message.
        showTitleBarLightCompat(binding.titleBar)
        binding.titleBar.setTitle(nodeTitle)

        // The ids are set before any refresh can be triggered below.
        viewModel.setRequestId(nodeId, nodeComponentId)

        // Loading stays visible until a result, error or empty event swaps the state layout.
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()

        binding.refreshLayout.run {
            setOnRefreshListener { viewModel.refresh() }
            setOnLoadMoreListener { viewModel.loadMore() }
        }

        viewModel.run {
            errorLiveData.observe(this@OfficialMoreActivity) { binding.stateLayout.showError() }
            emptyLiveData.observe(this@OfficialMoreActivity) { binding.stateLayout.showEmpty() }
            refreshCompleteLiveData.observe(this@OfficialMoreActivity) {
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
            }
            // A false value leaves load-more enabled.
            loadMoreWithNoMoreDataLiveData.observe(this@OfficialMoreActivity) {
                if (it) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }

        val adapter = OfficialNewsAdapter(columnId, columnName)
        binding.recyclerView.adapter = adapter
        viewModel.result.observe(this) {
            binding.stateLayout.showContent()
            // With currentPage 1 the list is replaced; after the increment a page-2 result is
            // appended, and a null dataList appends nothing.
            if (viewModel.currentPage == 1) {
                adapter.setList(it.dataList)
            } else {
                adapter.addData(it.dataList ?: listOf())
            }
            viewModel.currentPage++
        }
    }
}
