/*
 * Shows one tab of search results: on lazy init it reads type, keyword and target type from its
 * arguments, passes them to SearchTypeViewModel, and connects pull-to-refresh and load-more to
 * that view model. The view model's LiveData streams then switch the state layout between loading,
 * empty, error and content, and stop the refresh spinners. Each page arrives on newsLiveData: a
 * page with current 0 replaces the list, and any later page is appended. The result type also
 * chooses the list's layout manager.
 */
package com.welmenia.media.news.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentSearchBinding
import com.welmenia.media.news.ui.adapter.SearchAdapter
import com.welmenia.media.news.viewmodels.SearchTypeViewModel
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.widget.decoration.DividerOrientation

class SearchTypeFragment : BaseLazyFragment(R.layout.news_fragment_search) {

    companion object {
        private const val KEYWORD = "keyword"
        private const val KEY_TYPE = "type"
        private const val TARGET_TYPE = "target_type"

        /**
         * The values are stored in the arguments bundle rather than in fields, so lazyInit can
         * read them back from arguments.
         */
        fun create(type: Int, content: String, targetType: Int): SearchTypeFragment {
            return SearchTypeFragment().apply {
                arguments = bundleOf(
                    KEY_TYPE to type,
                    KEYWORD to content,
                    TARGET_TYPE to targetType
                )
            }
        }
    }

    private val binding: NewsFragmentSearchBinding by viewBinding()
    private val viewModel: SearchTypeViewModel by viewModels()
    private var mAdapter: SearchAdapter? = null
    private var mType = 1

    override fun lazyInit() {
        // If arguments exist but lack the key, getInt returns 0; the fallback of 1 applies only
        // when arguments is null. The same holds for the target type below.
        mType = arguments?.getInt(KEY_TYPE) ?: 1
        viewModel.setType(mType)
        val keyword = arguments?.getString(KEYWORD) ?: ""
        viewModel.setKeyword(keyword)
        val targetType = arguments?.getInt(TARGET_TYPE) ?: 1
        viewModel.setTargetType(targetType)
        // The retry action is registered first, then loading is shown until the view model's first
        // emission replaces it.
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
        // One signal ends both gestures, so both spinners are finished whichever gesture started
        // the request.
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.loadMoreCompleteLiveData.observe(viewLifecycleOwner) {
            // The emitted flag switches load-more on or off; false stops further page requests.
            binding.refreshLayout.setEnableLoadMore(it)
        }
        // Target type 2 on type 1 results gets no keyword passed to the adapter
        val currentKeyword = if (targetType == 2 && mType == 1) "" else keyword
        mAdapter = SearchAdapter(currentKeyword, lifecycle, true)
        // The layout manager is set before the adapter is attached.
        setLayoutManagerByType(mType)
        binding.recycleView.adapter = mAdapter
        viewModel.newsLiveData.observe(viewLifecycleOwner) { model ->
            binding.stateLayout.showContent()
            // A first page (current 0) replaces the whole list, so a refresh drops earlier items.
            // Later pages are appended, and a null list appends nothing.
            if (model.current == 0) {
                mAdapter?.submitList(model.list)
            } else {
                mAdapter?.addAll(model.list ?: emptyList())
            }
        }
    }

    private fun setLayoutManagerByType(type: Int) {
        when (type) {
            // Types 20 and 22 use a four-column grid on a white background.
            20, 22 -> {
                binding.recycleView.layoutManager = GridLayoutManager(requireContext(), 4)
                binding.recycleView.setBackgroundColor(R.color.white.toColorInt())
            }
            // Types 32 to 34 use a two-column vertical staggered grid with a divider between
            // cells.
            32,
            33,
            34 -> {
                binding.recycleView.layoutManager =
                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                binding.recycleView.divider {
                    setIncludeVisible(true)
                    orientation = DividerOrientation.GRID
                    setDivider(5, true)
                }
            }
            else -> {
                // All other types use a plain vertical list, including the default type 1.
                binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
            }
        }
    }
}
