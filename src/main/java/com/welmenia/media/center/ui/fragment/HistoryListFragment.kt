/*
 * Shows one list of history records of the kind given by an integer type argument. It loads them
 * through HistoryListViewModel and controls a clear-all button in the host activity's title bar.
 * init passes the type to the view model, picks a list or grid layout, links pull-to-refresh and
 * load-more to the view model, and observes its LiveData to switch the state layout and fill the
 * adapter. Whenever the adapter contents change, and on resume, updateButton enables or greys the
 * right title button depending on whether any items exist.
 */
package com.welmenia.media.center.ui.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterFragmentListBinding
import com.welmenia.media.center.ui.activity.HistoryActivity
import com.welmenia.media.center.ui.adapter.CollectAndRecordAdapter
import com.welmenia.media.center.viewmodels.HistoryListViewModel
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.widget.decoration.DividerOrientation
import com.welmenia.media.widget.toolbar.TitleBar
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class HistoryListFragment : BaseFragment(R.layout.center_fragment_list) {
    private val binding by viewBinding<CenterFragmentListBinding>()
    private val viewModel: HistoryListViewModel by viewModels()

    /**
     * Read once, on first use. Falls back to 1 only when no arguments bundle was set.
     */
    private val type by lazy {
        arguments?.getInt(TYPE) ?: 1
    }

    private val mAdapter by lazy {
        CollectAndRecordAdapter(type)
    }

    /**
     * Attached to the right title button only while the adapter has items. It asks for
     * confirmation, then deletes every record of this type, showing a wait dialog from flow start
     * to completion and toasting any error message.
     */
    private val mDeleteClickListener = View.OnClickListener {
        DialogManager.showMessageDialog(
            context = requireContext(),
            message = toText(R.string.center_clear_histories),
            positiveAction = {
                lifecycleScope.launch {
                    viewModel.deleteViewHistory(type)
                        .catch { e ->
                            toast(e.message)
                        }
                        .onStart {
                            DialogManager.wait(requireContext())
                        }
                        .onCompletion { DialogManager.waitDismiss() }
                        .collectLatest { result ->
                            toast(
                                toText(R.string.center_delete_histories) + toText(
                                    if (result) R.string.center_success else R.string.center_failed
                                )
                            )

                            // On success the list is cleared locally instead of being reloaded.
                            // updateButton then sees an item count of 0 and disables the button.
                            if (result) {
                                mAdapter.setList(emptyList())
                                binding.stateLayout.showEmpty()

                                updateButton()
                            }
                        }
                }
            },
        )
    }

    override fun init() {
        // Set before any refresh or load-more call, so the view model queries records of the
        // matching type.
        viewModel.type = type

        binding.recycleView.adapter = mAdapter
        // These types are shown as a two-column grid, all others as a vertical list
        if (type != 2 &&
            type != 32 &&
            type != 33 &&
            type != 34
        ) {
            binding.recycleView.layoutManager = LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
            )
        } else {
            binding.recycleView.layoutManager =
                StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            binding.recycleView.divider {
                setIncludeVisible(true)
                orientation = DividerOrientation.GRID
                setDivider(5, true)
            }
        }

        // The state layout's retry action also refreshes. The loading view stays until the first
        // empty, error or record event replaces it.
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }

        // Only true ends paging. A false value is ignored, leaving the footer as
        // refreshCompleteLiveData's finishLoadMore left it.
        viewModel.loadMoreWithNoMoreDataLiveData.observe(viewLifecycleOwner) { result ->
            if (result) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        // Both finish calls run on every completion, so whichever indicator was active, refresh or
        // load-more, stops.
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        }

        viewModel.recordLiveData.observe(viewLifecycleOwner) { model ->
            binding.stateLayout.showContent()

            // Page 1 replaces the adapter contents and later pages append. Null entries are
            // dropped. For example, a page with current 3 and 10 items adds them after the
            // existing rows. A null list on page 1 passes null to setList, while on later pages it
            // adds nothing.
            if (model.current == 1) {
                mAdapter.setList(model.dataList?.filterNotNull()?.toMutableList())
            } else {
                mAdapter.addData(model.dataList?.filterNotNull()?.toMutableList() ?: emptyList())
            }

            updateButton()
        }
    }

    /**
     * Re-syncs the activity's title button with this fragment's adapter each time the fragment
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        updateButton()
    }

    /**
     * The host must be HistoryActivity, otherwise the cast throws ClassCastException.
     */
    fun updateButton() {
        val activity = requireActivity()

        val titleBar = (activity as HistoryActivity).titleBar

        setDeleteButtonEnable(titleBar)

        if (mAdapter.itemCount > 0) {
            titleBar.setOnRightListener(mDeleteClickListener)
        } else {
            titleBar.setOnRightListener(null)
        }
    }

    /**
     * Uses the same itemCount test as updateButton, so colour and enabled state always match
     * whether a click listener is attached.
     */
    private fun setDeleteButtonEnable(titleBar: TitleBar) {
        if (mAdapter.itemCount > 0) {
            titleBar.setRightColor(toColorInt(R.color.app_main_text_color_90))
            titleBar.setRightViewEnabled(true)
        } else {
            titleBar.setRightColor(toColorInt(R.color.app_main_text_color_40))
            titleBar.setRightViewEnabled(false)
        }
    }

    companion object {
        private const val TYPE = "type"

        /**
         * Builds the fragment with the type stored in its arguments, which the lazy type property
         * reads back.
         */
        operator fun invoke(type: Int): HistoryListFragment {
            return HistoryListFragment().apply {
                arguments = bundleOf(TYPE to type)
            }
        }
    }
}
