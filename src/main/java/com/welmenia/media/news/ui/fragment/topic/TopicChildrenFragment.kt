/*
 * A topic page that shows a header image and title above a two-column grid of child topics, with
 * back, share and collect buttons. The model arrives through create's arguments, init wires
 * clicks, the grid, a scroll listener and the view model observers, and setData draws whatever
 * model is current. topicModel is the shared state that setData, collectImage, goShare and
 * goCollect all read. It is replaced when the view model emits a result or a collect toggle
 * completes. Scrolling fades in a white title bar and swaps the fl-prefixed buttons for the
 * blank-prefixed ones.
 */
package com.welmenia.media.news.ui.fragment.topic

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicChildrenBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.TopicChildrenAdapter
import com.welmenia.media.news.viewmodels.TopicViewModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.CollectHelper
import com.welmenia.media.widget.decoration.DividerOrientation

class TopicChildrenFragment : BaseFragment(R.layout.news_fragment_topic_children) {
    private val binding: NewsFragmentTopicChildrenBinding by viewBinding()
    private val mAdapter by lazy { TopicChildrenAdapter() }
    /**
     * Last clamped scroll ratio, kept so collectImage knows which collect view is on screen; it
     * stays 0 until the first scroll, so the header's collect icon is updated first.
     */
    private var mRatio: Float = 0F
    /**
     * Scroll distance over which the title bar fades from transparent to opaque; it remains 0
     * until the delayed measurement in init runs.
     */
    private var topHeight: Float = 0.0f
    private val viewModel: TopicViewModel by viewModels()
    private var topicModel: TopicPageModel? = null

    companion object {
        fun create(model: TopicPageModel): TopicChildrenFragment =
            TopicChildrenFragment().apply {
                // Stored under "model", the same key init reads back.
                arguments = bundleOf("model" to model)
            }
    }

    override fun init() {
        topicModel = arguments?.getParcelable("model", TopicPageModel::class.java)
        // Hands the subject id to the view model so a pull-to-refresh reloads this same topic.
        viewModel.subjectId = topicModel?.subjectId
        showTitleBarTransparentCompat(binding.customTitleBar)
        binding.flBack.onClick { requireActivity().finish() }
        binding.blankBack.onClick { requireActivity().finish() }
        binding.flShare.throttleClick { goShare() }
        binding.blankShare.throttleClick { goShare() }
        binding.flCollectRoot.onClick { goCollect() }
        binding.blankCollect.onClick { goCollect() }
        binding.customBottomView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.customBottomView.adapter = mAdapter
        binding.customBottomView.divider {
            orientation = DividerOrientation.GRID
            setDivider(7, true)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItemOrNull(position)?.let {
                // Opens the tapped child topic, using its subjectId both as the content id and as
                // columnId; the 15 is the same content type used by goShare and goCollect.
                startDetails(
                    requireContext(),
                    "2",
                    "15",
                    it.subjectId,
                    jumpTitle = it.title,
                    columnId = it.subjectId,
                    batchCode = it.batchCode,
                )
            }
        }
        // Waits 50 ms so both views have been measured; for example a 600 px header under a 150 px
        // bar gives a topHeight of 450.
        binding.customTopView.postDelayed({
            topHeight = (binding.customTopView.measuredHeight - binding.customTitleBar.measuredHeight).toFloat()
        }, 50)
        // Fade the title bar in as the header scrolls away and swap the floating buttons for the bar ones
        binding.scroll.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            var ratio = scrollY / topHeight
            if (ratio > 1) ratio = 1.0f
            if (ratio < 0) ratio = 0.0f
            binding.topTitle.alpha = ratio
            binding.customTitleBar.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, ratio))
            mRatio = ratio
            if (ratio > 0.5) {
                showTitleBarLightCompat(null)
            } else {
                showTitleBarTransparentCompat(null)
            }
            if (ratio >= 0.9) {
                binding.blankShare.visibility = View.VISIBLE
                binding.blankBack.visibility = View.VISIBLE
                // Child subjects never get a collect button, matching setData hiding
                // flCollectRoot.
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
            // Reapplied on every scroll because the visible collect view may just have changed.
            collectImage()
        }
        // Draws the model from the arguments at once, before any view model result arrives.
        setData()

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            showEmpty()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
        viewModel.result.observe(viewLifecycleOwner) {
            // The fetched model replaces the current one entirely, including its isCollected flag.
            topicModel = it
            setData()
        }

        viewModel.refreshCompleteLiveData.observe(this) {
            // Both are finished so that whichever indicator is running stops.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    private fun goShare() {
        shareContent(
            requireContext(),
            contentId = topicModel?.subjectId,
            contentType = 15,
            shareData = ShareModel(
                topicModel?.shareUrl,
                topicModel?.shareTitle,
                topicModel?.shareImageUrl,
                topicModel?.shareDescription
            )
        )
    }

    private fun collectImage() {
        // Above 0.9 the bar's blankCollect is updated, with a dark unselected icon for the white
        // bar; otherwise the header's collect gets a white unselected icon.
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
        requireContext().withLogin {
            // The current isCollected is passed to commit; a missing id or title is sent as an
            // empty string.
            CollectHelper()
                .withParams(
                    topicModel?.subjectId ?: "",
                    topicModel?.shareTitle ?: "",
                    15
                )
                .commit(
                    requireContext(),
                    this,
                    topicModel?.isCollected ?: false
                ) {
                    // The callback's new collected state is copied into the model so later share,
                    // scroll and setData calls see it.
                    topicModel = topicModel?.copy(isCollected = it)
                    collectImage()
                }
        }
    }

    private fun setData() {
        // Child subjects have no collect control at all.
        binding.flCollectRoot.visibility = if (topicModel?.isChildSubject == true) View.GONE else View.VISIBLE
        collectImage()
        binding.topTitle.text = topicModel?.title
        binding.tvTitle.text = topicModel?.title

        binding.topTitle.setTypeface(binding.topTitle.typeface, Typeface.BOLD)
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)

        binding.ivTop.loadImage(topicModel?.image, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_subject_bg)
        mAdapter.setList(topicModel?.childSubjectList)
        // Called after setList so the state layout matches the list just shown.
        showEmpty()
    }

    private fun showEmpty() {
        val list = topicModel?.childSubjectList
        // A non-empty list hides stateLayoutList; a null or empty list shows its empty state.
        // Because this checks the current model, an empty signal from the view model still hides
        // the layout when the list has items.
        if (!list.isNullOrEmpty()) {
            binding.stateLayoutList.visibility = View.GONE
            binding.stateLayoutList.showContent()
        } else {
            binding.stateLayoutList.visibility = View.VISIBLE
            binding.stateLayoutList.showEmpty()
        }
    }
}
