/*
 * Shows one user's personal records as a paged list, with pull-to-refresh, a trailing load-more
 * footer and a state layout for loading, error and empty views. init passes userId and fromType to
 * the view model and wraps the adapter in a QuickAdapterHelper. It then launches four coroutines,
 * each collecting one view model flow and turning it into refresh, footer, state-layout or list
 * updates. A tap on an item opens one of two detail screens, chosen by fromType.
 */
package com.welmenia.media.news.ui.fragment

import android.util.Log
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.network.state.LoadMoreUiState
import com.welmenia.media.network.state.RefreshUiState
import com.welmenia.media.network.state.StateUiState
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentPersonalListBinding
import com.welmenia.media.news.model.PersonalRecord
import com.welmenia.media.news.ui.adapter.PersonalListAdapter
import com.welmenia.media.news.viewmodels.PersonalViewModel
import com.welmenia.media.provider.platform.startPlatformApplyDetail
import com.welmenia.media.provider.platform.startSocialDetail
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PersonalListFragment : BaseLazyFragment(R.layout.news_fragment_personal_list) {
    private val binding by viewBinding(NewsFragmentPersonalListBinding::bind)
    private val viewModel by viewModels<PersonalViewModel>()
    /**
     * The RecyclerView is given the helper's adapter, not this one, so list changes go here while
     * the footer is managed by the helper.
     */
    internal val mAdapter by lazy { PersonalListAdapter() }
    /**
     * Assigned in init before the load-more collector that writes trailingLoadState is launched.
     */
    private lateinit var helper: QuickAdapterHelper

    /**
     * Set by the caller. Compared with the saved user id to tell the detail screen whether the
     * records belong to the current user.
     */
    @JvmField
    var userId: String? = null

    /**
     * A null value is treated as 1. A value of 1 opens the platform apply detail, and any other
     * value opens the social detail.
     */
    @JvmField
    var fromType: Int? = null

    override fun lazyInit() {
        // Registers refresh as the state layout's retry action, then shows its loading view.
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
    }

    override fun init() {
        viewModel.userId = userId
        // The view model needs a non-null type, so a missing fromType becomes 1.
        viewModel.type = fromType ?: 1
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.divider {
            setDrawable(R.drawable.divider_line_bg)
            setMargin(16, 16, true)
        }
        helper =
            QuickAdapterHelper.Builder(mAdapter).setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    viewModel.loadmore()
                }

                override fun onFailRetry() {
                    // A failed page retries through refresh, not loadmore.
                    viewModel.refresh()
                }

                override fun isAllowLoading(): Boolean {
                    // Holds back footer loading while pull-to-refresh runs, so a page load and a
                    // refresh never overlap.
                    return !binding.refreshLayout.isRefreshing
                }
            }).build()
        // Makes the footer ask for the next page when the list is within one item of its end.
        helper.trailingLoadStateAdapter?.preloadSize = 1
        // helper.adapter joins the list and the footer, and setting mAdapter directly would drop
        // the footer.
        binding.recycleView.adapter = helper.adapter
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }

        lifecycleScope.launch {
            // Only Complete ends the pull-to-refresh animation, and all other refresh states are
            // ignored.
            viewModel.refreshStateFlow.collectLatest {
                Log.d("UiStateFlow", "RefreshUiState $it")
                when (it) {
                    is RefreshUiState.Complete -> {
                        binding.refreshLayout.finishRefresh()
                    }
                    else -> {}
                }
            }
        }
        lifecycleScope.launch {
            viewModel.loadMoreStateFlow.collectLatest {
                Log.d("UiStateFlow", "LoadMoreUiState $it")
                // Error shows the footer's retry view. NotLoading(true) marks the last page,
                // NotLoading(false) allows further loads, and every other state hides the footer.
                when (it) {
                    is LoadMoreUiState.Error -> helper.trailingLoadState = LoadState.Error(it.cause)
                    is LoadMoreUiState.NotLoading -> helper.trailingLoadState = LoadState.NotLoading(it.endOfPaginationReached)
                    else -> helper.trailingLoadState = LoadState.None
                }
            }
        }
        lifecycleScope.launch {
            viewModel.stateLayoutStateFlow.collectLatest {
                Log.d("UiStateFlow", "StateUiState $it")
                // States other than these three leave the layout unchanged.
                when (it) {
                    is StateUiState.Success -> binding.stateLayout.showContent()
                    is StateUiState.Error -> binding.stateLayout.showError()
                    is StateUiState.Empty -> binding.stateLayout.showEmpty()
                    else -> {}
                }
            }
        }
        lifecycleScope.launch {
            viewModel.uiState.collectLatest {
                // Success replaces the whole list, as after a refresh, while Additional appends a
                // loaded page to the end.
                when (it) {
                    is UiState.Success<List<PersonalRecord>> -> {
                        mAdapter.submitList(it.model)
                    }

                    is UiState.Additional<List<PersonalRecord>> -> {
                        mAdapter.addAll(it.model)
                    }

                    else -> {}
                }
            }
        }
        // getItem can return null, and in that case the tap is ignored.
        mAdapter.setOnItemClickListener { _, _, i ->
            val item = mAdapter.getItem(i) ?: return@setOnItemClickListener
            // A null fromType is treated as 1 here, the same value the view model was given, so
            // the list and the detail screen agree.
            if ((fromType ?: 1) == 1) {
                startPlatformApplyDetail {
                    withString("jumpId", item.id)
                    withString("jumpTitle", item.title)
                    withInt("contentType",4)
                    withBoolean("isMine", userId == UserSaved.getUserId())
                }
            } else {
                startSocialDetail {
                    withString("jumpId", item.id)
                    withString("jumpTitle", item.title)
                    withInt("contentType", 31)
                    withBoolean("isMine", userId == UserSaved.getUserId())
                }
            }
        }
    }
}
