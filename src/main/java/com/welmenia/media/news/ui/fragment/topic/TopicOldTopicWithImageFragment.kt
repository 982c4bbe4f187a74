/*
 * Shows a topic page with a header image: it reads a TopicPageModel from its arguments and fills
 * the header, a horizontal child-topic list and a vertical content list, while TopicViewModel
 * handles refresh and paging. Scrolling fades in a white title bar and, once the header is almost
 * scrolled away, swaps the back, share and collect buttons over the image for a second set on the
 * bar. Results from the view model either replace the whole model and redraw it (page 1) or append
 * records. topicModel is shared state: setData, collectImage, goCollect and share all read it, and
 * goCollect replaces it with a copy.
 */
package com.welmenia.media.news.ui.fragment.topic

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicOldWithImageBinding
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

// 带话题头图的
class TopicOldTopicWithImageFragment : BaseFragment(R.layout.news_fragment_topic_old_with_image) {

    companion object {
        /**
         * The model goes under the key "model", which init reads back with getParcelable.
         */
        fun create(model: TopicPageModel): TopicOldTopicWithImageFragment {
            val fragment = TopicOldTopicWithImageFragment()
            fragment.arguments = bundleOf("model" to model)
            return fragment
        }
    }

    private val binding: NewsFragmentTopicOldWithImageBinding by viewBinding()
    private val viewModel: TopicViewModel by viewModels()
    private val childAdapter by lazy { TopicChildScrollAdapter() }
    /**
     * Lazy, so subjectId is read on first use; init first touches the adapter after topicModel has
     * been read from the arguments.
     */
    private val mAdapter: TopicListAdapter by lazy {
        TopicListAdapter(topicModel?.subjectId)
    }

    var topicModel: TopicPageModel? = null
    /**
     * Last clamped scroll ratio, 0 to 1; collectImage reads it to choose which collect button to
     * update.
     */
    private var mRatio = 0.toFloat()
    /**
     * Scroll distance over which the bar fades in. It stays 0 until the delayed measurement in
     * init runs, so any positive scroll before then divides to infinity and clamps to 1.
     */
    private var topHeight = 0f

