/*
 * Shows a paged list of appointment records and opens a detail page when one is tapped. The first
 * load, retry, pull-to-refresh and load-more gestures all go to AppointmentViewModel. The view
 * model answers through separate LiveData streams, which the observers turn into state-layout
 * changes, spinner stops or adapter updates. A result page whose current is 1 replaces the list,
 * and any later page is appended to it.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityAppointmentBinding
import com.welmenia.media.center.ui.adapter.AppointmentAdapter
import com.welmenia.media.center.viewmodels.AppointmentViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.extensions.viewBinding

@PageWhitelist
@PageTypeWhitelist
class AppointmentActivity : BaseActivity(R.layout.center_activity_appointment) {

  private val binding by viewBinding<CenterActivityAppointmentBinding>()

  private val viewModel by viewModels<AppointmentViewModel>()

  private val mAdapter by lazy { AppointmentAdapter() }

  /**
   * Public field read only once, in onCreate, as the title bar text, so it must be set before
   * onCreate runs; null is passed straight through to setTitleCompat.
   */
  @JvmField
  var jumpTitle: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    showTitleBarLightCompat(binding.titleBar)
    setTitleCompat(binding.titleBar, title = jumpTitle)

    binding.recycleView.adapter = mAdapter

    binding.stateLayout.firstAndRetry {
      viewModel.refresh()
    }

    binding.refreshLayout.setOnRefreshListener {
      viewModel.refresh()
    }
    binding.refreshLayout.setOnLoadMoreListener {
      viewModel.loadMore()
    }

    viewModel.emptyLiveData.observe(this) {
      binding.stateLayout.showEmpty()
    }

    viewModel.errorLiveData.observe(this) {
      binding.stateLayout.showError()
    }

    // Both spinners are stopped because the same signal ends either a refresh or a load-more.
    viewModel.refreshCompleteLiveData.observe(this) {
      binding.refreshLayout.finishLoadMore()
      binding.refreshLayout.finishRefresh()
    }

    // Only true marks the footer as having no more data; false is ignored, so this observer never
    // resets that state.
    viewModel.loadMoreWithNoMoreDataLiveData.observe(this) {
      if (it) {
        binding.refreshLayout.finishLoadMoreWithNoMoreData()
      }
    }

    viewModel.resultLiveData.observe(this) {
      binding.stateLayout.showContent()
      // Page 1 (a refresh) replaces the list; page 3 appends its records, and null records on a
      // later page add nothing.
      if (it.current == 1) {
        mAdapter.submitList(it.records)
      } else {
        mAdapter.addAll(it.records ?: emptyList())
      }
    }

    // 点击某一项
    mAdapter.setOnDebouncedItemClick { _, _, position ->
      mAdapter.getItem(position)?.apply {
        // Runs only when getItem returns an item, and passes that item's id and title to the
        // detail page.
        startDetails(
          this@AppointmentActivity,
          "2",
          "3",
          jumpId = this.id,
          jumpTitle = this.title
        )
      }
    }

  }
}
