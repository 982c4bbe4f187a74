/*
 * Shows a paged list of content for one id, using either a two-column anchor grid or a
 * single-column media list depending on a boolean argument. lazyInit reads the arguments, attaches
 * the first load to the state layout, builds the RecyclerView and click handling, then subscribes
 * to like events. getGroupList collects a flow from the view model, and the view model's
 * currentPage decides whether a result replaces or extends the list. Load-more requests from the
 * refresh layout call getGroupList again with the same id.
 */
package com.welmenia.media.news.ui.fragment

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentMediaPersonalListBinding
import com.welmenia.media.news.ui.adapter.MediaAnchorAdapter
import com.welmenia.media.news.ui.adapter.MediaListAdapter
import com.welmenia.media.news.viewmodels.MediaPersonalListViewModel
import com.welmenia.media.provider.video.startVideoSingleTikTok
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.autoPlay
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.model.EventLikeModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MediaPersonalListFragment : BaseLazyFragment(R.layout.news_fragment_media_personal_list) {

    companion object {
        const val KEY_ANCHOR_HOME_PAGE = "anchorHomepage"
        const val KEY_ID = "id"

        /**
         * Stores the id and flag under the same keys lazyInit reads back, written as literals
         * equal to KEY_ID and KEY_ANCHOR_HOME_PAGE.
         */
        fun create(id: String, isUseAnchorHomepage: Boolean): MediaPersonalListFragment {
            return MediaPersonalListFragment().apply {
                arguments = bundleOf("id" to id, "anchorHomepage" to isUseAnchorHomepage)
            }
        }
    }

    private val binding by viewBinding<NewsFragmentMediaPersonalListBinding>()
    private val mAdapter: MediaListAdapter by lazy {
        MediaListAdapter(requireActivity(), lifecycle, needItemTop = true, showBottomTime = true)
    }

    private val anchorAdapter: MediaAnchorAdapter by lazy {
        MediaAnchorAdapter()
    }

    private val viewModel: MediaPersonalListViewModel by viewModels()

    private var id: String? = null

    /**
     * Stays null until lazyInit runs, and also stays null if the fragment has no arguments. Checks
     * use == true or == false, so null takes the media-list branches but skips the like update.
     */
    var isUseAnchorHomepage: Boolean? = null

    override fun lazyInit() {
        id = arguments?.getString("id")
        isUseAnchorHomepage = arguments?.getBoolean("anchorHomepage")
        binding.stateLayout.firstAndRetry {
            // With an id the first page is requested; without one, the error state is shown
            // through runOnUIThread, which is passed 500.
            id?.let {
                getGroupList(it)
            } ?: runOnUIThread(500){
                binding.stateLayout.showError()
            }
        }
        initRecycleView()
        if (isUseAnchorHomepage == true) {
            anchorAdapter.setOnItemClickListener { _, _, position ->
                val itemOrNull = anchorAdapter.getItemOrNull(position)
                // Content type "2" opens the single-video screen with jumpId and jumpTitle extras.
                // Every other type goes to startDetails, whose first argument is always "2" here.
                if (itemOrNull?.jumpContentType == "2") {
                    startVideoSingleTikTok {
                        withString("jumpId", itemOrNull?.id)
                        withString("jumpTitle", itemOrNull?.title)
                    }
                } else {
                    startDetails(requireContext(), "2", itemOrNull?.jumpContentType, itemOrNull?.id, jumpTitle = itemOrNull?.title)
                }
            }
        } else {
            mAdapter.setOnItemClickListener { _, _, position ->
                val itemOrNull = mAdapter.getItemOrNull(position)
                startDetails(requireContext(), "2", itemOrNull?.jumpContentType, itemOrNull?.id, jumpTitle = itemOrNull?.title)
            }
        }
        notifyInteractChanged()
    }

    private fun getGroupList(id: String) {
        lifecycleScope.launch {
            viewModel.getGroupList(id)
                .catch {
                    // A page above 1 means a load-more failed, so the footer is closed as failed,
                    // the message is toasted and the loaded items stay. A failure on the first
                    // page replaces everything with the error state.
                    if (viewModel.currentPage > 1) {
                        binding.refreshLayout.finishLoadMore(false)
                        toast(it.message)
                    } else {
                        binding.stateLayout.showError()
                    }
                }
                .collect {
                    // For example, with pages = 3 and currentPage 3, the footer shows no more
                    // data; with currentPage 1 it just finishes loading. Page 1 replaces the list
                    // and picks the content or empty state, and later pages append, with a null
                    // recordList appended as an empty list.
                    viewModel.currentPage.let { page ->
                        if (page >= it.pages) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore()
                        if (page > 1) {
                            if (isUseAnchorHomepage == true) {
                                anchorAdapter.addData(it.recordList ?: emptyList())
                            } else {
                                mAdapter.addData(it.recordList ?: emptyList())
                            }
                        } else {
                            if (isUseAnchorHomepage == true) {
                                anchorAdapter.setList(it.recordList)
                            } else {
                                mAdapter.setList(it.recordList)
                            }
                            if (it.recordList?.isNotEmpty() == true) binding.stateLayout.showContent() else binding.stateLayout.showEmpty()
                        }
                    }
                    // Incremented only after a page arrives. A failed request leaves currentPage
                    // unchanged for the next call.
                    viewModel.currentPage++
                }
        }
    }

    private var mLinearLayoutManager: LinearLayoutManager? = null

    private fun initRecycleView() {
        binding.refreshLayout.setOnLoadMoreListener {
            getGroupList(id.orEmpty())
        }
        val viewPool = RecyclerView.RecycledViewPool()
        // Caps recycled views of view type 0 at 20 in a pool owned by this RecyclerView.
        viewPool.setMaxRecycledViews(0, 20)
        binding.recycleView.setRecycledViewPool(viewPool)
        if (isUseAnchorHomepage == true) {
            binding.recycleView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // Assumes the RecyclerView's parent gives it margin layout params. Reassigning them
            // applies the 4dp side margins to the grid.
            val layoutParams = binding.recycleView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = 4F.dp2px().toInt()
            layoutParams.rightMargin = 4F.dp2px().toInt()
            binding.recycleView.layoutParams = layoutParams
            binding.recycleView.adapter = anchorAdapter
        } else {
            mLinearLayoutManager = LinearLayoutManager(requireContext())
            binding.recycleView.layoutManager = mLinearLayoutManager
            binding.recycleView.adapter = mAdapter
            // Auto-play is attached only to the linear media list, not the anchor grid.
            binding.recycleView.autoPlay()
        }
    }

    /**
     * 点赞回调
     */
    private fun notifyInteractChanged() {
        // Observation is bound to this fragment's lifecycle, and only media-list items are
        // updated. The first item whose id matches contentId has isLike and likeCount changed in
        // place. It is then rebound with the "payload_interact" payload, so the adapter can
        // refresh part of the row instead of all of it.
        LiveEventBus.get("like_done", EventLikeModel::class.java).observe(this) {
            if (isUseAnchorHomepage == false) {
                val itemOrNull = mAdapter.data.firstOrNull { model ->
                    model.id == it.contentId
                }
                // Computed before the null check, but used only when a matching item was found.
                val index = mAdapter.getItemPosition(itemOrNull)
                if (itemOrNull != null) {
                    itemOrNull.isLike = it.isLike
                    itemOrNull.likeCount = it.likeCount
                    mAdapter.notifyItemChanged(index, "payload_interact")
                }
            }
        }
    }
}