    override fun init() {
        // Stays on loading until setData picks empty or content.
        binding.stateLayout.showLoading()
        topicModel = arguments?.getParcelable("model")
        // The view model gets the topic id before pageAdd is called.
        viewModel.subjectId = topicModel?.subjectId
        viewModel.pageAdd()
        showTitleBarTransparentCompat(binding.customTitleBar)
        binding.back.onClick { requireActivity().finish() }
        binding.blankBack.onClick { requireActivity().finish() }
        binding.share.throttleClick { share() }
        binding.blankShare.throttleClick { share() }
        binding.flCollectRoot.onClick { goCollect() }
        binding.blankCollect.onClick { goCollect() }

        // Example: topHeight 300 and scrollY 150 give 0.5, so the title and the white bar are half
        // opaque and the status bar stays transparent because 0.5 is not above 0.5; scrollY 270
        // gives 0.9 and switches the buttons.
        binding.scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            var ratio = scrollY / topHeight
            if (ratio > 1) {
                ratio = 1f
            }
            if (ratio < 0) {
                ratio = 0f
            }
            binding.topTitle.alpha = ratio
            // setAlphaComponent takes the 0 to 1 ratio, so the bar goes from fully clear to solid
            // white.
            binding.customTitleBar.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, ratio))
            mRatio = ratio
            if (ratio > 0.5) {
                showTitleBarLightCompat(null)
            } else {
                showTitleBarTransparentCompat(null)
            }

            // From 0.9 upward the blank* buttons on the white bar replace the fl* ones over the
            // image. INVISIBLE keeps the space of the hidden set.
            if (ratio >= 0.9) {
                binding.blankShare.visibility = View.VISIBLE
                binding.blankBack.visibility = View.VISIBLE
                binding.blankCollect.visibility = View.VISIBLE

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
            // Called on every scroll so the collect icon on the button set now in use matches
            // isCollected.
            collectImage()
        })

        binding.rec.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = childAdapter
            divider {
                setDivider(7, true)
                setEndVisible(true)
            }
        }
        // Child topics open details with jump type "2" and content type "15", and their subjectId
        // serves as both jump id and column id.
        childAdapter.setOnItemClickListener { _, _, position ->
            val item = childAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            requireContext().startDetails(
                jumpType = "2",
                jumpContentType = "15",
                jumpId = item.subjectId,
                title = item.title,
                columnId = item.subjectId,
                batchCode = item.batchCode
            )
        }

        binding.customBottomView.apply {
            // Keeps up to 20 spare views of view type 0 for the content list.
            setRecycledViewPool(RecyclerView.RecycledViewPool().apply {
                setMaxRecycledViews(0, 20)
            })
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        // Content items open with their own content type and id, and the topic's subjectId as the
        // column.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            requireContext().startDetails(
                jumpType = "2",
                jumpContentType = item.contentType,
                jumpId = item.contentId,
                title = item.contentTitle,
                columnId = topicModel?.subjectId,
            )
        }

        // Draws the model from the arguments right away, before any view model result arrives.
        setData()

        refreshOrLoadMore()

        // 头部布局测量完成后计算标题栏渐变的高度
        binding.customTopView.postDelayed({
            // Header height minus title bar height, e.g. 600 - 100 = 500 px of scrolling to reach
            // full opacity.
            topHeight = (binding.customTopView.measuredHeight - binding.customTitleBar.measuredHeight).toFloat()
        }, 50)
    }

    private fun setData() {
        binding.apply {
            // Child topics cannot be collected, so the collect button is hidden for them.
            flCollectRoot.visibility = if (topicModel?.isChildSubject == true) View.GONE else View.VISIBLE
            collectImage()
            topTitle.text = topicModel?.title
            tvTitle.text = topicModel?.title
            topTitle.setTypeface(topTitle.typeface, Typeface.BOLD)
            tvTitle.setTypeface(tvTitle.typeface, Typeface.BOLD)
            ivTop.loadImage(topicModel?.image, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_subject_bg)
            childAdapter.setList(topicModel?.childSubjectList)
            mAdapter.setList(topicModel?.contentPageList?.records)
            // The empty state shows only when both lists are null or empty; either list having
            // items shows content.
            if (topicModel?.childSubjectList.isNullOrEmpty() && topicModel?.contentPageList?.records.isNullOrEmpty()) {
                binding.stateLayout.showEmpty()
            } else {
                binding.stateLayout.showContent()
            }
        }
    }

    private fun refreshOrLoadMore() {
        // 上拉加载更多
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }

        // 监听加载完成
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        // 关闭加载更多
        viewModel.loadMoreWithNoMoreDataLiveData.observe(viewLifecycleOwner) {
            // Only a true value stops further load-more; false leaves it enabled.
            if (it) binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }

        // Observed with the fragment itself as owner, unlike the two observers above, which use
        // viewLifecycleOwner.
        viewModel.result.observe(this@TopicOldTopicWithImageFragment) {
            // Page 1 (a refresh or the first load) replaces the model and resets both lists
            // through setData. Any other page, including a null current, only appends its records.
            if (it.contentPageList?.current == 1) {
                topicModel = it
                setData()
                if (topicModel?.childSubjectList.isNullOrEmpty() && topicModel?.contentPageList?.records.isNullOrEmpty()) {
                    binding.stateLayout.showEmpty()
                } else {
                    binding.stateLayout.showContent()
                }
            } else {
                mAdapter.addData(it.contentPageList?.records.orEmpty())
            }
        }
    }

    private fun collectImage() {
        // Updates only the button set that is visible at this ratio: blankCollect on the white bar
        // (orange or dark) above 0.9, otherwise collect over the image (orange or white).
        if (mRatio.toDouble() > 0.9) {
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
        // Collecting runs only after withLogin. The call passes type 15, the same type used by
        // share, along with the current flag. The callback stores the result in a copied model and
        // redraws the icon.
        withLogin(requireContext()) {
            CollectHelper().withParams(topicModel?.subjectId.orEmpty(), topicModel?.shareTitle.orEmpty(), 15)
                .commit(requireContext(), this@TopicOldTopicWithImageFragment, topicModel?.isCollected ?: false) { collected ->
                    topicModel = topicModel?.copy(isCollected = collected)
                    collectImage()
                }
        }
    }

    private fun share() {
        // Shares under the topic's subjectId with content type 15, using the share fields from the
        // current model.
        requireContext().shareContent(
            contentId = topicModel?.subjectId, 15, ShareModel(
                shareUrl = topicModel?.shareUrl,
                shareTitle = topicModel?.shareTitle,
                shareImageUrl = topicModel?.shareImageUrl,
                shareDescription = topicModel?.shareDescription
            )
        )
    }
}
