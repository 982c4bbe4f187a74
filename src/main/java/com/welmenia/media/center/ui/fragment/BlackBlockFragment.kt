/*
 * Shows a paged list of blocked users for the relation type passed in the arguments, and lets the
 * user undo an entry. init links the pull gestures to the view model, then observes its LiveData
 * to switch the state layout, stop the refresh indicators and fill the adapter. Page 1 replaces
 * the list and later pages append to it. A row action in the adapter calls black, which asks for
 * confirmation, calls the API that matches the relation type, and removes the row on success.
 */
package com.welmenia.media.center.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.model.BlockDataModel
import com.welmenia.media.center.ui.adapter.BlackAdapter
import com.welmenia.media.center.viewmodels.BlockBlackViewModel
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.extensions.autodisposable.subscribeBy
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.databinding.CommonRecycleviewBinding
import com.welmenia.media.style.ui.dialog.DialogManager
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class BlackBlockFragment : BaseFragment(R.layout.common_recycleview) {

    companion object {

        private const val TYPE = "type"

        /**
         * The type is stored in arguments so that relationType can read it back; relationType
         * calls requireArguments, which throws if the fragment was built without arguments.
         */
        fun create(type: String): BlackBlockFragment {
            return BlackBlockFragment().apply {
                arguments = bundleOf(TYPE to type)
            }
        }
    }

    private val binding by viewBinding<CommonRecycleviewBinding>()

    private val viewModel by viewModels<BlockBlackViewModel>()

    /**
     * Read again on every access rather than cached; it is null when the bundle holds no type
     * string.
     */
    private val relationType: String?
        get() = requireArguments().getString(TYPE)

    private var mAdapter: BlackAdapter? = null

    override fun init() {
        binding.apply {
            // Loading stays visible until one of the observers below switches the layout to
            // content, error or empty.
            stateLayout.onRefresh { viewModel.refresh() }.showLoading()
            refreshLayout.setOnRefreshListener { viewModel.refresh() }
            refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showEmpty() }
        // Both indicators are stopped, whichever gesture started the request.
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        }
        // The emitted flag decides whether more pages can be pulled.
        viewModel.loadMoreCompleteLiveData.observe(this) { binding.refreshLayout.setEnableLoadMore(it) }

        // black is the adapter's callback for a row action and receives the item and its position.
        mAdapter = BlackAdapter(relationType, ::black)

        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.adapter = mAdapter

        viewModel.recordLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            // current is the page number: page 1 replaces all rows, while pages 2 and up append,
            // and null records append an empty list.
            if (it.current == 1) {
                mAdapter?.setList(it.records)
            } else {
                mAdapter?.addData(it.records ?: emptyList())
            }
        }
    }

    /**
     * Nothing is sent until the user confirms; any relation type other than "1" or "2" makes
     * confirming a no-op.
     */
    private fun black(info: BlockDataModel, position: Int) {
        DialogManager.showMessageDialog(requireActivity(), R.string.center_sure_do_this.toText(), onConfirm = {
            // "1": blacklist, "2": shield list
            if (relationType == "1") {
                // The request is bound to the view lifecycle through AutoDispose, so it is
                // disposed when that lifecycle ends instead of outliving the view.
                DefaultApi.cancelUserBlacklist(info.id)
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
                    .subscribeBy(
                        onError = {
                            toast(R.string.txt_operation_failed)
                        },
                        onNext = {
                            if (it.isSuccess) {
                                // Only a successful response removes the row; an error and a
                                // response with isSuccess false both show the same failure toast.
                                mAdapter?.removeAt(position)
                                toast(R.string.txt_cancel_black_success)
                            } else {
                                toast(R.string.txt_operation_failed)
                            }
                        }
                    )
            } else if (relationType == "2") {
                // Same flow as the blacklist branch, but with a different endpoint and success
                // message.
                DefaultApi.cancelUserShieldlist(info.id)
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
                    .subscribeBy(
                            onError = {
                                toast(R.string.txt_operation_failed)
                            },
                            onNext = {
                                if (it.isSuccess) {
                                    mAdapter?.removeAt(position)
                                    toast(R.string.txt_cancel_block_success)
                                } else {
                                    toast(R.string.txt_operation_failed)
                                }
                            }
                    )
            }
        })
    }
}
