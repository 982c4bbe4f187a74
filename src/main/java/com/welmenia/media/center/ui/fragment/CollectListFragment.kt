/*
 * Shows a paged list of collected items of one integer type inside CollectActivity, with
 * pull-to-refresh, load-more and a clear-all action on the activity's title bar. The companion
 * invoke stores the type in the arguments. init passes that type to CollectListViewModel, picks a
 * grid or linear layout, and observes the view model's LiveData to drive the state layout, the
 * refresh layout and the adapter. Each page of data either replaces or extends the adapter's list,
 * and updateButton then enables the title bar's right button only while the list has items.
 * Confirming the delete dialog collects deleteCollection as a flow and clears the list if it
 * succeeds.
 */
package com.welmenia.media.center.ui.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterFragmentListBinding
import com.welmenia.media.center.ui.activity.CollectActivity
import com.welmenia.media.center.ui.adapter.CollectAndRecordAdapter
import com.welmenia.media.center.viewmodels.CollectListViewModel
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.widget.decoration.DividerOrientation
import com.welmenia.media.widget.toolbar.TitleBar
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CollectListFragment : BaseFragment(R.layout.center_fragment_list) {
    private val binding: CenterFragmentListBinding by viewBinding()
    private val viewModel: CollectListViewModel by viewModels()

    /**
     * Falls back to 1 when the fragment has no arguments, for example when it was created without
     * invoke.
     */
    private val type: Int by lazy { arguments?.getInt(TYPE) ?: 1 }

    /**
     * Lazy so that it is built only after type can be read from the arguments.
     */
    private val mAdapter: CollectAndRecordAdapter by lazy { CollectAndRecordAdapter(type, true) }

    override fun init() {
        // Set before any refresh is requested below, so the view model loads the right type.
        viewModel.type = type

        binding.recycleView.adapter = mAdapter

        // These types are shown as a two-column staggered grid
        if (type == 2 ||
            type == 32 ||
            type == 33 ||
            type == 34
        ) {
            binding.recycleView.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding.recycleView.divider {
                setIncludeVisible(true)
                setOrientation(DividerOrientation.GRID)
                setDivider(
                    5,
                    true
                )

            }
        } else {
            binding.recycleView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            if (type == 15) {
                binding.recycleView.background =
                    R.color.white.toColorDrawable()
            }
        }
        // The state layout's retry and the pull-to-refresh gesture both call the same refresh;
        // loading stays visible until a data, empty or error signal arrives.
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }


        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }

        // Only true stops further load-more; false is ignored.
        viewModel.loadMoreWithNoMoreDataLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        // Both finish calls run on every completion, because this code does not track whether a
        // refresh or a load-more was in flight.
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        }
        viewModel.recordLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            // Page 1 replaces the list and later pages append; for example, after a refresh page 1
            // resets the list and page 2 adds to it. Null entries are dropped, and a null dataList
            // appends nothing on later pages.
            if (it.current == 1) {
                mAdapter.setList(it.dataList?.filterNotNull()?.toMutableList())
            } else {
                mAdapter.addData(it.dataList?.filterNotNull()?.toMutableList() ?: listOf())
            }
            updateButton()
        }

    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the shared title bar with this fragment's list each time the fragment returns
        // to the foreground.
        updateButton()
    }

    private fun updateButton() {
        // Requires the host to be CollectActivity; any other host makes this cast throw.
        val activity = requireActivity() as CollectActivity
        activity.titleBar.setDeleteButtonEnable()
        if (mAdapter.itemCount > 0) {
            activity.titleBar.setOnRightListener(mDeleteClickListener)
        } else {
            activity.titleBar.setOnRightListener(null)
        }
    }

    /**
     * Uses the same itemCount check as updateButton, so the colour, the enabled state and the
     * listener always agree.
     */
    private fun TitleBar.setDeleteButtonEnable() {
        if (mAdapter.itemCount > 0) {
            setRightColor(R.color.app_main_text_color_90.toColorInt())
            setRightViewEnabled(true)
        } else {
            setRightColor(R.color.app_main_text_color_40.toColorInt())
            setRightViewEnabled(false)
        }
    }


    private val mDeleteClickListener = View.OnClickListener {
        DialogManager.showMessageDialog(
            requireContext(),
            R.string.center_clear_collect.toText(),
            onConfirm = {
                lifecycleScope.launch {
                    // onStart shows the wait dialog before the flow runs, onCompletion dismisses
                    // it after success or failure, and catch turns an exception into a toast with
                    // its message.
                    viewModel.deleteCollection(type)
                        .catch { toast(it.message) }
                        .onStart { DialogManager.wait(requireContext()) }
                        .onCompletion { DialogManager.waitDismiss() }
                        .collect { success ->
                            toast(
                                R.string.center_delete_collect.toText() +
                                        (if (success) R.string.center_success else R.string.center_failed).toText()
                            )
                            // On success the list is cleared locally instead of being reloaded,
                            // and updateButton then disables the now-empty button.
                            if (success) {
                                mAdapter.setList(emptyList())
                                binding.stateLayout.showEmpty()
                                updateButton()
                            }
                        }
                }
            })
    }

    companion object {
        private const val TYPE = "type"

        /**
         * Lets callers write CollectListFragment(type); the type is kept in the arguments, so it
         * is restored when the fragment is recreated.
         */
        operator fun invoke(type: Int): CollectListFragment = CollectListFragment().apply {
            arguments = bundleOf(
                TYPE to type
            )
        }
    }

}
