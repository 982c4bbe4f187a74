/*
 * Shows a topic page: a 16:9 header image above a paged list of records, built from a
 * TopicPageModel passed in the arguments. init reads the model, lays out the header and collapsing
 * area, connects refresh and load-more to TopicViewModel, and renders each result. The first page
 * sets the title, header, share and collect controls and replaces the list; later pages append.
 * The stretch flag, set by the RefreshLayoutMediator callback, picks which collect icon
 * collectImage updates, and goCollect swaps topicModel for a copy holding the new collected state.
 */
package com.welmenia.media.news.ui.fragment.topic

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ScreenUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicNoTabBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.TopicAdapter
import com.welmenia.media.news.viewmodels.TopicViewModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.CollectHelper
import com.welmenia.media.utils.RefreshLayoutMediator

class TopicNoTabFragment : BaseFragment(R.layout.news_fragment_topic_no_tab) {

    /**
     * Read from arguments in init, then replaced by a copy after each collect toggle, so share and
     * collect always read the latest state.
     */
    var topicModel: TopicPageModel? = null

    private val binding: NewsFragmentTopicNoTabBinding by viewBinding()

    private val viewModel: TopicViewModel by viewModels()

    private lateinit var mAdapter: TopicAdapter

    /**
     * True while the mediator reports the stretched state; collectImage uses it to choose between
     * the blankCollect and collect image views.
     */
    private var stretch: Boolean = false

    override fun init() {
        // Stays null if the fragment was not built through create, and every subjectId-based call
        // then gets null.
        topicModel = arguments?.getParcelable("model")

        initView()

        binding.toolbar.setSystemPadding()

        binding.titleView.setTypeface(binding.titleView.typeface, Typeface.BOLD)
        binding.titleBarView.setTypeface(binding.titleBarView.typeface, Typeface.BOLD)

        binding.flBack.onClick {
            requireActivity().finish()
        }
        binding.ivBack.onClick {
            requireActivity().finish()
        }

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

        // Set before firstAndRetry registers its refresh, so any refresh it starts already carries
        // the subject id.
        viewModel.subjectId = topicModel?.subjectId

        binding.stateLayout.firstAndRetry {
            viewModel.refresh()
        }

        // Empty and error both put the title bar into the same transparent mode used by the
        // stretched branch of coordinateEvent.
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
            showTitleBarTransparentCompat(null, true)
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
            showTitleBarTransparentCompat(null, true)
        }
        // One signal ends both refresh and load-more, since the view model reports completion the
        // same way for either.
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.loadMoreWithNoMoreDataLiveData.observe(this) {
            if (it) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        viewModel.result.observe(this) { it1 ->
            binding.stateLayout.showContent()
            val page = it1.contentPageList

            // A missing page or current value counts as page 1, so the list is replaced. For
            // example, current = 2 takes the else branch and appends.
            if ((page?.current ?: 1) == 1) {
                binding.titleView.text = it1.title
                binding.titleBarView.text = it1.title

                // Recomputed once the title is set, because the subtraction depends on the
                // collapse view's current height.
                setTopMargin()

                if (!it1.image.isNullOrEmpty()) {
                    binding.ivHeader.loadImage(
                            it1.image,
                            R.mipmap.pic_placeholder_16_9,
                            R.mipmap.pic_placeholder_16_9
                    )
                } else {
                    binding.ivHeader.loadImage(R.mipmap.pic_subject_bg)
                }

                // Listeners are reassigned on every first-page result; each assignment replaces
                // the previous one.
                binding.flShare.throttleClick {
                    share()
                }
                binding.ivShare.throttleClick {
                    share()
                }

                // Collecting is offered unless the model is marked as a child subject; a null flag
                // counts as not a child.
                binding.flCollectRoot.isVisible = topicModel?.isChildSubject != true

                collectImage()
                binding.flCollectRoot.onClick {
                    goCollect()
                }
                binding.blankCollect.onClick {
                    goCollect()
                }

                // Null records give an empty list, which clears the adapter.
                mAdapter.setList(it1.contentPageList?.records?.toMutableList() ?: mutableListOf())
            } else {
                mAdapter.addData(it1.contentPageList?.records?.toMutableList() ?: mutableListOf())
            }
        }

        // getItemOrNull plus the safe cast ignore out-of-range positions and items that are not
        // Records.
        mAdapter.setOnItemClickListener { adapter1, view1, position ->
            (adapter1.getItemOrNull(position) as? TopicPageModel.Record)?.let {
                requireContext().startDetails(
                        jumpType = "2",
                        jumpContentType = it.contentType,
                        jumpId = it.contentId,
                        title = it.contentTitle,
                        columnId = topicModel?.subjectId
                )
            }
        }
    }

