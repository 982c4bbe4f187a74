/*
 * Shows messages of one type as a paged list with pull-to-refresh and load-more. The type passes
 * from create through the fragment arguments into the adapter. Refreshes come from the state
 * layout's retry, the pull gesture and two bus events. The view model answers through live data
 * that switches the state layout, stops the refresh indicators and fills the adapter. Tapping a
 * row opens its details using that row's jump fields.
 */
package com.welmenia.media.center.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterMessageItemLayoutBinding
import com.welmenia.media.center.ui.adapter.MessageAdapter
import com.welmenia.media.center.viewmodels.MessageCenterViewModel
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.common.startDetails

class MessageCenterFragment : BaseFragment(R.layout.center_message_item_layout) {
  companion object {
    fun create(type: Int): MessageCenterFragment {
      return MessageCenterFragment().apply {
        arguments = bundleOf(Pair("intent_data", type))
      }
    }
  }

  private val binding by viewBinding<CenterMessageItemLayoutBinding>()
  private val viewModel by viewModels<MessageCenterViewModel>()
  private var mAdapter: MessageAdapter? = null

  override fun init() {
    // The fallback 4 applies only when there are no arguments at all; arguments without the key
    // give 0.
    val type = arguments?.getInt("intent_data") ?: 4

    binding.stateLayout.onRefresh {
      viewModel.refresh()
    }.showLoading()

    viewModel.errorLiveData.observe(this) {
      binding.stateLayout.showError()
    }

    viewModel.emptyLiveData.observe(this) {
      binding.stateLayout.showEmpty()
    }

    binding.refreshLayout.setOnRefreshListener {
      viewModel.refresh()
    }

    binding.refreshLayout.setOnLoadMoreListener {
      viewModel.loadMore()
    }

    // Both indicators are stopped, whichever one was running.
    viewModel.refreshCompleteLiveData.observe(this) {
      binding.refreshLayout.finishRefresh()
      binding.refreshLayout.finishLoadMore()
    }
    viewModel.loadMoreCompleteLiveData.observe(this) {
      // The flag decides whether later pages can be pulled; false turns load-more off.
      binding.refreshLayout.setEnableLoadMore(it)
    }

    mAdapter = MessageAdapter(type)
    binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
    binding.recycleView.adapter = mAdapter

    viewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
      binding.stateLayout.showContent()
      // Page 1 replaces the whole list, so a refresh drops older rows; pages 2 and up are appended
      // to it.
      if (result.current == 1) {
        mAdapter?.setList(result.records)
      } else {
        mAdapter?.addData(result.records)
      }
    }

    mAdapter?.setOnItemClickListener { _, _, position ->
      val item = mAdapter?.getItemOrNull(position)
      if (item != null) {
        startDetails(
          requireContext(),
          item.jumpType,
          item.jumpContentType,
          item.jumpContentId,
          item.url,
          item.title,
          commentId = item.commentId,
          canComment = item.isCanComment,
          canLike = item.isCanLike
        )
      }
    }

    // Clearing messages or marking them all read elsewhere changes this list, so either event
    // triggers a refresh.
    LiveEventBus.get("message_clear", Boolean::class.java).observe(this) {
      viewModel.refresh()
    }
    LiveEventBus.get("message_read_all", Boolean::class.java).observe(this) {
      viewModel.refresh()
    }
  }

}
