/*
 * Shows a paged list from ListViewModel in a RecyclerView with pull-to-refresh and load-more, and
 * keeps each item's like state in step with "like_done" events from the event bus. lazyInit
 * registers the state layout's refresh action, shows the loading state and subscribes to those
 * events. init wires the refresh and load-more gestures to the view model and observes its
 * LiveData, so results, empty and error states flow back into the adapter and state layout. The
 * public flags are read when the adapter is first created and when init runs, so they must be set
 * before either happens.
 */
package com.welmenia.media.platform.ui.fragment

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseListControllerFragment
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.scrollToPositionCompat
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.platform.R
import com.welmenia.media.platform.ui.adapter.SocialAdapter
import com.welmenia.media.platform.viewmodels.ListViewModel
import com.welmenia.media.style.extensions.autoPlay
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.statistics.kjsc.annotations.ColumnWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.platform.databinding.PlatformSocialFragmentBinding

@ColumnWhitelist
@PageTypeWhitelist
class SocialFragment : BaseListControllerFragment(R.layout.platform_social_fragment) {

    private val binding by viewBinding<PlatformSocialFragmentBinding>()

    private val viewModel by viewModels<ListViewModel>()

    /**
     * Lazy, so the four flags are captured once, on first access; changing them afterwards does
     * not reach the adapter.
     */
    private val mAdapter: SocialAdapter by lazy {
        SocialAdapter(
            this,
            showLocation,
            showInteraction,
            isClickLabel,
            isMySocial
        )
    }

    @JvmField
    var mLabelId: String? = null
    @JvmField
    var showLocation = true
    @JvmField
    var showInteraction = true
    @JvmField
    var isClickLabel = false
    @JvmField
    var isMySocial = false

    override fun lazyInit() {
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        // Keep the like state of listed items in sync with likes made elsewhere
        LiveEventBus.get("like_done", EventLikeModel::class.java).observe(viewLifecycleOwner) { eventBean ->
            mAdapter.data.forEachIndexed { index, it ->
                if (it.id == eventBean.contentId) {
                    it.isLike = eventBean.isLike
                    it.likeCount = eventBean.likeCount
                    // The payload lets the adapter do a partial rebind of the row instead of a
                    // full one.
                    mAdapter.notifyItemChanged(index, "payload_interact")
                }
            }
        }
    }

    override fun init() {
        binding.refreshLayout.apply {
            // Load-more starts off and is switched on or off only by loadMoreCompleteLiveData
            // below.
            setEnableLoadMore(false)
            setOnRefreshListener { viewModel.refresh() }
            setOnLoadMoreListener { viewModel.loadMore() }
        }

        binding.recycleView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
            autoPlay(autoPlayFirstItem = true)
        }

        if (MMKVTenantOwner.uiStyle == 2) {
            binding.recycleView.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = 8f.dp2px().toInt() }
            binding.refreshLayout.background = R.color.windowBackgroundColor.toColorDrawable()
        } else {
            binding.recycleView.background = R.color.white.toColorDrawable()
        }

        // The filters are copied into the view model here, so later changes to these fields are
        // not seen by it.
        viewModel.labelId = mLabelId
        viewModel.isMyself = isMySocial
        viewModel.platformType = 3
        viewModel.emptyLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showEmpty() }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showError() }
        // One signal ends either gesture, so both indicators are finished whichever one was
        // running.
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.result.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            // Page 1 replaces the whole list and later pages append, so current 1 resets it and
            // current 2 adds to it; null records on a later page add nothing.
            if (it.current == 1) {
                mAdapter.setList(it.records)
            } else {
                mAdapter.addData(it.records ?: emptyList())
            }
        }
        viewModel.loadMoreCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.setEnableLoadMore(it)
        }
    }

    override fun onReturnTop() {
        binding.recycleView.notifyChanged {
            // A list that can still scroll up is jumped to the first item; a list already at the
            // top is refreshed instead.
            if (binding.recycleView.canScrollVertically(-1)) {
                binding.recycleView.scrollToPositionCompat(0)
            } else {
                binding.refreshLayout.autoRefresh()
            }
        }
    }

}
