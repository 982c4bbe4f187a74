/*
 * Shows a topic page from a TopicPageModel passed in the fragment arguments. The page has a
 * horizontal strip of child subjects above a vertical list of content records, plus back, share
 * and collect buttons. init reads the model and renders it at once through setData, then hands
 * paging to TopicViewModel. A result whose page number is 1 replaces the stored model and
 * re-renders everything, while any later page is appended to the record list. topicModel is the
 * state shared by the adapters, click handlers, collect and share, and it is replaced after each
 * collect toggle.
 */
package com.welmenia.media.news.ui.fragment.topic

import android.graphics.Typeface
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicOldWithoutImageBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.TopicChildScrollAdapter
import com.welmenia.media.news.ui.adapter.TopicListAdapter
import com.welmenia.media.news.viewmodels.TopicViewModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.utils.CollectHelper

class TopicOldTopicWithoutImageFragment : BaseFragment(R.layout.news_fragment_topic_old_without_image) {

    private val binding by viewBinding<NewsFragmentTopicOldWithoutImageBinding>()
    private val viewModel by viewModels<TopicViewModel>()
    private val childAdapter by lazy { TopicChildScrollAdapter() }
    /**
     * Lazy, so topicModel is read on first access. That first access is the adapter assignment in
     * init, which runs after the arguments are read, so the adapter gets the real subject id.
     * Touching it before that would pass null.
     */
    private val mAdapter by lazy { TopicListAdapter(topicModel?.subjectId) }

    /**
     * Null until init reads the arguments. It is replaced by each page-1 result and by each
     * collect toggle.
     */
    private var topicModel: TopicPageModel? = null

    companion object {
        fun create(model: TopicPageModel) = TopicOldTopicWithoutImageFragment().apply {
            // The "model" key must match the key that init passes to getParcelable.
            arguments = bundleOf("model" to model)
        }
    }

    override fun init() {
        binding.stateLayout.showLoading()
        topicModel = arguments?.getParcelable<TopicPageModel>("model")
        // The view model gets the subject id before pageAdd and before any refresh or loadMore
        // call.
        viewModel.subjectId = topicModel?.subjectId
        viewModel.pageAdd()
        showTitleBarLightCompat(binding.customTitleBar)
        binding.blankBack.onClick {
            requireActivity().finish()
        }
        binding.blankShare.throttleClick {
            share()
        }

        binding.ivCollect.throttleClick {
            goCollect()
        }

        binding.rec.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = childAdapter
            divider {
                setDivider(7, true)
                setEndVisible(true)
            }
        }
        childAdapter.setOnItemClickListener { adapter, view, position ->
            val item = childAdapter.getItemOrNull(position) as? TopicPageModel.ChildSubject
            if (item != null) {
                requireContext().startDetails("2", "15", item.subjectId, null, item.title, item.subjectId, null, batchCode = item.batchCode)
            }
        }
        binding.customBottomView.apply {
            setRecycledViewPool(RecyclerView.RecycledViewPool().apply {
                // At most 20 recycled views of view type 0 are kept in this pool.
                setMaxRecycledViews(0, 20)
            })
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItemOrNull(position) as? TopicPageModel.Record
            if (item != null) {
                requireContext().startDetails("2", item.contentType, item.contentId, null, item.contentTitle, topicModel?.subjectId)
            }
        }
        setData()

        refreshOrLoadMore()
    }

    private fun setData() {
        // The collect button is hidden for child subjects and shown otherwise, including when the
        // model is null.
        binding.ivCollect.visibility = if (topicModel?.isChildSubject == true) View.GONE else View.VISIBLE
        collectImage()
        binding.topTitle.text = topicModel?.title
        binding.topTitle.setTypeface(binding.topTitle.typeface, Typeface.BOLD)
        childAdapter.setList(topicModel?.childSubjectList)
        mAdapter.setList(topicModel?.contentPageList?.records)
        // The empty state shows only when both the child strip and the records are empty. For
        // example, zero children and one record still show content.
        if (topicModel?.childSubjectList.isNullOrEmpty() && topicModel?.contentPageList?.records.isNullOrEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
        }
    }

    private fun refreshOrLoadMore() {
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        // Both finish calls run because this one signal ends either a refresh or a load-more,
        // whichever is active.
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.loadMoreWithNoMoreDataLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        // The first page replaces the whole topic, later pages are appended to the list
        viewModel.result.observe(this) {
            if (it.contentPageList?.current == 1) {
                topicModel = it
                setData()
                if (topicModel?.childSubjectList.isNullOrEmpty() && topicModel?.contentPageList?.records.isNullOrEmpty()) {
                    binding.stateLayout.showEmpty()
                } else {
                    binding.stateLayout.showContent()
                }
            } else {
                // A page with null records appends an empty list, so the adapter is left
                // unchanged.
                mAdapter.addData(it.contentPageList?.records?.toMutableList() ?: emptyList())
            }
        }
    }

    private fun goCollect() {
        // A missing id or title falls back to an empty string, and a missing isCollected counts as
        // not collected.
        CollectHelper().withParams(topicModel?.subjectId ?: "", topicModel?.shareTitle ?: "", 15)
            .commit(requireContext(), this, topicModel?.isCollected ?: false) { newStatus ->
                topicModel = topicModel?.copy(isCollected = newStatus)
                collectImage()
            }
    }

    private fun collectImage() {
        // A null model or null flag shows the uncollected icon.
        if (topicModel?.isCollected == true) {
            binding.ivCollect.setImageResource(R.mipmap.icon_interflow_cllection_orange_sel)
        } else {
            binding.ivCollect.setImageResource(R.mipmap.icon_interflow_cllection_black_deep)
        }
    }

    private fun share() {
        // Share fields that are null on the model are passed through unchanged.
        requireContext().shareContent(
            topicModel?.subjectId,
            15,
            ShareModel(
                topicModel?.shareUrl,
                topicModel?.shareTitle,
                topicModel?.shareImageUrl,
                topicModel?.shareDescription
            )
        )
    }
}
