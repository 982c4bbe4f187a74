/*
 * Shows a two-column grid of paged records from MoreLiveViewModel, with pull-to-refresh and
 * load-more that both ask the view model for data. The state layout starts in loading and switches
 * to error, empty or content as the view model's LiveData fire, and a separate signal stops both
 * refresh spinners. Each page either replaces the adapter's list or is appended to it, and
 * load-more is turned off once the last page arrives. Tapping an item opens its details through
 * startDetails.
 */
package com.welmenia.media.news.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentCommonRecycleviewBinding
import com.welmenia.media.news.ui.adapter.MoreLiveAdapter
import com.welmenia.media.news.viewmodels.MoreLiveViewModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.widget.decoration.SpaceItemDecoration

class MoreLiveFragment : BaseFragment(R.layout.news_fragment_common_recycleview) {

    companion object {
        private const val LIVE_ID = "liveId"
        private const val GROUP_ID = "groupId"

        /**
         * Builds the fragment with liveId and groupId stored in its arguments under the keys
         * above.
         */
        fun create(liveId: String, groupId: String): MoreLiveFragment {
            val fragment = MoreLiveFragment()
            fragment.arguments = bundleOf(
                LIVE_ID to liveId,
                GROUP_ID to groupId
            )
            return fragment
        }
    }

    private val binding: NewsFragmentCommonRecycleviewBinding by viewBinding()
    private val viewModel: MoreLiveViewModel by viewModels()
    private val mAdapter by lazy { MoreLiveAdapter() }

    override fun init() {
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
            // Load-more may have been turned off after the last page, so a refresh turns it back
            // on to page again from the start.
            binding.refreshLayout.setEnableLoadMore(true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        // Fires after both refresh and load-more, so both indicators are finished whichever one is
        // running.
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        }
        binding.recycleView.addItemDecoration(SpaceItemDecoration(2, 7f.dp2px().toInt(), 20f.dp2px().toInt(), false))
        binding.recycleView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recycleView.adapter = mAdapter
        viewModel.recordLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            // Page 1 replaces the whole list and any later page is appended; null records on a
            // later page add nothing.
            if (it.current == 1) {
                mAdapter.setList(it.records)
            } else {
                mAdapter.addData(it.records?: emptyList())
            }
            // For example, with pages = 3, load-more is turned off when current reaches 3.
            if (it.current == it.pages) {
                binding.refreshLayout.setEnableLoadMore(false)
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItemOrNull(position)?.let {
                requireContext().startDetails(
                    it.jumpType?: "2",
                    it.jumpContentType?: "3",
                    it.id,
                    title = it.title
                )
            }
        }
    }
}
