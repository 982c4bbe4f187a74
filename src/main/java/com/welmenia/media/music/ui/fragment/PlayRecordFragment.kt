/*
 * Shows a paged list of play records, with all setup done in lazyInit rather than at view
 * creation. Four view-model flows drive the screen: refresh completion stops the pull-to-refresh
 * spinner, load-more state sets the trailing footer, page state switches the state layout between
 * content, error and empty, and the data flow either replaces or extends the list.
 * Pull-to-refresh, the state layout's retry and the footer's failure retry all call refresh, while
 * reaching the list end calls loadmore. Tapping an item that has a non-empty jumpId sends a play
 * request for it.
 */
package com.welmenia.media.music.ui.fragment

import android.util.Log
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.music.R
import com.welmenia.media.music.databinding.MusicPlayRecordFragmentBinding
import com.welmenia.media.music.model.KeyPlaylistModel
import com.welmenia.media.music.sendGotoPlay
import com.welmenia.media.music.ui.adapter.PlayRecordAdapter
import com.welmenia.media.music.viewmodels.PlayRecordViewModel
import com.welmenia.media.network.state.LoadMoreUiState
import com.welmenia.media.network.state.RefreshUiState
import com.welmenia.media.network.state.StateUiState
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.widget.decoration.DividerOrientation
import com.welmenia.media.widget.setCustomTrailingLoadStateAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PlayRecordFragment : BaseLazyFragment(R.layout.music_play_record_fragment) {
    private val binding by viewBinding<MusicPlayRecordFragmentBinding>()
    private val viewModel by viewModels<PlayRecordViewModel>()
    private lateinit var helper: QuickAdapterHelper
    val mAdapter = PlayRecordAdapter()

    override fun lazyInit() {
        // The state layout starts in its loading view and stays there until stateLayoutStateFlow
        // emits Success, Error or Empty; its retry callback reruns refresh.
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()
        binding.recyclerView.divider {
            orientation = DividerOrientation.VERTICAL
            setDrawable(R.drawable.divider_line_bg)
            setMargin(16, 16)
        }
        // isAllowLoading receives a Boolean read once at this point, so later changes to the
        // refresh layout's spinner do not update it.
        helper = QuickAdapterHelper.Builder(mAdapter)
            .setCustomTrailingLoadStateAdapter(
                onLoad = {
                    viewModel.loadmore()
                },
                onFailRetry = {
                    viewModel.refresh()
                },
                isAllowLoading = !binding.refreshLayout.isRefreshing
            ).build().apply {
                // A preload size of one requests the next page when the list is one item from its
                // end, not only when the footer becomes visible.
                trailingLoadStateAdapter?.preloadSize = 1
            }
        binding.recyclerView.adapter = helper.adapter
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        val refreshLayout = binding.refreshLayout
        lifecycleScope.launch {
            viewModel.refreshStateFlow.collectLatest {
                Log.d("UiStateFlow","RefreshUiState $it")
                // Only Complete stops the spinner; any other refresh state leaves it running.
                if(it is RefreshUiState.Complete){
                    refreshLayout.finishRefresh()
                }
            }
        }
        val loadStateHelper = helper
        lifecycleScope.launch {
            viewModel.loadMoreStateFlow.collectLatest {
                Log.d("UiStateFlow","LoadMoreUiState $it")
                // When NotLoading carries endOfPaginationReached as true, the footer shows that no
                // more pages exist. Any state other than Error or NotLoading clears the footer
                // with None.
                when (it) {
                    is LoadMoreUiState.Error -> loadStateHelper.trailingLoadState =
                        LoadState.Error(it.cause)

                    is LoadMoreUiState.NotLoading -> loadStateHelper.trailingLoadState =
                        LoadState.NotLoading(it.endOfPaginationReached)

                    else -> loadStateHelper.trailingLoadState =
                        LoadState.None

                }
            }
        }
        val stateLayout = binding.stateLayout
        lifecycleScope.launch {
            viewModel.stateLayoutStateFlow.collectLatest {
                Log.d("UiStateFlow","StateUiState $it")
                // States other than these three leave the layout showing whatever it last showed.
                if(it is StateUiState.Success){
                    stateLayout.showContent()
                }else if(it is StateUiState.Error){
                    stateLayout.showError()
                }else if(it is StateUiState.Empty){
                    stateLayout.showEmpty()
                }
            }
        }
        lifecycleScope.launch {
            viewModel.uiState.collectLatest {
                // Success replaces the whole list, as on a first load or refresh, while Additional
                // appends the next page after the existing items.
                if (it is UiState.Success) {
                    mAdapter.submitList(it.model)
                } else if (it is UiState.Additional) {
                    mAdapter.addAll(it.model)
                }
            }
        }
        mAdapter.setOnDebouncedItemClick { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // The safe call makes a missing item count as empty, so no request is sent for it or
            // for a blank jumpId.
            if(!item?.jumpId.isNullOrEmpty()){
                val model = KeyPlaylistModel()
                model.songId = item?.jumpId
                model.sendGotoPlay()
            }
        }

    }


}
