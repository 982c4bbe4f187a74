/*
 * Shows the child list for one content category, keyed by the parent model passed in the
 * arguments. init connects the state layout, pull-to-refresh and MediaViewModel's LiveData, so
 * that error, empty and content results switch the layout and childData fills the adapter. Item
 * clicks open details, and follow events from LiveEventBus update the matching item in place.
 * Without a model, only the empty state shows.
 */
package com.welmenia.media.news.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentMediaBinding
import com.welmenia.media.news.model.MediaChildModel
import com.welmenia.media.news.model.MediaParentModel
import com.welmenia.media.news.ui.adapter.MediaChildAdapter
import com.welmenia.media.news.viewmodels.MediaViewModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.EventFollowModel

/**
 * 内容聚合首页
 */
class MediaFragment : BaseFragment(R.layout.news_fragment_media) {

    private val binding: NewsFragmentMediaBinding by viewBinding()

    private val viewModel: MediaViewModel by viewModels()

    private lateinit var mAdapter: MediaChildAdapter

    companion object {

        private const val KEY = "model"

        /**
         * Stores the model in the arguments under KEY, which init reads back; a fragment made
         * without create falls into the empty branch.
         */
        fun create(model: MediaParentModel): MediaFragment {
            return MediaFragment().apply {
                arguments = bundleOf(Pair(KEY, model))
            }
        }

    }

    override fun init() {
        val model = arguments?.getParcelable<MediaParentModel>(KEY)
        if (model != null) {
            // The state layout's retry and the pull-to-refresh run the same request with model.id;
            // showLoading stays up until an observer switches the state.
            binding.stateLayout.onRefresh {
                viewModel.getMediaListChildWithType(model.id)
            }.showLoading()
            viewModel.errorLiveData.observe(viewLifecycleOwner) {
                binding.stateLayout.showError()
            }
            viewModel.emptyLiveData.observe(viewLifecycleOwner) {
                binding.stateLayout.showEmpty()
            }
            viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
                binding.refreshLayout.finishRefresh()
            }
            // Made before the observers and listeners below, because they all read the lateinit
            // mAdapter.
            mAdapter = MediaChildAdapter()
            viewModel.childData.observe(viewLifecycleOwner) {
                binding.stateLayout.showContent()
                // Each childData value sets the adapter again and replaces the whole list.
                binding.recycleView.adapter = mAdapter
                mAdapter.setList(it)
            }
            binding.refreshLayout.setOnRefreshListener {
                viewModel.getMediaListChildWithType(model.id)
            }
        } else {
            binding.stateLayout.showEmpty()
            // No adapter was made, so the clicks and follow updates below have nothing to act on.
            return
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItemOrNull(position)?.let { model: MediaChildModel ->
                requireContext().startDetails(
                    "2",
                    "24",
                    model.id,
                    title = model.institutionName
                )
            }
        }
        //关注变化
        LiveEventBus
            .get("event_follow", EventFollowModel::class.java)
            .observe(this@MediaFragment) { event: EventFollowModel ->
                mAdapter.data
                    .firstOrNull { it.id == event.contentId }
                    ?.let { model: MediaChildModel ->
                        val index = mAdapter.getItemPosition(model)
                        // The index is taken before the flag changes, and only that row is
                        // notified, with the "payload_follow" payload.
                        binding.recycleView.notifyChanged {
                            model.isFans = event.isFollow
                            mAdapter.notifyItemChanged(index, "payload_follow")
                        }
                    }
            }
    }


}
