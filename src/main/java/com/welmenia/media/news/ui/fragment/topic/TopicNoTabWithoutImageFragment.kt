/*
 * Shows a topic page with no cover image. The page reads a TopicPageModel from its arguments and
 * gives the model's subjectId to TopicViewModel and TopicAdapter. It renders paged results into a
 * RecyclerView inside a refresh layout. Refresh and load-more gestures call the view model, and
 * its LiveData observers switch the state layout and stop the loading indicators. The first page
 * sets the titles and the share and collect buttons and replaces the list, while later pages are
 * appended. topicModel is the shared state: collecting replaces it with a copy, and collectImage
 * redraws the icon from it.
 */
package com.welmenia.media.news.ui.fragment.topic

import android.graphics.Typeface
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicNoTabWithoutImageBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.TopicAdapter
import com.welmenia.media.news.viewmodels.TopicViewModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.CollectHelper

/**
 * 专题 -- 无封面图
 */
class TopicNoTabWithoutImageFragment : BaseFragment(R.layout.news_fragment_topic_no_tab_without_image) {

    companion object {

        /**
         * Stores the model under the key "model", which init reads back with getParcelable, so
         * both keys must stay the same.
         */
        fun create(model: TopicPageModel): TopicNoTabWithoutImageFragment {
            return TopicNoTabWithoutImageFragment().apply {
                arguments = bundleOf("model" to model)
            }
        }
    }

    /**
     * Null until init runs, and every use goes through safe calls, so a missing argument gives a
     * null subjectId instead of a crash.
     */
    internal var topicModel: TopicPageModel? = null

    private val binding by viewBinding<NewsFragmentTopicNoTabWithoutImageBinding>()

    private val viewModel: TopicViewModel by viewModels()

    /**
     * Assigned in init before the result observer and the item click listener that use it.
     */
    private lateinit var mAdapter: TopicAdapter


    override fun init() {
        topicModel = arguments?.getParcelable("model")

        showTitleBarLightCompat(binding.titleLayout)

        coordinateEvent()

        binding.titleBarView.setTypeface(binding.titleBarView.typeface, Typeface.BOLD)
        binding.titleView.setTypeface(binding.titleView.typeface, Typeface.BOLD)

        binding.back.onClick {
            requireActivity().finish()
        }

        // Starts hidden; the scroll listener set up in coordinateEvent fades it in.
        binding.buttonBarLayout.setAlpha(0f)
        binding.refreshLayout.setPrimaryColorsId(android.R.color.transparent, android.R.color.white)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        mAdapter = TopicAdapter(topicModel?.subjectId)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter

        // Set before any refresh can be requested through the state layout below, so requests
        // carry this topic's id.
        viewModel.subjectId = topicModel?.subjectId

        binding.stateLayout.firstAndRetry {
            viewModel.refresh()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
            showTitleBarTransparentCompat(null, true)
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
            showTitleBarTransparentCompat(null, true)
        }
        // Both calls are made because one signal ends whichever of refresh or load-more was
        // running.
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // Only a true value ends paging; false is ignored, so load-more stays enabled.
        viewModel.loadMoreWithNoMoreDataLiveData.observe(this) {
            if (it) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        viewModel.result.observe(this) {
            binding.stateLayout.showContent()
            val pageList = it?.contentPageList
            // A missing page number counts as page 1. For example, current 1 replaces the list
            // through setList, while current 2 appends through addData.
            val current = pageList?.current ?: 1
            if (current == 1) {
                binding.titleView.text = it.title
                binding.titleBarView.text = it.title

                // Share and collect are bound only when a first page arrives, after the titles are
                // known.
                binding.ivShare.throttleClick {
                    share()
                }
                // Child subjects hide the collect button.
                binding.ivCollect.visibility = if (topicModel?.isChildSubject == true) View.GONE else View.VISIBLE
                collectImage()
                binding.ivCollect.throttleClick {
                    goCollect()
                }

                mAdapter.setList(pageList?.records?.toMutableList() ?: emptyList())
            } else {
                mAdapter.addData(pageList?.records?.toMutableList() ?: emptyList())
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItemOrNull(position)?.let {
                // Opens the clicked item's details, passing its type, id and title plus this
                // topic's subjectId.
                requireContext().startDetails("2", it.contentType, it.contentId, null, it.contentTitle, topicModel?.subjectId)
            }
        }
    }

    private fun goCollect() {
        // A missing subjectId or shareTitle is sent as an empty string.
        withLogin(requireContext()) {
            CollectHelper()
                .withParams(
                    (topicModel?.subjectId ?: ""), (topicModel?.shareTitle ?: ""), 15
                )
                .commit(requireContext(), this@TopicNoTabWithoutImageFragment, (topicModel?.isCollected ?: false)) {
                    // The callback receives the new collected state. copy keeps every other field,
                    // so share still uses the same values, and then the icon is redrawn.
                    topicModel = topicModel?.copy(isCollected = it)
                    collectImage()
                }
        }
    }

    private fun collectImage() {
        // A null topicModel or a false isCollected shows the black icon.
        if (topicModel?.isCollected == true) binding.ivCollect.setImageResource(R.mipmap.icon_interflow_cllection_orange_sel) else binding.ivCollect.setImageResource(
            R.mipmap.icon_interflow_cllection_black_deep
        )
    }

    private fun coordinateEvent() {
        // With a threshold of 60, scrollY 61 fades the bar to full opacity over 400 ms, and
        // scrollY 60 or less fades it to 0. Every scroll event starts a new animation toward its
        // target.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 60) {
                binding.buttonBarLayout.animate().alpha(1f).setDuration(400)
            } else {
                binding.buttonBarLayout.animate().alpha(0f).setDuration(400)
            }
        })
    }

    private fun share() {
        // Reads the current topicModel fields, passing any nulls through unchanged.
        shareContent(
            requireActivity(),
            topicModel?.subjectId,
            15,
            ShareModel(topicModel?.shareUrl, topicModel?.shareTitle, topicModel?.shareImageUrl, topicModel?.shareDescription),
        )
    }
}