    private fun initView() {
        showTitleBarTransparentCompat(null)
        coordinateEvent()
    }

    /**
     * Runs through runOnUIThread, so the margin is applied on the UI thread even when called from
     * elsewhere.
     */
    private fun setTopMargin() = runOnUIThread {
        binding.collapse.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Integer math. A 1080 px wide screen gives 1080 * 9 / 16 = 607, and a 200 px collapse
            // height gives a top margin of 407.
            topMargin = ScreenUtils.getScreenWidth() * 9 / 16 - binding.collapse.height
        }
    }

    /**
     * Four icon choices: stretched or not crossed with collected or not. Only the view for the
     * current mode is updated.
     */
    private fun collectImage() {
        val model = topicModel
        if (stretch) {
            if (model?.isCollected == true) {
                binding.blankCollect.setImageResource(R.mipmap.icon_interflow_cllection_orange_sel)
            } else {
                binding.blankCollect.setImageResource(R.mipmap.icon_interflow_cllection_black_deep)
            }
        } else {
            if (model?.isCollected == true) {
                binding.collect.setImageResource(R.mipmap.icon_interflow_cllection_orange_sel)
            } else {
                binding.collect.setImageResource(R.mipmap.icon_interflow_cllection_white)
            }
        }
    }

    internal fun goCollect() {
        withLogin(requireContext()) {
            // A null subject id or title becomes an empty string; 15 is the same content type
            // passed to shareContent.
            CollectHelper().withParams(topicModel?.subjectId ?: "", topicModel?.shareTitle ?: "", 15)
                .commit(requireContext(), this@TopicNoTabFragment, topicModel?.isCollected == true) {
                    // The callback receives the new collected state. The copy keeps every other
                    // field and only replaces isCollected.
                    topicModel = topicModel?.copy(isCollected = it)
                    collectImage()
                }
        }
    }

    private fun coordinateEvent() {
        // Push the collapsing area below the 16:9 header image.
        binding.collapse.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The initial margin is the full header height. setTopMargin later subtracts the
            // collapse height once data arrives.
            topMargin = ScreenUtils.getScreenWidth() * 9 / 16
        }

        RefreshLayoutMediator(
            binding.refreshLayout,
            binding.scrollView,
            binding.ivHeader,
            binding.toolbar,
            binding.buttonBarLayout,
        ).topicStretching(true) {
            // In the stretched state the bare icons (ivBack, ivShare, blankCollect) are shown and
            // the framed ones are hidden; otherwise the reverse. isInvisible keeps the hidden
            // views' layout space.
            stretch = it

            if (it) {
                showTitleBarTransparentCompat(null, true)
                binding.ivBack.isVisible = true
                binding.ivShare.isVisible = true
                binding.blankCollect.isVisible = true
                binding.flShare.isInvisible = it
                binding.flBack.isInvisible = it
                binding.flCollect.isInvisible = it
            } else {
                showTitleBarTransparentCompat(null)
                binding.ivBack.isInvisible = true
                binding.ivShare.isInvisible = true
                binding.blankCollect.isInvisible = true
                binding.flShare.isInvisible = it
                binding.flBack.isInvisible = it
                binding.flCollect.isInvisible = it
            }
            // Re-run so the collect icon on the newly visible view matches the current collected
            // state.
            collectImage()
        }
        // The button bar and toolbar start fully transparent, and the mediator takes over from
        // this state.
        binding.buttonBarLayout.alpha = 0f
        binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun share() {
        shareContent(
            requireActivity(),
            contentId = topicModel?.subjectId,
            shareData = ShareModel(
                shareUrl = topicModel?.shareUrl,
                shareTitle = topicModel?.shareTitle,
                shareImageUrl = topicModel?.shareImageUrl,
                shareDescription = topicModel?.shareDescription
            ),
            contentType = 15
        )
    }

    companion object {
        /**
         * Stores the model under the "model" key that init reads back.
         */
        fun create(model: TopicPageModel): TopicNoTabFragment {
            val fragment = TopicNoTabFragment()
            fragment.arguments = bundleOf("model" to model)
            return fragment
        }
    }
}
