/*
 * Shows a topic page with its header image above its text and a paged list of records from
 * TopicViewModel. create stores a TopicPageModel in the arguments and init reads it back, then
 * connects pull-to-refresh, load-more and the state layout to the view model. A result for page 1,
 * or with no page info, rebinds the title, header, share and collect controls and replaces the
 * list. Later pages are appended. RefreshLayoutMediator reports a stretch flag that swaps which
 * back, share and collect controls are shown, and collectImage reads that flag together with
 * topicModel.isCollected.
 */
package com.welmenia.media.news.ui.fragment.topic

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicNoTabWithTextUnderImageBinding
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

class TopicNoTabWithTextUnderImageFragment : BaseFragment(R.layout.news_fragment_topic_no_tab_with_text_under_image) {

    private val binding: NewsFragmentTopicNoTabWithTextUnderImageBinding by viewBinding()
    private val viewModel: TopicViewModel by viewModels()
    private lateinit var mAdapter: TopicAdapter

    /**
     * Last value reported by the topicStretching callback. collectImage uses it to pick between
     * the blankCollect and collect views, so it must be set before collectImage runs.
     */
    private var stretch: Boolean = false

    /**
     * Kept as state because goCollect replaces it with a copy that carries the new collect status.
     */
    internal var topicModel: TopicPageModel? = null

    override fun init() {
        // The "model" key must match the one create writes.
        topicModel = arguments?.getParcelable("model")

        showTitleBarLightCompat(binding.toolbar)
        coordinateEvent()
        binding.titleView.setTypeface(binding.titleView.typeface, Typeface.BOLD)
        binding.titleBarView.setTypeface(binding.titleBarView.typeface, Typeface.BOLD)
        binding.flBack.onClick {
            requireActivity().finish()
        }
        binding.ivBack.onClick {
            requireActivity().finish()
        }

        binding.refreshLayout.setPrimaryColorsId(android.R.color.transparent, android.R.color.white)
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }

        // The adapter and the view model both get the subject id from the arguments, so a missing
        // model gives them null.
        mAdapter = TopicAdapter(topicModel?.subjectId)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter

        viewModel.subjectId = topicModel?.subjectId

