/*
 * Shows a paged list loaded by MyFocusViewModel in a RecyclerView, inside a state layout for
 * loading, error and empty views and a refresh layout for pull-to-refresh and load-more. onCreate
 * wires both layouts' callbacks to viewModel.refresh and loadMore, then observes the view model's
 * LiveData to switch states, stop the spinners and fill the adapter. A result for the first page
 * replaces the list, and any later page is appended. It also listens on the global "event_follow"
 * bus and updates the fans field of the matching item in place.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityMyFocusBinding
import com.welmenia.media.center.ui.adapter.MyFocusAdapter
import com.welmenia.media.center.viewmodels.MyFocusViewModel
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.model.EventFollowModel
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.extensions.viewBinding

@PageWhitelist
@PageTypeWhitelist
class MyFocusActivity : BaseActivity(R.layout.center_activity_my_focus) {

    private val binding by viewBinding<CenterActivityMyFocusBinding>()
    private val viewModel: MyFocusViewModel by viewModels()

    private val mAdapter by lazy { MyFocusAdapter() }

    /**
     * 顶部跳转名字
     */
    @JvmField
    var jumpTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarLightCompat(binding.titleBar)
        // jumpTitle is read only here, so it must be assigned before onCreate runs.
        setTitleCompat(binding.titleBar, null, jumpTitle)

        // The screen starts in the loading state. The state layout's retry reruns refresh, and the
        // error and empty LiveData below switch it away from loading.
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }

        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }

        // Both finish calls run on every completion, so whichever of refresh or load-more was
        // active stops.
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // A false value turns load-more off, for example once no further page exists.
        viewModel.loadMoreCompleteLiveData.observe(this) {
            binding.refreshLayout.setEnableLoadMore(it)
        }

        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = mAdapter
        viewModel.resultLiveData.observe(this) {
            binding.stateLayout.showContent()
            // current == 1 marks the first page: setList replaces everything, such as after a
            // pull-to-refresh. Pages 2 and up are appended, with null records treated as empty.
            if (it.current == 1) {
                mAdapter.setList(it.records)
            } else {
                mAdapter.addData(it.records ?: emptyList())
            }
        }

        LiveEventBus.get("event_follow", EventFollowModel::class.java)
            .observe(this) { event ->
                val item = mAdapter.data.find { it.id == event.contentId }
                item?.also {
                    val position = mAdapter.getItemPosition(it)
                    binding.recycleView.notifyChanged {
                        it.fans = event.isFollow
                        // "payload_follow" is passed as the payload so the adapter can rebind only
                        // the follow state rather than the whole row.
                        mAdapter.notifyItemChanged(position, "payload_follow")
                    }
                }
            }
    }
}
