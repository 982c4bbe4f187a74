/*
 * Shows a topic page made of a header image and title, a horizontal row of child subjects, and a
 * vertical list of content records, with share and collect buttons. The model passed through
 * create fills the first render in init. The view model is then given its subjectId and loads
 * again; its result replaces the whole model on page 1 and appends records on later pages. A
 * scroll listener fades a white title bar in over the header height and switches between two sets
 * of back, share and collect buttons. collectImage draws the collect icon on whichever set is
 * showing.
 */
package com.welmenia.media.news.ui.fragment.topic

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicOldBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.TopicChildScrollAdapter
import com.welmenia.media.news.ui.adapter.TopicListAdapter
import com.welmenia.media.news.viewmodels.TopicViewModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.CollectHelper

class TopicOldFragment : BaseFragment(R.layout.news_fragment_topic_old) {

    private val binding by viewBinding<NewsFragmentTopicOldBinding>()

    private val viewModel by viewModels<TopicViewModel>()

    /**
     * Starts as the "model" argument and is replaced by each first-page result and by copies after
     * a collect toggle. While it is null, every isChildSubject and isCollected check reads as
     * false.
     */
    private var topicModel: TopicPageModel? = null

    /**
     * Scroll distance over which the title bar fades in. It stays 0 until the delayed measurement
     * at the end of init runs.
     */
    private var topHeight: Float = 0F

    private val childAdapter by lazy { TopicChildScrollAdapter() }

    /**
     * Last clamped alpha from the scroll listener, which collectImage reads to choose the collect
     * button to draw.
     */
    private var mRatio = 0F

    /**
     * The subjectId is captured on first access. That happens in init after topicModel is read
     * from arguments, so later model replacements do not reach this adapter.
     */
    private val mAdapter by lazy {
        TopicListAdapter(topicModel?.subjectId)
    }

