/*
 * Shows the groups loaded for an id passed in the fragment's arguments and hands the one the user
 * picks back to the hosting activity. init wires the view model's LiveData to the screen: errors,
 * empty results and loaded lists switch the state layout, and the end of a refresh stops
 * pull-to-refresh. Loaded groups become pinyin entries, are sorted and go to the adapter. A side
 * letter index scrolls the list, and a tap returns the pick as the activity result.
 */
package com.welmenia.media.platform.ui.fragment

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformObjectItemBinding
import com.welmenia.media.platform.ui.adapter.GroupAdapter
import com.welmenia.media.platform.viewmodels.GroupViewModel
import com.welmenia.media.style.model.pinyin.CNPinyinFactory
import com.welmenia.media.widget.text.CharIndexView

class GroupFragment : BaseFragment(R.layout.platform_object_item) {

    private val binding by viewBinding(PlatformObjectItemBinding::bind)
    private val viewModel: GroupViewModel by viewModels()
    private val mAdapter by lazy { GroupAdapter() }
    private val mLinearLayoutManager by lazy { LinearLayoutManager(requireContext()) }
    private var mGroupId: String? = null

    override fun init() {
        // The key must match the one create stores; requireArguments throws when the fragment has
        // no arguments, so build it through create.
        mGroupId = requireArguments().getString("intent_id")
        // The state layout's retry and pull-to-refresh both call getGroups with the same id;
        // showLoading sets the first state before any result arrives.
        binding.stateLayout.onRefresh {
            viewModel.getGroups(mGroupId)
        }.showLoading()
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }

        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getGroups(mGroupId)
        }
        binding.recycleView.let {
            it.layoutManager = mLinearLayoutManager
            it.adapter = mAdapter
        }

        viewModel.groupLiveData.observe(this.viewLifecycleOwner, Observer {
            binding.stateLayout.showContent()
            // Sorting keeps entries with the same initial together, so the first match found by
            // the letter index marks the start of that letter's block.
            val list = CNPinyinFactory.createCNPinyinList(it).sorted()
            mAdapter.setList(list)
        })
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItemOrNull(position)
                    ?.let { data ->
                        requireActivity().let {
                            // The chosen group's id and institution name go back to the calling
                            // activity, which then closes; a position with no item does nothing.
                            it.setResult(Activity.RESULT_OK, Intent().apply {
                                putExtra("intent_id", data.data.id)
                                putExtra("intent_title", data.data.institutionName)
                            })
                            it.finish()
                        }
                    }
        }
        binding.ivMain.setOnCharIndexChangedListener(object : CharIndexView.OnCharIndexChangedListener {
            // Scroll to the first entry whose initial matches the chosen index letter.
            override fun onCharIndexChanged(currentIndex: Char) {
                // The scan stops at the first match; if no entry starts with that letter, the list
                // stays where it is.
                for ((i, any) in mAdapter.data.withIndex()) {
                    if (any.firstChar == currentIndex) {
                        mLinearLayoutManager.scrollToPositionWithOffset(i, 0)
                        break
                    }
                }
            }

            override fun onCharIndexSelected(currentIndex: String?) {
            }
        })
    }

    companion object {
        fun create(id: String?) = GroupFragment().apply {
            arguments = bundleOf(
                "intent_id" to id
            )
        }

    }
}
