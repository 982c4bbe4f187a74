/*
 * Shows a paged list of topic content for one subject, fed by TopicViewModel. init reads the
 * subject id from the arguments into both the fragment and the view model, then wires up
 * load-more, the recycler and item clicks. lazyInit sets up the state layout and observers: the
 * first page replaces the list and later pages are appended. Callers can force a refresh and
 * register a callback that runs after each refresh completes.
 */
package com.welmenia.media.news.ui.fragment.topic

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicListBinding
import com.welmenia.media.news.ui.adapter.TopicListAdapter
import com.welmenia.media.news.viewmodels.TopicViewModel
import com.welmenia.media.style.common.startDetails

class TopicListFragment : BaseLazyFragment(R.layout.news_fragment_topic_list) {

    private val binding: NewsFragmentTopicListBinding by viewBinding()

    private val viewModel: TopicViewModel by viewModels()

    /**
     * Built lazily, so it is first created in init after subjectId has been read from the
     * arguments.
     */
    private val mAdapter: TopicListAdapter by lazy {
        TopicListAdapter(subjectId)
    }

    var subjectId: String? = null
        private set

    /**
     * Set through finishAction. It runs after each refresh-complete event; when null, nothing
     * extra happens.
     */
    private var finishRefreshAction: (() -> Unit)? = null


    override fun lazyInit() {
        binding.stateLayout
            .onRefresh { viewModel.refresh() }
            .showLoading()

        with(viewModel) {
            emptyLiveData.observe(this@TopicListFragment) {
                binding.stateLayout.showEmpty()
            }

            errorLiveData.observe(this@TopicListFragment) {
                binding.stateLayout.showError()
            }

            refreshCompleteLiveData.observe(this@TopicListFragment) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                finishRefreshAction?.invoke()
            }

            loadMoreWithNoMoreDataLiveData.observe(this@TopicListFragment) {
                if (it) binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }

            result.observe(viewLifecycleOwner) {
                binding.stateLayout.showContent()

                val list = it.contentPageList?.records?.toMutableList() ?: mutableListOf()
                // A missing page number counts as page 1, so the list is replaced. For example,
                // current 2 appends instead.
                if (it.contentPageList?.current ?: 1 == 1) {
                    // An empty first page shows the empty state, and setList still runs so old
                    // items are cleared.
                    if (list.isEmpty()) binding.stateLayout.showEmpty()
                    mAdapter.setList(list)
                } else {
                    mAdapter.addData(list)
                }
            }
        }
    }

    override fun init() {
        subjectId = arguments?.getString("id")
        viewModel.subjectId = subjectId

        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        binding.recycleView.apply {
            setRecycledViewPool(RecyclerView.RecycledViewPool().apply {
                // Up to 20 views of view type 0 are kept for reuse.
                setMaxRecycledViews(0, 20)
            })
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItemOrNull(position)?.apply {
                requireContext().startDetails(
                    "2",
                    this.contentType,
                    this.contentId,
                    title = this.contentTitle,
                    columnId = this@TopicListFragment.subjectId
                )
            }
        }
    }

    fun refreshList(){
        // Clears the no-more-data state so load-more works again after the refresh.
        binding.refreshLayout.resetNoMoreData()
        viewModel.refresh()
    }

    fun finishAction(action: () -> Unit) {
        finishRefreshAction = action
    }

    companion object {
        fun create(subjectId: String): TopicListFragment = TopicListFragment().apply {
            // Stored under "id", the key init reads back.
            arguments = bundleOf("id" to subjectId)
        }
    }
}