        // firstAndRetry uses the same refresh as the pull gesture, so the first load and any retry
        // both reach the result observer.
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
        // Both finish calls run on every completion, since the fragment does not track whether a
        // refresh or a load-more was in flight.
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // Only true ends paging. False is ignored, so the no-more-data state is not reset here.
        viewModel.loadMoreWithNoMoreDataLiveData.observe(this) {
            if (it) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        viewModel.result.observe(this) {
            binding.stateLayout.showContent()
            // A missing page object counts as page 1, so such a result replaces the list instead
            // of being appended.
            val current = it.contentPageList?.current ?: 1
            if (current == 1) {
                binding.titleView.text = it.title
                binding.titleBarView.text = it.title
                if (!it.image.isNullOrEmpty()) {
                    binding.ivHeader.loadImage(
                        it.image,
                        R.mipmap.pic_placeholder_16_9,
                        R.mipmap.pic_placeholder_16_9
                    )
                } else {
                    binding.ivHeader.loadImage(R.mipmap.pic_subject_bg)
                }
                // These handlers are set again on every first-page result, including each pull
                // refresh.
                binding.flShare.throttleClick {
                    share()
                }
                binding.ivShare.throttleClick {
                    share()
                }
                //子专题不显示收藏按钮
                binding.flCollectRoot.isVisible = topicModel?.isChildSubject != true
                collectImage()
                binding.flCollectRoot.onClick { goCollect() }
                binding.blankCollect.onClick { goCollect() }
                mAdapter.setList(it.contentPageList?.records?.toMutableList() ?: mutableListOf())
            } else {
                mAdapter.addData(it.contentPageList?.records?.toMutableList() ?: mutableListOf())
            }
        }
        // Items that are not TopicPageModel.Record do nothing on click. For a record, its content
        // type, id and title go to startDetails with the subject id as the column.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            (mAdapter.getItemOrNull(position) as? TopicPageModel.Record)?.let {
                startDetails(
                    requireContext(),
                    "2",
                    jumpContentType = it.contentType,
                    jumpId = it.contentId,
                    jumpTitle = it.contentTitle,
                    columnId = topicModel?.subjectId
                )
            }
        }
    }

    /**
     * When stretched, blankCollect gets the orange or deep black icon; otherwise collect gets the
     * orange or white one. Each call updates only one of the two views, so the other keeps its
     * last icon.
     */
    private fun collectImage() {
        val collected = topicModel?.isCollected ?: false
        if (stretch) {
            binding.blankCollect.setImageResource(if (collected) R.mipmap.icon_interflow_cllection_orange_sel else R.mipmap.icon_interflow_cllection_black_deep)
        } else {
            binding.collect.setImageResource(if (collected) R.mipmap.icon_interflow_cllection_orange_sel else R.mipmap.icon_interflow_cllection_white)
        }
    }

    /**
     * Runs only through withLogin. The current isCollected is passed to commit, which reports the
     * new status back.
     */
    internal fun goCollect() {
        withLogin(requireContext()) {
            CollectHelper()
                .withParams(
                    contentId = topicModel?.subjectId ?: "",
                    sourceName =  topicModel?.shareTitle ?: "",
                    contentType = 15
                )
                .commit(requireContext(), this, topicModel?.isCollected ?: false) {
                    // Storing the copy lets later collectImage and goCollect calls see the new
                    // status; a null topicModel stays null.
                    topicModel = topicModel?.copy(isCollected = it)
                    collectImage()
                }
        }
    }

    private fun coordinateEvent() {
        //修改下ivHeader的高度，背景为占位图  16：9
        binding.ivHeader.let {
            it.layoutParams = it.layoutParams.apply {
                // 16:9 height from the screen width with integer division, so a 1080-pixel-wide
                // screen gives 1080*9/16 = 607.
                height = ScreenUtils.getScreenWidth() * 9 / 16
            }
        }
        binding.collapse.let {
            it.layoutParams = (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Moves the collapsing part 12 dp up into the header; on the 1080 example this is
                // 607 minus the pixel value of 12 dp.
                topMargin = ScreenUtils.getScreenWidth() * 9 / 16 - dp2px(12f).toInt()
            }
        }
        RefreshLayoutMediator(
            binding.refreshLayout,
            binding.scrollView,
            binding.ivHeader,
            binding.toolbar,
            binding.buttonBarLayout
        ).topicStretching(true) {
            // stretch is stored before collectImage runs at the end of the callback, so the icon
            // matches the new state.
            stretch = it
            if (it) {
                showTitleBarTransparentCompat(null, true)
                binding.ivBack.isVisible = true
                binding.ivShare.isVisible = true
                // isInvisible keeps the hidden views' layout space, so swapping between the two
                // sets does not shift the bar.
                binding.flShare.isInvisible = true
                binding.flBack.isInvisible = true
            } else {
                showTitleBarTransparentCompat(null)
                binding.ivBack.isInvisible = true
                binding.ivShare.isInvisible = true
                binding.flShare.isVisible = true
                binding.flBack.isVisible = true
            }
            collectImage()
        }
        // The button bar starts fully transparent and the toolbar has no background, leaving the
        // header visible beneath them before any scroll.
        binding.buttonBarLayout.alpha = 0f
        binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
    }


    /**
     * Uses the same content type 15 as collecting, and every field comes from topicModel, so nulls
     * pass through when there is no model.
     */
    private fun share() {
        shareContent(
            requireActivity(),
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

    companion object {
        /**
         * Puts the model under the "model" key that init reads; any other way of building the
         * fragment leaves topicModel null.
         */
        fun create(model: TopicPageModel): TopicNoTabWithTextUnderImageFragment {
            return  TopicNoTabWithTextUnderImageFragment().apply {
                arguments = bundleOf("model" to model)
            }
        }
    }
}
