/*
 * Shows a paged list of search results for a keyword given in the fragment's arguments. create
 * builds the arguments bundle, and lazyInit reads it back and hands the keyword and target type to
 * the view model. It also wires pull-to-refresh and load-more to the view model. The view model's
 * LiveData then switch the state layout between loading, empty, error and content, and feed pages
 * to the adapter.
 */
package com.welmenia.media.news.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentSearchBinding
import com.welmenia.media.news.ui.adapter.SearchAdapter
import com.welmenia.media.news.viewmodels.SearchAllViewModel

class SearchAllFragment : BaseLazyFragment(R.layout.news_fragment_search) {

    private val binding: NewsFragmentSearchBinding by viewBinding()

    private val viewModel: SearchAllViewModel by viewModels()

    private var mAdapter: SearchAdapter? = null

    override fun lazyInit() {
        val searchKeyword = arguments?.getString(KEYWORD) ?: ""
        viewModel.setKeyword(searchKeyword)
        // The fallback of 1 applies only when there is no arguments bundle at all; a bundle that
        // lacks the key yields Bundle.getInt's default of 0.
        val targetType = arguments?.getInt(TARGET_TYPE) ?: 1
        viewModel.setTargetType(targetType)
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }

        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }

        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }

        // One signal stops both the refresh and the load-more animation, whichever one was
        // running.
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        viewModel.loadMoreCompleteLiveData.observe(viewLifecycleOwner) {
            // A false value turns off further paging, so the list end stops triggering loadMore.
            binding.refreshLayout.setEnableLoadMore(it)
        }

        // target type 2 does not highlight the keyword
        val keyword = if (targetType == 2) "" else searchKeyword
        mAdapter = SearchAdapter(keyword, lifecycle, false)
        binding.recycleView.adapter = mAdapter
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        viewModel.newsLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            // A current of 0 marks the first page, so it replaces the list; any other value
            // appends, and a null list adds nothing.
            if (it.current == 0) {
                mAdapter?.submitList(it.list)
            } else {
                mAdapter?.addAll(it.list ?: emptyList())
            }
        }
    }

    companion object {

        private const val KEYWORD = "keyword"
        private const val TARGET_TYPE = "target_type"

        /**
         * The keys here must match the ones lazyInit reads back.
         */
        fun create(content: String, targetType: Int): SearchAllFragment {
            return SearchAllFragment().apply {
                arguments = bundleOf(KEYWORD to content, TARGET_TYPE to targetType)
            }
        }
    }
}