    override fun init() {
        binding.stateLayout.showLoading()
        topicModel = arguments?.getParcelable("model")
        viewModel.subjectId = topicModel?.subjectId
        viewModel.pageAdd()
        showTitleBarTransparentCompat(binding.customTitleBar)
        binding.back.onClick {
            requireActivity().finish()
        }
        binding.blankBack.onClick {
            requireActivity().finish()
        }
        binding.share.throttleClick {
            share()
        }
        binding.blankShare.throttleClick {
            share()
        }
        binding.flCollectRoot.onClick {
            goCollect()
        }
        binding.blankCollect.onClick {
            goCollect()
        }

        // Turns the scroll offset into an alpha clamped to 0..1. With topHeight 400, scrollY 200
        // gives 0.5, which keeps the transparent bar, and scrollY 380 gives 0.95, which makes the
        // bar nearly opaque white.
        binding.scroll.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val ratio = scrollY / topHeight
            val alpha = when {
                ratio > 1 -> 1F
                ratio < 0 -> 0F
                else -> ratio
            }
            binding.topTitle.alpha = alpha
            binding.customTitleBar.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, alpha))
            // The test is strict, so an alpha of exactly 0.5 still uses the transparent style.
            if (alpha > 0.5) {
                showTitleBarLightCompat(null)
            } else {
                showTitleBarTransparentCompat(null)

            }
            mRatio = alpha
            // From 0.9 upward the blank buttons replace the fl buttons over the white bar. The
            // blank collect button stays invisible for a child subject, matching setData hiding
            // the collect root in that case.
            if (alpha >= 0.9) {
                binding.blankShare.visibility = View.VISIBLE
                binding.blankBack.visibility = View.VISIBLE
                binding.blankCollect.visibility = if (topicModel?.isChildSubject == true) View.INVISIBLE else View.VISIBLE
                binding.flShare.visibility = View.INVISIBLE
                binding.flBack.visibility = View.INVISIBLE
                binding.flCollect.visibility = View.INVISIBLE
            } else {
                binding.flShare.visibility = View.VISIBLE
                binding.flBack.visibility = View.VISIBLE
                binding.flCollect.visibility = View.VISIBLE
                binding.blankShare.visibility = View.INVISIBLE
                binding.blankBack.visibility = View.INVISIBLE
                binding.blankCollect.visibility = View.INVISIBLE
            }
            // Runs on every scroll so the collect state appears on the button set that is
            // currently visible.
            collectImage()
        }
        binding.rec.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rec.adapter = childAdapter
        binding.rec.divider {
            setDivider(7, true)
            setEndVisible(true)
        }
        // A child subject opens details with content type "15" and its own subjectId as both jump
        // id and column id.
        childAdapter.setOnItemClickListener { _, _, position ->
            childAdapter.getItemOrNull(position)?.let {
                requireContext().startDetails("2", "15", jumpId = it.subjectId, title = it.title,columnId = it.subjectId, batchCode = it.batchCode)
            }
        }
        binding.customBottomView.run {
            setRecycledViewPool(RecyclerView.RecycledViewPool().apply {
                // The pool keeps up to 20 recycled views of view type 0.
                setMaxRecycledViews(0, 20)
            })
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItemOrNull(position)?.let {
                // A content record opens with the parent topic's subjectId as its column id.
                requireContext().startDetails("2", it.contentType, jumpId = it.contentId, title = it.contentTitle,columnId = topicModel?.subjectId)
            }
        }
        // Renders the argument model right away, before refreshOrLoadMore wires the listeners and
        // observers for loaded results.
        setData()
        refreshOrLoadMore()

        // The title bar fades in over the height of the header below the title bar
        binding.customTopView.postDelayed({
            topHeight = (binding.customTopView.measuredHeight - binding.customTitleBar.measuredHeight).toFloat()
        }, 50)
    }

    /**
     * Redraws the whole page from topicModel and replaces both adapters' lists. The empty state
     * shows only when the child list and the records are both null or empty.
     */
    private fun setData() {
        binding.flCollectRoot.isGone = topicModel?.isChildSubject == true
        collectImage()
        binding.topTitle.text = topicModel?.title
        binding.tvTitle.text = topicModel?.title
        binding.topTitle.setTypeface(binding.topTitle.typeface, Typeface.BOLD)
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        binding.ivTop.loadImage(topicModel?.image, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_subject_bg)
        childAdapter.setList(topicModel?.childSubjectList)
        mAdapter.setList(topicModel?.contentPageList?.records)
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

        // One completion signal ends either kind of load, so both the refresh and the load-more
        // indicators are stopped.
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        viewModel.loadMoreWithNoMoreDataLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        // A page number of 1 means a fresh load, so the model is swapped and the page redrawn. Any
        // other page number, including null, only appends that page's records to the list.
        viewModel.result.observe(this) { topicModel ->
            if (topicModel.contentPageList?.current == 1) {
                this.topicModel = topicModel
                setData()
                if (this.topicModel?.childSubjectList.isNullOrEmpty() && this.topicModel?.contentPageList?.records.isNullOrEmpty()) {
                    binding.stateLayout.showEmpty()
                } else {
                    binding.stateLayout.showContent()
                }
            } else {
                mAdapter.addData(topicModel.contentPageList?.records?.toMutableList() ?: emptyList())
            }
        }
    }


    /**
     * Uses a strict 0.9 test on mRatio to choose between the blank and the overlay collect button.
     * The icon is orange when collected; otherwise it is dark on the white bar or white over the
     * header image.
     */
    private fun collectImage() {
        if (mRatio > 0.9) {
            if (topicModel?.isCollected == true) {
                binding.blankCollect.setImageResource(R.mipmap.icon_interflow_cllection_orange_sel)
            } else {
                binding.blankCollect.setImageResource(R.mipmap.icon_interflow_cllection_black_deep)
            }
        } else {
            if (topicModel?.isCollected == true) {
                binding.collect.setImageResource(R.mipmap.icon_interflow_cllection_orange_sel)
            } else {
                binding.collect.setImageResource(R.mipmap.icon_interflow_cllection_white)
            }
        }
    }

    private fun goCollect() {
        // The toggle runs inside withLogin. The callback receives the new collected state and
        // stores it in a copy of the model, so the icon updates without a reload.
        withLogin(requireContext()) {
            CollectHelper()
                .withParams(
                    contentId = topicModel?.subjectId.orEmpty(),
                    sourceName = topicModel?.shareTitle.orEmpty(),
                    15,
                )
                .commit(
                    requireContext(),
                    this@TopicOldFragment,
                    isCollect = topicModel?.isCollected ?: false,
                ) {
                    topicModel = topicModel?.copy(isCollected = it)
                    collectImage()
                }
        }
    }

    private fun share() {
        // Shares under content type 15, the same type used when collecting this topic.
        requireContext().shareContent(
            contentId = topicModel?.subjectId,
            contentType = 15,
            shareData = ShareModel(
                shareUrl = topicModel?.shareUrl,
                shareTitle = topicModel?.shareTitle,
                shareImageUrl = topicModel?.shareImageUrl,
                shareDescription = topicModel?.shareDescription
            )
        )
    }

    companion object {
        /**
         * Stores the model under the "model" key, which init reads back with getParcelable.
         */
        fun create(model: TopicPageModel): TopicOldFragment {
            val fragment = TopicOldFragment()
            fragment.arguments = bundleOf("model" to model)
            return fragment
        }
    }
}
